/*
 * Reads the encoded points of the activity's polylineWalkEnd and decodes them into LatLng
 * coordinates.
 */
package com.lorratia.sianteng.presentation.features.direction.detail

import com.google.android.gms.maps.model.LatLng
import com.lorratia.sianteng.extension.decodePolyline

suspend fun DirectionDetailActivity.decodeWalkEnd(): List<LatLng> {
    val decoded = polylineWalkEnd?.points
    return decodePolyline(decoded.toString())
}
