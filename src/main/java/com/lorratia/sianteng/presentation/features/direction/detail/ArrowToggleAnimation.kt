/*
 * Rotates the arrow, flips the stops list between visible and gone, and blocks repeat taps while
 * this runs.
 */
package com.lorratia.sianteng.presentation.features.direction.detail

import android.view.View
import androidx.core.view.isVisible
import com.lorratia.sianteng.extension.arrowRotationAnimation
import com.lorratia.sianteng.extension.enabled
import kotlinx.coroutines.delay

suspend fun toggleMoreStops(
    view: View,
    activity: DirectionDetailActivity
) {
    // The view stays disabled for 250 plus 750 ms, one second in all, so a second tap cannot
    // overlap the toggle.
    view.isEnabled = false
    val binding = activity.binding

    binding.arrowMore.arrowRotationAnimation()
    delay(250L)
    binding.rvStops.visibility =
        (if (binding.rvStops.isVisible) View.GONE
        else View.VISIBLE)
    delay(750L)
    view.enabled()

}
