/*
 * Sends each camera-idle event of the activity's map to a MarkerZoomCollector.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.nearby

import com.google.maps.android.ktx.cameraIdleEvents

suspend fun NearbyBusByStopActivity.initMapStopTask() {
    // When googleMap is null, nothing is collected and the function returns at once.
    googleMap?.cameraIdleEvents()?.collect(MarkerZoomCollector(this))
}
