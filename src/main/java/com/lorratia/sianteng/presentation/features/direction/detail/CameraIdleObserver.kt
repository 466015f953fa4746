/*
 * Sends the map's camera-idle events to a zoom collector, and does nothing while the map is null.
 */
package com.lorratia.sianteng.presentation.features.direction.detail

import com.google.maps.android.ktx.cameraIdleEvents

class CameraIdleObserver(private val activity: DirectionDetailActivity) {
    suspend fun run() {
        activity.googleMap?.cameraIdleEvents()?.collect(CameraZoomCollector(activity))
    }
}
