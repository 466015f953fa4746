/*
 * On each camera-idle event, reads the map zoom and tells the activity whether it is at least 14.
 */
package com.lorratia.sianteng.presentation.features.direction.detail

import kotlinx.coroutines.flow.FlowCollector

class CameraZoomCollector(
    private val activity: DirectionDetailActivity
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        try {
            // A missing map or camera position counts as zoom 0, so markerZoom gets false.
            val zoom: Float = activity.googleMap?.cameraPosition?.zoom ?: 0f
            activity.markerZoom(zoom >= 14f)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }
}
