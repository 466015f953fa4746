/*
 * Builds an observer that keeps the activity's marker at the latest reported location.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.byRoute

import android.location.Location
import androidx.lifecycle.Observer
import com.google.android.gms.maps.model.LatLng

internal fun locationObserver(activity: RouteInfoMapActivity) = Observer<Location> { location ->
    if (activity.myMarker == null) {
        activity.myMarker(LatLng(location.latitude, location.longitude))
    } else {
        activity.myMarker?.position = LatLng(location.latitude, location.longitude)
    }
}
