/*
 * Activity transition helpers split by API level, plus small view animations. The MaxSdk33
 * variants call overridePendingTransition on API 33 and below, choosing the pair on each call. The
 * MinSdk34 variants register both the open and close animations at once through
 * overrideActivityTransition on API 34 and above. startAnimation runs a caller action after an XML
 * animation ends, and the rotation helpers animate the view's rotation.
 */
package com.lorratia.sianteng.extension

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.lorratia.sianteng.R

/**
 * A true overrideTransitionClose selects the push-down pair and false the push-up pair. On API 34
 * and above the call does nothing.
 */
fun Activity.slideVerticalTransitionMaxSdk33(overrideTransitionClose:Boolean = false): Any = try {
    if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU){
        if(overrideTransitionClose){
            overridePendingTransition(R.anim.push_down_in,R.anim.push_down_out)
        }else{
            overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out)
        }
    }
    Unit
} catch (e: Exception) {
    e.printStackTrace()
}

fun Activity.slideVerticalTransitionMinSdk34(): Any = try {
    if (isAtLeastSdkVersion(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)) {
        // 0 and 1 match Activity.OVERRIDE_TRANSITION_OPEN and OVERRIDE_TRANSITION_CLOSE, so
        // push-up is used when opening and push-down when closing.
        overrideActivityTransition(0,R.anim.push_up_in, R.anim.push_up_out)
        overrideActivityTransition(1,R.anim.push_down_in, R.anim.push_down_out)
    }
    Unit
} catch (e: Exception) {
    e.printStackTrace()
}

/**
 * Same pattern as the vertical helper, using the slide-left pair for closing and the slide-right
 * pair otherwise.
 */
fun Activity.slideHorizontalTransitionMaxSdk33(overrideTransitionClose:Boolean = false): Any = try {
    if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU){
        if(overrideTransitionClose){
            overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_left)
        }else{
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
        }
    }
    Unit
} catch (e: Exception) {
    e.printStackTrace()
}

fun Activity.slideHorizontalTransitionMinSdk34(): Any = try {
    if (isAtLeastSdkVersion(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)) {
        overrideActivityTransition(0,R.anim.slide_in_right, R.anim.slide_out_right)
        overrideActivityTransition(1,R.anim.slide_in_left, R.anim.slide_out_left)
    }
    Unit
} catch (e: Exception) {
    e.printStackTrace()
}

/**
 * block runs only in onAnimationEnd, so the caller's action waits until the animation finishes.
 */
fun startAnimation(
    context: Context,
    view: View,
    animId: Int = R.anim.button_bounce,
    block: ()->Unit
) {
    val animation = AnimationUtils.loadAnimation(context, animId)
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationRepeat(animation: Animation) {}

        override fun onAnimationEnd(animation: Animation) {
            block.invoke()
        }
    })
    view.startAnimation(animation)
}

/**
 * Toggles the rotation between 0 and 180 degrees over 250 ms. Any other current angle, such as 90,
 * animates to 0.
 */
inline fun View.swapAnimation() {
    animate()
        .rotation(if (rotation == 0F) 180F else 0F)
        .setDuration(250)
        .start()
}

/**
 * Adds 180 degrees to the rotation at the moment of the call. Repeated calls keep growing, 0 to
 * 180 to 360, and a call made mid-animation at 90 targets 270.
 */
inline fun View.arrowRotationAnimation() {
    animate()
        .rotation(rotation + 180F)
        .setDuration(250)
        .start()
}
