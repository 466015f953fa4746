/*
 * Turns the route's pointsA into LatLng points via decodePolyline, and asyDecodeB does the same
 * for pointsB.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.all

import com.google.android.gms.maps.model.LatLng
import com.lorratia.sianteng.domain.model.Route
import com.lorratia.sianteng.extension.decodePolyline

suspend fun Route.asyDecodeA() : List<LatLng> {
    return decodePolyline(pointsA)
}
