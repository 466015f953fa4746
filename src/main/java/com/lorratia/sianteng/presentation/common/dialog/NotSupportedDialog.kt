/*
 * Shows a rounded, fully expanded bottom sheet whose only wired control closes it. Any exception
 * while building or showing it is printed and swallowed.
 */
package com.lorratia.sianteng.presentation.common.dialog

import android.app.Activity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorratia.sianteng.R
import com.lorratia.sianteng.databinding.DialogNotSupportedBinding

fun Activity.notSupportedDialog(): Any = try {
        val viewBinding = DialogNotSupportedBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogRoundedStyle)
        dialog.setContentView(viewBinding.root)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // This tap is the only close action the code wires into the layout.
        viewBinding.imageNav.setOnClickListener { dialog.dismiss() }
        dialog.show()
    } catch (e: Exception) {
        e.printStackTrace()
    }
