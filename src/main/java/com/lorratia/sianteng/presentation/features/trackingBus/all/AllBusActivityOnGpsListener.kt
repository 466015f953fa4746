/*
 * Builds an Observer that, for each Location, creates myMarker if absent and otherwise moves the
 * existing marker there.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.all

import android.location.Location
import androidx.lifecycle.Observer

import com.google.android.gms.maps.model.LatLng

fun locationObserved(activity : AllBusActivity) = Observer<Location> { location ->
    if (activity.myMarker == null)activity.myMarker(LatLng(location.latitude,location.longitude))
    else activity.myMarker?.position = LatLng(location.latitude,location.longitude)
}
