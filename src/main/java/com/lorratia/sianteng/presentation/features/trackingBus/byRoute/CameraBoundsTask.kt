/*
 * Jumps the map camera, without animation and with zero padding, to fit every point added to the
 * bounds builder; does nothing while googleMap is null.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.byRoute

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds

internal fun moveCameraToBounds(context: RouteInfoMapActivity, bounds: LatLngBounds.Builder) {
    try {
        context.googleMap?.moveCamera(
            CameraUpdateFactory.newLatLngBounds(
                bounds.build(),
                0
            )
        )
    } catch (e: IllegalStateException) {
        // Thrown when the builder holds no point or the map is not laid out yet; it is only
        // logged.
        e.printStackTrace()
    }
}
