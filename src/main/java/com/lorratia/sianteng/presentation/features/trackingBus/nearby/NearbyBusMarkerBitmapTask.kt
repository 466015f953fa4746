package com.lorratia.sianteng.presentation.features.trackingBus.nearby

import com.google.android.gms.maps.model.BitmapDescriptor
import com.lorratia.sianteng.extension.markerBusDefault

/**
 * Builds the bus marker `BitmapDescriptor` for the given zoom state and colour, using the
 * activity's zoomed and non-zoomed bus icons.
 */
internal fun markerBitmap(
    activity: NearbyBusByStopActivity,
    zoom: Boolean,
    strColor: String?,
): BitmapDescriptor? = activity.markerBusDefault(
    zoom,
    strColor,
    activity.busIconZoom,
    activity.busIconNotZoom
)
