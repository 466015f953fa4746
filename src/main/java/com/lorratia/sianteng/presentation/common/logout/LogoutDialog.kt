/*
 * Shows the sign-out dialog and drives LogoutViewModel from it. logoutDialog() replaces any open
 * copy with a new one. Cancel dismisses the dialog, while ok plays a bounce on the button and
 * calls viewModel.logout() when the bounce ends. The dialog closes itself from the block it hands
 * to FlowObserver along with the logout flow.
 */
package com.lorratia.sianteng.presentation.common.logout

import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.lorratia.sianteng.R
import com.lorratia.sianteng.databinding.DialogLogoutBinding
import com.lorratia.sianteng.util.observer.FlowObserver
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LogoutDialog : Hilt_LogoutDialog<DialogLogoutBinding>(DialogLogoutBinding::inflate) {

    /**
     * Resolved lazily through the factory from Hilt_LogoutDialog, which supplies the stores and
     * use case that LogoutViewModel needs.
     */
    private val viewModel: LogoutViewModel by viewModels()

    companion object {
        fun logoutDialog(fm: FragmentManager) {
            // show() commits the transaction, and a commit after the FragmentManager has saved its
            // state throws IllegalStateException. That exception and any other Exception are only
            // printed here, so the caller carries on and no dialog is shown.
            try {
                val dialog = LogoutDialog()
                val ft = fm.beginTransaction()
                // Any dialog already shown under this tag is removed in the same transaction, so
                // at most one stays open.
                val prev = fm.findFragmentByTag("LogoutDialog")
                if (prev != null) {
                    ft.remove(prev)
                }
                dialog.show(ft, "LogoutDialog")
            } catch (ise: IllegalStateException) {
                ise.printStackTrace()
            } catch (re: RuntimeException) {
                re.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which happens after onCreate, so the
        // style applies to this dialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogRoundedStyle)
    }

    override fun initListener() {
        with(binding) {
            cancel.setOnClickListener {
                dismiss()
            }

            ok.setOnClickListener {
                val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.button_bounce)
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    // The session is cleared once the bounce animation has finished.
                    override fun onAnimationEnd(animation: Animation) {
                        viewModel.logout()
                    }
                    override fun onAnimationRepeat(animation: Animation) {}
                })
                it.startAnimation(animation)
            }
        }
    }

    override fun subscribeToObservables() {
        // The dialog closes only after the session is cleared, so the clearing is not cancelled
        // with the dialog's ViewModel.
        FlowObserver(viewLifecycleOwner, viewModel.logout) {
            dismiss()
        }
    }
}
