/*
 * On each camera-idle signal, tells the activity whether the map is zoomed in to level 14 or more.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.nearby

import kotlinx.coroutines.flow.FlowCollector

internal class MarkerZoomCollector(
    private val activity: NearbyBusByStopActivity
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        with(activity) {
            try {
                // A null map or camera counts as zoom 0, so markers are treated as zoomed out.
                markerZoom((googleMap?.cameraPosition?.zoom ?: 0F) >= 14)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
    }
}
