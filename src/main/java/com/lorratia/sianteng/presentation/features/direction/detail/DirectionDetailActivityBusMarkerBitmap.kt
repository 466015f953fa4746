/*
 * Supplies DirectionDetailActivity with a bus map marker descriptor, or null, by delegating to
 * markerBusDefault.
 */
package com.lorratia.sianteng.presentation.features.direction.detail

import com.google.android.gms.maps.model.BitmapDescriptor
import com.lorratia.sianteng.extension.markerBusDefault

private suspend fun DirectionDetailActivity.busMarkerBitmap(
    zoom: Boolean,
    color: String,
    ):
        BitmapDescriptor? {
    // The activity's two stored bus icons are passed along with zoom and color.
    return markerBusDefault(
        zoom,
        color,
        busIconZoom,
        busIconNotZoom,
    )
}
