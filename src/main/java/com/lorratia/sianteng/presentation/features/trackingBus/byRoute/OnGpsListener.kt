package com.lorratia.sianteng.presentation.features.trackingBus.byRoute

import android.location.Location
import com.google.android.gms.maps.model.LatLng

private class OnGpsListener(private val activity: RouteInfoMapActivity) : (Location) -> Unit {
    override fun invoke(location: Location): Unit {
        // The first location fix goes to myMarker(...); later fixes only move the existing
        // marker's position.
        if (activity.myMarker == null) {
            activity.myMarker(LatLng(location.latitude, location.longitude))
        } else {
            activity.myMarker?.position = LatLng(location.latitude, location.longitude)
        }
    }
}
