/*
 * Moves the map camera to fit the builder's bounds, with zero padding.
 */
package com.lorratia.sianteng.presentation.features.direction.detail

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds

suspend fun DirectionDetailActivity.fitRouteBounds(builder: LatLngBounds.Builder) {
    try {
        // An empty builder or a map not yet laid out throws IllegalStateException, which is only
        // logged; a null googleMap skips the move.
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 0))
    } catch (e: IllegalStateException) {
        e.printStackTrace()
    }
}
