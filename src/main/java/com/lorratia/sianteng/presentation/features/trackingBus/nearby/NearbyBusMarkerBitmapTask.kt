package com.lorratia.sianteng.presentation.features.trackingBus.nearby

import com.google.android.gms.maps.model.BitmapDescriptor
import com.lorratia.sianteng.extension.markerBusDefault

/**
 * Builds the bus marker `BitmapDescriptor` for the given zoom state and colour, using the
 * activity's zoomed and non-zoomed bus icons.
 */
internal class NearbyBusMarkerBitmapTask(
    private val activity: NearbyBusByStopActivity,
    private val zoom: Boolean,
    private val strColor: String,
) {
    /**
     * Both icons are read from the activity on every invoke, so later changes to them are picked
     * up.
     */
    operator fun invoke(): BitmapDescriptor = markerBusDefault(
        activity,
        zoom,
        strColor,
        activity.busIconZoom,
        activity.busIconNotZoom
    )
}
