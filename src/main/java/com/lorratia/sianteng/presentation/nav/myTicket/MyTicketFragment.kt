/*
 * Shows the user's ticket transactions in a pull-to-refresh list, or a sign-in prompt when logged
 * out. The login flow from UserStore decides which content is visible and whether the list is
 * requested. The view model's transaction list flow, a Resource, then drives the shimmer, empty
 * image, refresh spinner and adapter contents, but only while logged in. Tapping a ticket opens a
 * detail screen through a result launcher, and an OK result reloads the list. The activity-scoped
 * isRefreshMyTicket flag in MainViewModel lets other screens ask for a reload, which is applied
 * the next time the login state is observed.
 */
package com.lorratia.sianteng.presentation.nav.myTicket

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.lorratia.sianteng.R
import com.lorratia.sianteng.data.preference.UserStore
import com.lorratia.sianteng.data.remote.dto.TicketTransaction
import com.lorratia.sianteng.databinding.FragmentMyTicketBinding
import com.lorratia.sianteng.extension.overScrollNever
import com.lorratia.sianteng.extension.startLogin
import com.lorratia.sianteng.presentation.common.snackBarNegative
import com.lorratia.sianteng.presentation.main.MainViewModel
import com.lorratia.sianteng.presentation.nav.myTicket.component.IMyTicketAdapter
import com.lorratia.sianteng.presentation.nav.myTicket.component.MyTicketAdapter
import com.lorratia.sianteng.presentation.nav.myTicket.detail.MyTicketDetailActivity
import com.lorratia.sianteng.presentation.nav.myTicket.history.TransactionHistoryActivity
import com.lorratia.sianteng.util.Resource
import com.lorratia.sianteng.util.observer.FlowObserver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MyTicketFragment :
    Hilt_MyTicketFragment<FragmentMyTicketBinding>(FragmentMyTicketBinding::inflate),
    IMyTicketAdapter {

    private val viewModel: MyTicketViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    @Inject lateinit var userStore: UserStore
    @Inject lateinit var myTicketAdapter: MyTicketAdapter
    /**
     * Holds the last value from the login flow, so click handlers and the list observer can check
     * it without collecting the flow again.
     */
    private var isLogin = false

    /**
     * Registered in a property initializer because result launchers must be registered before the
     * fragment is started.
     */
    private val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The spinner is turned on before reloading, which makes the Loading branch skip the
            // shimmer and keep the current items on screen.
            binding.swipeRefresh.isRefreshing = true
            viewModel.ticketTransactionList()
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        binding.apply {
            scrollView.overScrollNever()
            recyclerView.adapter = myTicketAdapter.apply {
                // Ticket taps from the injected adapter come back to onMyTicketAdapter.
                listener = this@MyTicketFragment
            }
            swipeRefresh.apply {
                setColorSchemeResources(R.color.colorPrimary)
                setOnRefreshListener {
                    viewModel.ticketTransactionList()
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding.apply {
            transactionHistory.setOnClickListener {
                // A logged-out user is sent to login instead of to the history screen.
                if (isLogin)
                    startActivity(Intent(context, TransactionHistoryActivity::class.java))
                else startLogin()
            }
            loginNow.setOnClickListener {
                val animation: Animation = AnimationUtils.loadAnimation(requireContext(), R.anim.button_bounce)
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    // Login starts only after the bounce animation ends, so the animation plays in
                    // full.
                    override fun onAnimationEnd(animation: Animation) {
                        startLogin()
                    }
                    override fun onAnimationRepeat(animation: Animation) {}
                })
                it.startAnimation(animation)
            }
        }
    }

    override fun subscribeToObservables() {
        binding.apply {
            FlowObserver(viewLifecycleOwner, userStore.isLogin) {
                isLogin = it
                if (isLogin) {
                    swipeRefresh.isEnabled = true
                    contentNotLogin.visibility = View.GONE
                    transactionHistory.visibility = View.VISIBLE
                    // A fetch is made only when no successful list is held or a refresh was
                    // requested, and no refresh is already running. For example, returning to this
                    // tab with a Success value and the flag false triggers no request.
                    if ((viewModel.ticketTransactionList.value !is Resource.Success
                        || mainViewModel.isRefreshMyTicket.value == true)
                        && !swipeRefresh.isRefreshing) {
                        // The spinner follows the refresh flag. A first load leaves it off, so the
                        // Loading branch shows the shimmer instead.
                        if (!swipeRefresh.isRefreshing) swipeRefresh.isRefreshing = mainViewModel.isRefreshMyTicket.value!!
                        viewModel.ticketTransactionList()
                        // Clearing the flag makes each refresh request apply only once.
                        mainViewModel.isRefreshMyTicket(false)
                    }
                } else {
                    swipeRefresh.isEnabled = false
                    transactionHistory.visibility = View.GONE
                    // On logout, the previous user's tickets are removed from the list.
                    if (myTicketAdapter.getItems().isNotEmpty())
                        myTicketAdapter.clearAdapter()
                    contentNotLogin.visibility = View.VISIBLE
                    // A request still in flight is not reset. Its result is ignored anyway,
                    // because isLogin is false.
                    if (viewModel.ticketTransactionList.value !is Resource.Loading)
                        viewModel.ticketTransactionReset()
                }
            }
            FlowObserver(viewLifecycleOwner, viewModel.ticketTransactionList) {
                // Results that arrive while logged out are dropped.
                if (isLogin) {
                    when (it) {
                        is Resource.Loading -> {
                            // The shimmer is shown only for an empty list with no spinner. For
                            // example, an empty adapter and no refresh give true: the empty image
                            // is hidden and the shimmer starts. With items present, nothing
                            // changes.
                            val boolean = myTicketAdapter.getItems().isEmpty() && !binding.swipeRefresh.isRefreshing
                            if (imageEmpty.visibility == View.VISIBLE)
                                imageEmpty.isVisible = boolean.not()
                            if (boolean) {
                                shimmer.startShimmer()
                                shimmer.isVisible = true
                            }
                        }
                        is Resource.Success -> {
                            shimmer.stopShimmer()
                            shimmer.isVisible = false
                            swipeRefresh.isRefreshing = false
                            myTicketAdapter.addAllCheckData(it.data!!)
                            // The empty image appears when the returned list has zero
                            // transactions.
                            imageEmpty.isVisible = it.data!!.isEmpty()
                        }
                        is Resource.Error -> {
                            shimmer.stopShimmer()
                            shimmer.isVisible = false
                            swipeRefresh.isRefreshing = false
                            // On error the existing items stay, and the message is shown in a
                            // snackbar.
                            context?.snackBarNegative(layoutInflater, root, it.message)
                        }
                    }
                }
            }
        }
    }

    override fun onMyTicketAdapter(data: TicketTransaction) {
        try {
            val intent = Intent(context, MyTicketDetailActivity::class.java)
            val bundle = Bundle().apply {
                // The detail screen receives the transaction and a source flag inside a nested
                // bundle under "intentData".
                putParcelable("responseData", data)
                putBoolean("fromMyTicket", true)
            }
            intent.putExtra("intentData", bundle)
            launcher.launch(intent)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            "${e.message}"
            context?.snackBarNegative(layoutInflater, binding.root, resources.getString(R.string.error_message_apps))
        }
    }
}
