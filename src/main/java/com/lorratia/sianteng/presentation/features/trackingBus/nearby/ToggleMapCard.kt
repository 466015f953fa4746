/*
 * Toggles the map card between shown and gone, rotating the arrow and swapping the label text,
 * with the tapped view disabled to block repeat taps.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.nearby

import android.view.View
import com.lorratia.sianteng.R
import com.lorratia.sianteng.extension.arrowRotationAnimation
import com.lorratia.sianteng.extension.enabled
import kotlinx.coroutines.delay

suspend fun NearbyBusByStopActivity.showHideMapTask(view: View) {
    view.isEnabled = false

    binding.arrowMap.arrowRotationAnimation()
    delay(250)

    // GONE and INVISIBLE both count as hidden, so either one becomes VISIBLE.
    val willShow = binding.cardMap.visibility != View.VISIBLE
    binding.cardMap.visibility = if (willShow) View.VISIBLE else View.GONE
    binding.textMap.setText(if (willShow) R.string.sembunyikan_peta else R.string.tampilkan_peta)

    // The view is re-enabled about one second after the tap.
    delay(750)
    view.enabled()
}
