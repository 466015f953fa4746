/*
 * Shows a bottom sheet offering a gallery choice and a camera choice, and passes the user's pick
 * to the matching callback. Each choice first plays a bounce animation on the tapped view. Only
 * when that animation ends is the sheet dismissed and the callback run, so the callback fires
 * after the sheet has started closing. Any exception while building or showing the sheet is
 * printed and swallowed, so the caller never sees a failure.
 */
package com.lorratia.sianteng.presentation.common.dialog

import android.app.Activity
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorratia.sianteng.R
import com.lorratia.sianteng.databinding.DialogImagePickerBinding

/**
 * Both branches of the try expression yield Unit, so callers get no handle to the dialog and no
 * success signal.
 */
fun Activity.imagePickerDialog(onCamera: () -> Unit, onGallery: () -> Unit): Any = try {
        val viewBinding = DialogImagePickerBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogTransparentStyle)
        dialog.setContentView(viewBinding.root)
        // The sheet starts fully expanded rather than at its peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // A fresh animation is loaded for every tap, and dismissal waits for its end so the bounce
        // plays before the sheet goes away.
        viewBinding.gallery.setOnClickListener { view ->
            val animation = AnimationUtils.loadAnimation(this, R.anim.button_bounce)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationRepeat(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    // Errors from dismissing or from the caller's callback are printed here
                    // instead of escaping the animation callback.
                    try {
                        dialog.dismiss()
                        onGallery()
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    } catch (e: RuntimeException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
            view.startAnimation(animation)
        }

        viewBinding.camera.setOnClickListener { view ->
            val animation = AnimationUtils.loadAnimation(this, R.anim.button_bounce)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationRepeat(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    try {
                        dialog.dismiss()
                        onCamera()
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    } catch (e: RuntimeException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
            view.startAnimation(animation)
        }

        dialog.show()
    } catch (e: Exception) {
        e.printStackTrace()
    }
