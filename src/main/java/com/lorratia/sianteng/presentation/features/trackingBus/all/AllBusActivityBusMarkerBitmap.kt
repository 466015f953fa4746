/*
 * Turns a zoom flag and color into a bus map-marker descriptor via markerBusDefault.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.all

import com.google.android.gms.maps.model.BitmapDescriptor
import com.lorratia.sianteng.extension.markerBusDefault

internal suspend fun AllBusActivity.busMarkerBitmap(
    zoom: Boolean,
    color: String
): BitmapDescriptor? {
    // Also passes the activity's busIconZoom and busIconNotZoom fields along.
    return markerBusDefault(zoom, color, busIconZoom, busIconNotZoom)
}
