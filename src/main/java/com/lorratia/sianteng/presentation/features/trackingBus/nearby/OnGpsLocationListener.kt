/*
 * Builds the location callback for NearbyBusLocationActivity. While myMarker is null, a fix
 * creates the user marker, loads data if the shimmer is still loading and looks up the address;
 * once myMarker exists, later fixes only move it.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.nearby

import android.location.Location
import com.google.android.gms.maps.model.LatLng

fun gpsLocationHandler(
    activity: NearbyBusLocationActivity
): (Location) -> Unit = { location ->
    //start tracking after current location found
    if (activity.myMarker == null) {
        activity.myMarker(LatLng(location.latitude, location.longitude))
        if (activity.shimmerIsLoading) activity.getData(false)
        activity.viewModel.addressByLatLng(location.latitude, location.longitude)
    } else {
        activity.myMarker?.position = LatLng(location.latitude, location.longitude)
    }
}
