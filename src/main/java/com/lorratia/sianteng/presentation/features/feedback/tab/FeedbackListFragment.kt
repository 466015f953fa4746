/*
 * Shows the feedback list in a RecyclerView, backed by a view model shared with the host activity,
 * with a shimmer for first loads, an empty-state image and pull-to-refresh. initViews wires the
 * adapter and the refresh gesture. subscribeToObservables maps each Resource state of the list
 * flow onto the shimmer, the refresh spinner, the adapter and a snackbar. onResume decides whether
 * to request the list again, and tapping an item opens a detail activity with that item in a
 * bundle.
 */
package com.lorratia.sianteng.presentation.features.feedback.tab

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.lorratia.sianteng.R
import com.lorratia.sianteng.data.remote.dto.Feedback
import com.lorratia.sianteng.databinding.FragmentFeedbackListBinding
import com.lorratia.sianteng.extension.safetyNavigateBundle
import com.lorratia.sianteng.extension.slideHorizontalTransitionMaxSdk33
import com.lorratia.sianteng.extension.overScrollNever
import com.lorratia.sianteng.presentation.common.snackBarNegative
import com.lorratia.sianteng.presentation.features.feedback.FeedbackViewModel
import com.lorratia.sianteng.presentation.features.feedback.component.FeedbackAdapter
import com.lorratia.sianteng.presentation.features.feedback.component.IFeedbackAdapter
import com.lorratia.sianteng.presentation.features.feedback.detail.FeedbackDetailActivity
import com.lorratia.sianteng.util.Resource
import com.lorratia.sianteng.util.observer.FlowObserver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FeedbackListFragment :
    Hilt_FeedbackListFragment<FragmentFeedbackListBinding>(FragmentFeedbackListBinding::inflate),
    IFeedbackAdapter {

    /**
     * Scoped to the activity, so the list state and the onRefreshList flag outlive this fragment's
     * view and are shared with the activity.
     */
    private val viewModel: FeedbackViewModel by activityViewModels()

    @Inject
    lateinit var feedbackAdapter: FeedbackAdapter

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        binding.apply {
            recyclerView.apply {
                overScrollNever()
                // The listener is set before the adapter is attached, so item taps reach
                // onFeedbackAdapter.
                feedbackAdapter.listener = this@FeedbackListFragment
                adapter = feedbackAdapter
            }
            swipeRefresh.apply {
                setColorSchemeResources(R.color.colorPrimary)
                setOnRefreshListener {
                    // The spinner started by the gesture is cleared only in the Success or Error
                    // branch below.
                    viewModel.feedbackList()
                }
            }
        }
    }

    override fun subscribeToObservables() {
        FlowObserver(viewLifecycleOwner, viewModel.feedbackList) {
            when (it) {
                is Resource.Loading -> {
                    // The shimmer is only shown on a first load, not during a pull-to-refresh
                    val showLoading =
                        feedbackAdapter.items.isEmpty() && !binding.swipeRefresh.isRefreshing
                    binding.apply {
                        // This only ever hides the empty image, and only when the shimmer is about
                        // to appear; Success is what shows it again.
                        if (imageEmpty.isVisible) imageEmpty.isVisible = !showLoading
                        if (showLoading) {
                            shimmer.startShimmer()
                            shimmer.isVisible = true
                        }
                    }
                }
                is Resource.Success -> {
                    binding.apply {
                        shimmer.stopShimmer()
                        shimmer.isVisible = false
                        swipeRefresh.isRefreshing = false
                        feedbackAdapter.addAllCheckData(it.data)
                        // The empty image follows the size of the newest result, whatever the
                        // adapter already held.
                        imageEmpty.isVisible = it.data.isEmpty()
                    }
                }
                is Resource.Error -> {
                    binding.apply {
                        shimmer.stopShimmer()
                        shimmer.isVisible = false
                        swipeRefresh.isRefreshing = false
                        // context is null once the fragment is detached, and then no snackbar is
                        // shown.
                        context?.snackBarNegative(
                            layoutInflater = layoutInflater,
                            view = root,
                            message = it.message
                        )
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The spinner shows only when a list is already on screen and a refresh was requested. For
        // example, Success with the flag true shows the spinner, so the Loading branch then skips
        // the shimmer.
        binding.swipeRefresh.isRefreshing =
            viewModel.feedbackList.value is Resource.Success && viewModel.onRefreshList.value
        // The list is fetched when no successful list exists yet or a refresh was flagged. The
        // flag is cleared at once, so the next resume does not fetch again.
        if (viewModel.feedbackList.value !is Resource.Success || viewModel.onRefreshList.value) {
            viewModel.feedbackList()
            viewModel.onRefreshList(false)
        }
    }

    override fun onFeedbackAdapter(data: Feedback) {
        safetyNavigateBundle(
            activity = FeedbackDetailActivity(),
            bundle = bundleOf("responseData" to data)
        )
        activity?.slideHorizontalTransitionMaxSdk33()
    }
}
