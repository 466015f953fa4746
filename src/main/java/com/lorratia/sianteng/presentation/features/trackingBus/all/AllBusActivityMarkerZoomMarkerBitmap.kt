/*
 * Gets a marker icon from markerBusDefault, handing it the zoom flag, plat, busIconZoom and
 * busIconNotZoom.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.all

import com.google.android.gms.maps.model.BitmapDescriptor
import com.lorratia.sianteng.extension.markerBusDefault

suspend fun AllBusActivity.markerZoomMarkerBitmap (zoomIE : Boolean, plat : String) : BitmapDescriptor? {
    return markerBusDefault(zoomIE,plat,busIconZoom,busIconNotZoom)
}
