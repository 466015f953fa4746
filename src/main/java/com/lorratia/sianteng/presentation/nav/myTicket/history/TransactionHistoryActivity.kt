/*
 * Shows a scrollable list of ticket transactions loaded through MyTicketViewModel and lets the
 * user open one in MyTicketDetailActivity. The base class drives setup through initViews,
 * initListener and subscribeToObservables. The view model's ticketTransactionList flow is the
 * shared state, fetched with the argument "2" from onResume and from pull-to-refresh. Each
 * emission toggles the shimmer placeholder, the refresh spinner and the empty image, or shows an
 * error snackbar. Item taps come back from the injected adapter through the IMyTicketAdapter
 * callback.
 */
package com.lorratia.sianteng.presentation.nav.myTicket.history

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorratia.sianteng.R
import com.lorratia.sianteng.data.remote.dto.TicketTransaction
import com.lorratia.sianteng.databinding.ActivityTransactionHistoryBinding
import com.lorratia.sianteng.extension.overScrollNever
import com.lorratia.sianteng.extension.safetyNavigateBundle
import com.lorratia.sianteng.presentation.base.BaseActivity
import com.lorratia.sianteng.presentation.common.snackBarNegative
import com.lorratia.sianteng.presentation.nav.myTicket.MyTicketViewModel
import com.lorratia.sianteng.presentation.nav.myTicket.component.IMyTicketAdapter
import com.lorratia.sianteng.presentation.nav.myTicket.component.MyTicketAdapter
import com.lorratia.sianteng.presentation.nav.myTicket.detail.MyTicketDetailActivity
import com.lorratia.sianteng.util.Resource
import com.lorratia.sianteng.util.observer.FlowObserver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TransactionHistoryActivity : Hilt_TransactionHistoryActivity<ActivityTransactionHistoryBinding>(
    ActivityTransactionHistoryBinding::inflate
), IMyTicketAdapter {

    @Inject
    lateinit var myTicketAdapter: MyTicketAdapter

    private val viewModel by viewModels<MyTicketViewModel>()

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        binding.apply {
            //recyclerView
            recyclerView.apply {
                overScrollNever()

                val layout = LinearLayoutManager(this@TransactionHistoryActivity)
                layoutManager = layout

                //adapter
                myTicketAdapter.listener = this@TransactionHistoryActivity
                adapter = myTicketAdapter

                // Any downward scroll shows the divider line, while an upward scroll hides it only
                // once the first item is back at position 0.
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)

                        if (dy > 0) {
                            viewLine.visibility = View.VISIBLE
                        } else {
                            viewLine.visibility =
                                if (layout.findFirstVisibleItemPosition() != 0) View.VISIBLE else View.GONE
                        }
                    }
                })

                // Before the first layout pass, findFirstVisibleItemPosition returns
                // RecyclerView.NO_POSITION (-1), which is not 0, so here the line shows whenever
                // the adapter already holds items.
                if (layout.findFirstVisibleItemPosition() != 0 && myTicketAdapter.items.isNotEmpty()) viewLine.visibility =
                    View.VISIBLE
            }

            //swipe
            swipeRefresh.setColorSchemeResources(R.color.colorPrimary)
            swipeRefresh.setOnRefreshListener {
                // Re-requests the same list, and the spinner stays on until a Success or Error
                // emission clears it.
                viewModel.ticketTransactionList("2")
            }
        }
    }

    override fun initListener() {
        binding.imageNav.setOnClickListener {
            finish()
        }
    }

    override fun subscribeToObservables() {
        binding.apply {
            //observe recycler view
            FlowObserver(this@TransactionHistoryActivity, viewModel.ticketTransactionList) { resource ->
                when (resource) {
                    is Resource.Loading -> {
                        // Shimmer runs only on a first load. With items already shown, or during a
                        // pull-to-refresh where the spinner is the indicator, it stays off.
                        val isShimmering =
                            myTicketAdapter.items.isEmpty() && !swipeRefresh.isRefreshing

                        // The empty image is hidden only when the shimmer takes its place, so
                        // during a refresh of an empty list it stays visible.
                        if (imageEmpty.isVisible) imageEmpty.isVisible = !isShimmering

                        if (isShimmering) {
                            shimmer.startShimmer()
                            shimmer.isVisible = true
                        }
                    }
                    is Resource.Success -> {
                        shimmer.stopShimmer()
                        shimmer.isVisible = false

                        swipeRefresh.isRefreshing = false

                        myTicketAdapter.addAll(resource.data)

                        // The shimmer and spinner are already cleared above, so an empty result
                        // leaves only the empty image on screen.
                        imageEmpty.isVisible = resource.data.isEmpty()
                    }
                    is Resource.Error -> {
                        shimmer.stopShimmer()
                        shimmer.isVisible = false

                        // An error leaves the adapter's current items and the empty image as they
                        // were and only reports resource.message.
                        swipeRefresh.isRefreshing = false

                        this@TransactionHistoryActivity.snackBarNegative(
                            layoutInflater,
                            binding.root,
                            resource.message
                        )
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Fetches on every return to the screen until a Success is held, so a Loading or Error
        // state is requested again while a loaded list is kept.
        if (viewModel.ticketTransactionList.value !is Resource.Success) viewModel.ticketTransactionList(
            "2"
        )
    }

    //region adapter listener
    override fun onMyTicketAdapter(data: TicketTransaction) {
        // The tapped transaction goes into the bundle under the key "responseData".
        safetyNavigateBundle(
            MyTicketDetailActivity(),
            bundleOf("responseData" to data)
        )
    }
    //endregion
}
