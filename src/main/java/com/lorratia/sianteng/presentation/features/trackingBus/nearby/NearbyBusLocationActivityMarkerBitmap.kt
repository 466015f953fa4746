/*
 * Lets the activity get a nullable map BitmapDescriptor by passing zoom, colour and its own
 * busIconZoom and busIconNotZoom to markerBusDefault.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.nearby

import com.google.android.gms.maps.model.BitmapDescriptor
import com.lorratia.sianteng.extension.markerBusDefault

internal fun NearbyBusLocationActivity.markerBitmap(
    zoom: Boolean,
    color: String?
): BitmapDescriptor? =
    markerBusDefault(
        zoom,
        color,
        busIconZoom,
        busIconNotZoom
    )
