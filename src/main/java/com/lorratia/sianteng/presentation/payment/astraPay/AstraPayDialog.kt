/*
 * Shows a dialog that either connects or disconnects an AstraPay account, chosen by the boolean
 * "status" argument. The companion function builds and shows it, and a fragment listener becomes
 * its target fragment. Pressing the button plays a bounce animation, and only when that ends does
 * it call the view model's connect or disconnect. Both view-model flows drive the same injected
 * loading dialog. On success the dialog dismisses itself and reports to the target fragment, or
 * else to the host activity.
 */
package com.lorratia.sianteng.presentation.payment.astraPay

import android.app.AlertDialog
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.lorratia.sianteng.R
import com.lorratia.sianteng.databinding.DialogAstrapayBinding
import com.lorratia.sianteng.presentation.common.snackBarNegative
import com.lorratia.sianteng.presentation.payment.astraPay.listener.IAstraPayResult
import com.lorratia.sianteng.util.Resource
import com.lorratia.sianteng.util.observer.FlowObserver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named

@AndroidEntryPoint
class AstraPayDialog : Hilt_AstraPayDialog<DialogAstrapayBinding>(DialogAstrapayBinding::inflate) {
//==================================================================================================

    private val viewModel: AstraPayViewModel by viewModels()

    /**
     * Shared by both observers: shown on Resource.Loading and dismissed on Success or Error, so it
     * never stays up after either request ends.
     */
    @Inject
    @Named("dialogLoading")
    lateinit var loading: AlertDialog

    /**
     * True means the account is already linked, so the dialog offers to disconnect. It stays false
     * when no arguments are given.
     */
    private var status: Boolean = false

//==================================================================================================

    companion object {
        /**
         * Builds the dialog with b as its arguments and shows it under the tag "AstraPayDialog".
         * The listener is not stored on the dialog; only a Fragment listener is kept, as its
         * target.
         */
        fun astraPayDialog(
            fm: FragmentManager,
            listener: IAstraPayResult,
            b: Bundle
        ) {
            // Showing commits a fragment transaction, which can throw IllegalStateException once
            // the host has saved its state. Any exception is only printed, and the dialog is then
            // not shown.
            try {
                val dialogFragment = AstraPayDialog()
                dialogFragment.arguments = b
                val ft = fm.beginTransaction()
                // Removing an earlier instance with the same tag in this same transaction means a
                // second call replaces the open dialog instead of stacking a new one on top.
                val prevFragment = fm.findFragmentByTag("AstraPayDialog")
                if (prevFragment != null) {
                    ft.remove(prevFragment)
                }
                // A listener that is not a Fragment is not kept anywhere. Results then go to the
                // host activity, which must implement IAstraPayResult for the cast in
                // listenerResult to succeed.
                if (listener is Fragment) @Suppress("DEPRECATION") dialogFragment.setTargetFragment(listener, 0)
                dialogFragment.show(ft, "AstraPayDialog")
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
     * The listener passed to astraPayDialog: a fragment is kept as this dialog's target
     * fragment, any other listener is the host activity. Both are looked up when a result is
     * delivered, so a dialog that the system recreated reaches the recreated host, and no closed
     * screen is held.
     */
    @Suppress("DEPRECATION")
    private val listenerResult get() = (targetFragment ?: activity) as IAstraPayResult

//==================================================================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it sits in onCreate rather
        // than in initViews.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogRoundedStyle)
    }

//==================================================================================================

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        arguments?.let {
            // Bundle.getBoolean returns false when the key is missing, so the connect texts are
            // the default.
            status = it.getBoolean("status")
        }

        with(binding) {
            if (status) {
                title.setText(R.string.putuskan_astrapay)
                desc.setText(R.string.msg_putuskan_astrapay)
                button.setText(R.string.putuskan)
            } else {
                title.setText(R.string.hubungkan_astrapay)
                desc.setText(R.string.msg_hubungkan_astrapay)
                button.setText(R.string.hubungkan)
            }
        }
    }

//==================================================================================================

    override fun initListener() {
        with(binding) {
            imageNav.setOnClickListener{
                dismiss()
            }

            button.setOnClickListener {
                val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.button_bounce)
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    // The request is sent only at animation end, so the bounce plays fully before
                    // the loading dialog covers the screen.
                    override fun onAnimationEnd(animation: Animation) {
                        try {
                            if (status) {
                                viewModel.astraPayDisconnect()
                            } else {
                                viewModel.astraPayConnect()
                            }
                        } catch (ex: IllegalStateException) {
                            ex.printStackTrace()
                        } catch (ex: RuntimeException) {
                            ex.printStackTrace()
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                    override fun onAnimationRepeat(animation: Animation) {}
                })
                it.startAnimation(animation)
            }
        }
    }

//==================================================================================================

    override fun subscribeToObservables() {
        // Handles each state of the connect request.
        FlowObserver(this, viewModel.astraPayConnect) {
            when (it) {
                is Resource.Loading -> {
                    loading.show()
                }

                is Resource.Success -> {
                    loading.dismiss()
                    try {
                        // Status 1 is a finished link: the listener gets true and the balance from
                        // the nested data, which may be null. Status 2 needs a redirect URL. Any
                        // other status only hides the loading dialog and leaves this dialog open.
                        when(it.data.status) {
                            1 -> {
                                dismiss()
                                listenerResult.onAstraPayResult(true, it.data.data?.balance)
                            }

                            2 -> {
                                when(it.data.redirectUrl.isNullOrEmpty()) {
                                    true -> {
                                        // The snackbar is attached to this dialog's own window so
                                        // it shows above the dialog. When the window is gone,
                                        // nothing is shown.
                                        val view = dialog?.window?.decorView
                                        if (view != null) {
                                            context?.snackBarNegative(
                                                layoutInflater,
                                                view,
                                                resources.getString(R.string.default_error_message),
                                                padding = resources.getDimensionPixelSize(R.dimen.x42dp),
                                            )
                                        }
                                    }
                                    false -> {
                                        dismiss()
                                        // For example, status 2 with redirectUrl "x" calls
                                        // onAstraPayResult(false, null, "x"). The template yields
                                        // a non-null String, and the URL is known to be non-empty
                                        // here.
                                        listenerResult.onAstraPayResult(false, null, "${it.data.redirectUrl}")
                                    }
                                }
                            }
                        }
                    } catch (ex: Exception) {
                        // Catches a failed cast in listenerResult, for instance when neither the
                        // target fragment nor the activity implements IAstraPayResult.
                        ex.printStackTrace()
                    }
                }

                is Resource.Error -> {
                    // The error message comes from the Resource and appears in a negative
                    // snackbar, while the dialog stays open for a retry.
                    loading.dismiss()
                    val view = dialog?.window?.decorView
                    if (view != null) {
                        context?.snackBarNegative(
                            layoutInflater,
                            view,
                            it.message,
                            padding = resources.getDimensionPixelSize(R.dimen.x42dp)
                        )
                    }
                }
            }
        }

        // Handles each state of the disconnect request. A success always reports false with no
        // balance, since the account is no longer linked.
        FlowObserver(this, viewModel.astraPayDisconnect) {
            when (it) {
                is Resource.Loading -> {
                    loading.show()
                }

                is Resource.Success -> {
                    loading.dismiss()
                    try {
                        dismiss()
                        listenerResult.onAstraPayResult(false)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }

                is Resource.Error -> {
                    loading.dismiss()
                    // Same fallback as for connect errors: the snackbar is shown only while the
                    // dialog window exists.
                    val view = dialog?.window?.decorView
                    if (view != null) {
                        context?.snackBarNegative(
                            layoutInflater,
                            view,
                            it.message,
                            padding = resources.getDimensionPixelSize(R.dimen.x42dp)
                        )
                    }
                }
            }
        }
    }

//==================================================================================================
}
