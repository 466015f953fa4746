/*
 * Shows a two-button bottom sheet from the dialog_confirm layout, filled from a ConfirmDialogData.
 * It is an extension on any Activity, so it uses that activity's inflater and context.
 */
package com.lorratia.sianteng.presentation.common.dialog

import android.app.Activity
import android.content.DialogInterface
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorratia.sianteng.R

/**
 * Holds the texts for the sheet: the heading, the body, and the labels of the positive and
 * negative buttons.
 */
data class ConfirmDialogData(
    val title: String,
    val message: String,
    val posString: String,
    val negString: String
)

/**
 * The negative button only closes the sheet. The positive one closes it after its bounce and then
 * calls onPositive with the dialog and DialogInterface.BUTTON_POSITIVE. Errors are printed, not
 * thrown.
 */
fun Activity.confirmDialog(data: ConfirmDialogData, onPositive: (DialogInterface?, Int) -> Unit): Any = try {
        val view = layoutInflater.inflate(R.layout.dialog_confirm, null)
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogRoundedStyle)
        dialog.setContentView(view)
        /**
         * This opens the sheet at full height rather than at its collapsed peek height.
         */
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        view.findViewById<TextView>(R.id.title).text = data.title
        view.findViewById<TextView>(R.id.msg).text = data.message
        view.findViewById<Button>(R.id.buttonNegative).apply {
            text = data.negString
            setOnClickListener { dialog.dismiss() }
        }
        view.findViewById<Button>(R.id.buttonPositive).apply {
            text = data.posString
            // A new animation object is loaded on each tap, so each tap has its own end listener.
            setOnClickListener { button ->
                val animation = AnimationUtils.loadAnimation(this@confirmDialog, R.anim.button_bounce)
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}

                    override fun onAnimationRepeat(animation: Animation) {}

                    override fun onAnimationEnd(animation: Animation) {
                        dialog.dismiss()
                        // The dismiss comes first, so onPositive runs while the sheet is already
                        // closing.
                        onPositive(dialog, DialogInterface.BUTTON_POSITIVE)
                    }
                })
                button.startAnimation(animation)
            }
        }

        /**
         * Any exception raised while inflating, filling the views or showing goes to the catch
         * below. A missing view id, for instance, gives a NullPointerException when its text is
         * set.
         */
        dialog.show()
    } catch (e: Exception) {
        // Both branches end in a call that returns Unit, so the Any result is Unit either way and
        // carries no success or failure status.
        e.printStackTrace()
    }
