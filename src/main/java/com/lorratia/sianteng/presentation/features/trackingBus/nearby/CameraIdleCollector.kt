/*
 * Handles each camera-idle event by reading the map zoom, or 0 without a map, and telling the
 * activity whether it is at least 14.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.nearby

import kotlinx.coroutines.flow.FlowCollector

class CameraIdleCollector(private val activity: NearbyBusLocationActivity) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        try {
            val zoom = activity.googleMap?.cameraPosition?.zoom ?: 0F
            activity.markerZoom(zoom >= 14F)
        } catch (e: IllegalArgumentException){
            e.printStackTrace()
        }
    }
}
