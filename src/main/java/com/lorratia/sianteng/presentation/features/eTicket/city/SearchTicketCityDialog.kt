/*
 * Shows a bottom-sheet dialog that lists ticket cities from the activity-scoped TicketViewModel,
 * lets the user filter them by keyword, and hands the tapped city back to a listener. The
 * companion function builds the dialog and shows it. onResume starts a load unless the current
 * ticketCity value is already a Success. The ticketCity observer toggles the shimmer, the swipe
 * refresh and the snackbars, then fills the adapter. The filter flow fills the same adapter, and a
 * tap comes back through onTicketCityAdapter, which dismisses the dialog and forwards the city to
 * listenerResult.
 */
package com.lorratia.sianteng.presentation.features.eTicket.city

import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lorratia.sianteng.R
import com.lorratia.sianteng.data.db.entity.TicketCityEntity
import com.lorratia.sianteng.databinding.DialogSearchTicketCityBinding
import com.lorratia.sianteng.presentation.common.snackBarNegative
import com.lorratia.sianteng.presentation.common.snackBarWarning
import com.lorratia.sianteng.presentation.features.eTicket.TicketViewModel
import com.lorratia.sianteng.presentation.features.eTicket.city.component.ITicketCityAdapter
import com.lorratia.sianteng.presentation.features.eTicket.city.component.TicketCityAdapter
import com.lorratia.sianteng.util.Resource
import com.lorratia.sianteng.util.observer.FlowObserver
import com.lorratia.sianteng.util.view.AfterTextChangeListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SearchTicketCityDialog :
    Hilt_SearchTicketCityDialog<DialogSearchTicketCityBinding>(DialogSearchTicketCityBinding::inflate),
    ITicketCityAdapter {

    companion object {
        /**
         * Any fragment tagged "SearchTicketCityDialog" is removed in the same transaction that
         * shows the new one, so repeated calls leave a single dialog. Every exception, such as an
         * IllegalStateException from committing after the state was saved, is printed and
         * swallowed, so the dialog can fail to appear without notice.
         */
        fun searchTicketCityDialog(fm: FragmentManager, listener: ITicketCityAdapter) {
            try {
                val searchTicketCityDialog = SearchTicketCityDialog()
                val ft: FragmentTransaction = fm.beginTransaction()
                val prev: Fragment? = fm.findFragmentByTag("SearchTicketCityDialog")
                if (prev != null) {
                    ft.remove(prev)
                }
                // The listener object itself is never stored; a non-fragment listener is reached
                // later only because listenerResult falls back to the activity.
                if (listener is Fragment) @Suppress("DEPRECATION") searchTicketCityDialog.setTargetFragment(listener, 0)
                searchTicketCityDialog.show(ft, "SearchTicketCityDialog")
            } catch (ex: IllegalStateException) {
                ex.printStackTrace()
            } catch (ex: RuntimeException) {
                ex.printStackTrace()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * The listener passed to searchTicketCityDialog: a fragment is kept as this dialog's target
     * fragment, any other listener is the host activity. Both are looked up when a result is
     * delivered, so a dialog that the system recreated reaches the recreated host, and no closed
     * screen is held.
     */
    @Suppress("DEPRECATION")
    private val listenerResult get() = (targetFragment ?: activity) as ITicketCityAdapter

    @Inject
    lateinit var ticketCityAdapter: TicketCityAdapter
    private val viewModel: TicketViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogRoundedStyle)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        (binding.root.parent as View).let {
            BottomSheetBehavior.from(it).skipCollapsed = true
            BottomSheetBehavior.from(it).isDraggable = false
        }

        with (binding.recyclerView) {
            ticketCityAdapter.apply {
                // Taps from the adapter come to this dialog's onTicketCityAdapter rather than
                // going straight to the caller.
                listener = this@SearchTicketCityDialog
            }.also {
                adapter = it
            }
        }

        binding.swipeRefresh.apply {
            setColorSchemeResources(R.color.colorPrimary)
            setOnRefreshListener {
                // A pull-to-refresh reloads the cities, and the result arrives through the
                // ticketCity observer below.
                viewModel.ticketCity()
            }
        }
    }

    override fun initListener() {
        binding.imageNav.setOnClickListener {
            dismiss()
        }

        binding.keyword.addTextChangedListener(object : AfterTextChangeListener() {
            override fun onStateChanged(s: Editable) {
                // The whole current keyword is sent on each change, and the filtered list arrives
                // through the filterTicketCity flow.
                viewModel.filterTicketCity(s.toString())
            }
        })
    }

    override fun subscribeToObservables() {
        FlowObserver(this@SearchTicketCityDialog, viewModel.ticketCity) { res ->
            when (res) {
                is Resource.Loading -> {
                    // While the refresh spinner is already showing, the shimmer stays off, so a
                    // pull-to-refresh shows one indicator only.
                    if (binding.swipeRefresh.isRefreshing.not()) {
                        with(binding.shimmer) {
                            startShimmer()
                            visibility = View.VISIBLE
                        }
                    }
                }
                is Resource.Success -> {
                    binding.shimmer.apply {
                        stopShimmer()
                        visibility = View.GONE
                    }

                    binding.swipeRefresh.isRefreshing = false
                    ticketCityAdapter.addAll(res.data)

                    // A non-empty list disables swipe refresh, so the cities cannot be reloaded
                    // once shown. An empty list enables it again for a retry and shows res.message
                    // as a warning.
                    if (res.data.isNotEmpty()) {
                        binding.swipeRefresh.isEnabled = false
                    } else {
                        binding.swipeRefresh.isEnabled = true
                        // The snackbar is anchored to the dialog window's decor view so it appears
                        // over the sheet. It is skipped when the dialog or the context is gone.
                        val decorView = this@SearchTicketCityDialog.dialog?.window?.decorView
                        val appCtx = context
                        if(decorView != null && appCtx != null){
                            appCtx.snackBarWarning(layoutInflater, decorView, res.message, padding = resources.getDimensionPixelSize(R.dimen.x42dp))
                        }
                    }
                }
                is Resource.Error -> {
                    binding.shimmer.apply {
                        stopShimmer()
                        visibility = View.GONE
                    }

                    binding.swipeRefresh.isRefreshing = false
                    // After an error, swipe refresh is enabled so the user can retry.
                    binding.swipeRefresh.isEnabled = true

                    val decorView = this@SearchTicketCityDialog.dialog?.window?.decorView
                    val appCtx = context
                    if(decorView != null && appCtx != null){
                        appCtx.snackBarNegative(layoutInflater, decorView, res.message, padding = resources.getDimensionPixelSize(R.dimen.x42dp))
                    }
                }
            }
        }

        FlowObserver(this@SearchTicketCityDialog, viewModel.filterTicketCity) { res ->
            ticketCityAdapter.addAll(res)
        }
    }

    override fun onResume() {
        super.onResume()
        // Because the view model belongs to the activity, reopening the dialog after a successful
        // load reuses the cities without a new request.
        if(viewModel.ticketCity.value !is Resource.Success)
            viewModel.ticketCity()
    }

    override fun onTicketCityAdapter(data: TicketCityEntity) {
        try {
            // The dialog is dismissed before the result is delivered. An IllegalStateException
            // from either call is printed, and the selection is then lost.
            dismiss()
            listenerResult.onTicketCityAdapter(data)
        } catch (ex: IllegalStateException){
            ex.printStackTrace()
        }
    }
}
