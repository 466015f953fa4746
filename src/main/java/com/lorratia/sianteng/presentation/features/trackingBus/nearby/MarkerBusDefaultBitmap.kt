/*
 * Suspending activity extension that passes the zoom flag and color, plus the activity's
 * busIconZoom and busIconNotZoom, to markerBusDefault and returns its nullable BitmapDescriptor.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.nearby

import com.google.android.gms.maps.model.BitmapDescriptor
import com.lorratia.sianteng.extension.markerBusDefault

suspend fun NearbyBusLocationActivity.markerBusDefaultBitmap(
    zoom: Boolean,
    color: String
): BitmapDescriptor? {
    return markerBusDefault(
        zoom,
        color,
        busIconZoom,
        busIconNotZoom
    )
}
