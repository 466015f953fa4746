/*
 * Builds the ticket-terms AlertDialog and fills a TicketTermsAdapter with the given terms. The
 * close icon only dismisses the dialog. The main button plays a bounce animation, and when the
 * animation ends it dismisses the dialog and then runs action. The dialog is returned without
 * being shown, so the caller must call show.
 */
package com.lorratia.sianteng.presentation.features.eTicket.terms

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.lorratia.sianteng.R
import com.lorratia.sianteng.data.remote.dto.TicketTerms
import com.lorratia.sianteng.databinding.DialogTicketTermsBinding
import com.lorratia.sianteng.extension.overScrollNever

fun Context.ticketTermsDialog(
    layoutInflater: LayoutInflater,
    data: ArrayList<TicketTerms>,
    action: () -> Unit
): AlertDialog {
    val binding = DialogTicketTermsBinding.inflate(layoutInflater)
    val dialog = AlertDialog.Builder(this).setView(binding.root).create()
    // A transparent window background lets the layout's own shape show in place of the default
    // dialog frame.
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    binding.scrollView.overScrollNever()
    val adapter = TicketTermsAdapter()
    adapter.addAll(data)
    binding.recyclerView.adapter = adapter

    binding.imageNav.setOnClickListener {
        dialog.dismiss()
    }
    binding.button.setOnClickListener {
        val animation = AnimationUtils.loadAnimation(this, R.anim.button_bounce)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            // Waiting for onAnimationEnd keeps the dialog on screen until the bounce finishes. Any
            // exception thrown by dismiss or action is printed rather than passed on.
            override fun onAnimationEnd(animation: Animation) {
                try {
                    dialog.dismiss()
                    action()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        it.startAnimation(animation)
    }

    return dialog
}
