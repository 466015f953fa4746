/*
 * Asks the view model for buses near the user's marker position, optionally after waiting
 * reloadTime, and skips the request while there is no marker.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.nearby

import kotlinx.coroutines.delay

suspend fun fetchNearbyBuses(isDelay : Boolean, activity: NearbyBusLocationActivity) {
    if(isDelay) delay(activity.reloadTime)
    val latLng = activity.myMarker?.position
    if (latLng != null)
        activity.viewModel.ptisByLatLng(latLng.latitude.toString(), latLng.longitude.toString())
}
