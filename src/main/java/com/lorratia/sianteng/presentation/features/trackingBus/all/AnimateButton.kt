/*
 * Plays a bounce animation on the tapped view and, only once it ends, opens the search-key dialog
 * wired to the activity's search callback.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.all

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.lorratia.sianteng.R
import com.lorratia.sianteng.extension.enabled
import com.lorratia.sianteng.presentation.common.dialog.searchKeyDialog

fun searchBusClick(activity: AllBusActivity, view: View){
    view.isEnabled = false
    val animation = AnimationUtils.loadAnimation(activity, R.anim.button_bounce)
    animation.setAnimationListener(object:Animation.AnimationListener{
        override fun onAnimationRepeat(animation: Animation) {}
        override fun onAnimationStart(animation: Animation) {}
        // The dialog is built after the bounce finishes; any exception while showing it is
        // printed, and the tap then has no further effect.
        override fun onAnimationEnd(animation: Animation) {
            try{
                activity.searchKeyDialog(
                    onSearchKey = activity.searchKeyCallback()
                )
            }catch(e: IllegalStateException){
                e.printStackTrace()
            }catch(e: RuntimeException){
                e.printStackTrace()
            }catch(e: Exception){
                e.printStackTrace()
            }
        }
    })
    view.startAnimation(animation)
    // Runs right after the animation starts, not when it ends.
    view.enabled()
}
