/*
 * Builds a non-cancelable bottom sheet asking for an app update and returns it unshown, so the
 * caller must call show(). In this code its only exit is the button, which dismisses the sheet and
 * calls goToPlayStore after the bounce animation ends.
 */
package com.lorratia.sianteng.presentation.common.dialog

import android.app.Activity
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorratia.sianteng.R
import com.lorratia.sianteng.databinding.DialogUpdateAppBinding
import com.lorratia.sianteng.extension.goToPlayStore

fun Activity.updateAppDialog():BottomSheetDialog {
    val binding = DialogUpdateAppBinding.inflate(layoutInflater)
    val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogRoundedStyle)
    // With cancel disabled, back presses and outside taps leave the sheet open.
    dialog.setCancelable(false)
    dialog.setContentView(binding.root)
    dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

    binding.button.setOnClickListener {
        val animation = AnimationUtils.loadAnimation(this, R.anim.button_bounce)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // Exceptions from dismissing or from goToPlayStore are printed, not rethrown. If
                // dismiss throws, goToPlayStore is skipped.
                try {
                    dialog.dismiss()
                    goToPlayStore()
                }catch (e:IllegalStateException){e.printStackTrace()}
                catch (e:RuntimeException){e.printStackTrace()}
                catch (e:Exception){e.printStackTrace()}
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        it.startAnimation(animation)
    }

    return dialog
}
