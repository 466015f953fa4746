/*
 * Turns the route's pointsB into LatLng points via decodePolyline, mirroring asyDecodeA for
 * pointsA.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.all

import com.google.android.gms.maps.model.LatLng
import com.lorratia.sianteng.domain.model.Route
import com.lorratia.sianteng.extension.decodePolyline

suspend fun Route.asyDecodeB() : List<LatLng> {
    return decodePolyline(pointsB)
}
