/*
 * Shows a bottom sheet with one text field and an action button, and hands the typed text to a
 * callback. The caller can override the hint, the input type and the button label. By default
 * these come from string resources, and the keyboard is text with every character capitalised.
 * Tapping the button plays a bounce animation, then dismisses the sheet and passes the text to
 * onSearchKey only if the text is non-empty.
 */
package com.lorratia.sianteng.presentation.common.dialog

import android.app.Activity
import android.text.InputType
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorratia.sianteng.R
import com.lorratia.sianteng.databinding.DialogSearchKeyBinding

/**
 * Both branches of the try expression yield Unit, so callers get no handle to the dialog.
 */
fun Activity.searchKeyDialog(
    keyTextHint: String = resources.getString(R.string.masukkan_nama_nomor_kendaraan),
    keyInputType:Int= InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS,
    textAction:String= resources.getString(R.string.cari_bus),
    onSearchKey: (String) -> Unit
): Any = try {
        val viewBinding = DialogSearchKeyBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogAboveKeyboard)
        dialog.setContentView(viewBinding.root)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        viewBinding.button.text = textAction
        viewBinding.keyText.apply {
            hint = keyTextHint
            inputType = keyInputType
        }
        // Focus is requested before the sheet is shown, so the field already holds focus when the
        // sheet appears.
        viewBinding.keyText.requestFocus()

        viewBinding.button.setOnClickListener { view ->
            val animation = AnimationUtils.loadAnimation(this, R.anim.button_bounce)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationRepeat(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    try {
                        dialog.dismiss()
                        // The sheet closes even when the field is empty, and then onSearchKey is
                        // not called, so the caller gets no signal for a blank search.
                        // Whitespace-only text counts as non-empty and is passed on unchanged.
                        if (!viewBinding.keyText.text.isNullOrEmpty()) {
                            onSearchKey(viewBinding.keyText.text.toString())
                        }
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
