/*
 * Decodes an encoded polyline string into LatLng points using the shared decodePolyline helper.
 */
package com.lorratia.sianteng.presentation.features.direction.detail

import com.google.android.gms.maps.model.LatLng
import com.lorratia.sianteng.extension.decodePolyline

suspend fun DirectionDetailActivity.decodeRoutePoints(points: String): List<LatLng> {
    return decodePolyline(points)
}
