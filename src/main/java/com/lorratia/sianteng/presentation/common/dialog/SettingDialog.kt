/*
 * Shows a bottom sheet with a caller-supplied message and a button. After the button's bounce
 * animation ends, it closes the sheet and calls goToSettings with action, which defaults to the
 * app-details settings screen. The close icon dismisses at once, with no animation and no
 * navigation.
 */
package com.lorratia.sianteng.presentation.common.dialog

import android.app.Activity
import android.provider.Settings
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorratia.sianteng.R
import com.lorratia.sianteng.databinding.DialogSettingBinding
import com.lorratia.sianteng.extension.goToSettings

/**
 * Failures while building or showing the sheet are printed rather than thrown. The dialog is not
 * returned, so callers cannot dismiss it themselves.
 */
fun Activity.settingDialog(message:String, action: String = Settings.ACTION_APPLICATION_DETAILS_SETTINGS): Any = try {
        val binding = DialogSettingBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogRoundedStyle)
        dialog.setContentView(binding.root)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        binding.textView.text = message
        binding.imageNav.setOnClickListener {
            dialog.dismiss()
        }
        binding.button.setOnClickListener {view->
            val animation = AnimationUtils.loadAnimation(this, R.anim.button_bounce)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {

                }

                override fun onAnimationEnd(animation: Animation) {
                    // Navigation waits for the bounce to finish, and the sheet is dismissed before
                    // goToSettings is called.
                    dialog.dismiss()
                    goToSettings(action)
                }

                override fun onAnimationRepeat(animation: Animation) {

                }
            })
            view.startAnimation(animation)
        }

        dialog.show()
    } catch (e: Exception) {
        e.printStackTrace()
    }
