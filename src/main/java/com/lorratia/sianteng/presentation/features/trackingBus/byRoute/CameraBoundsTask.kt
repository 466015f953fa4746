package com.lorratia.sianteng.presentation.features.trackingBus.byRoute

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds

private class CameraBoundsTask(
    private val activity: RouteInfoMapActivity,
    private val builder: LatLngBounds.Builder
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // build() throws IllegalStateException on an empty builder, as does moveCamera before map
        // layout; both are only logged.
        try {
            activity.googleMap?.moveCamera(
                CameraUpdateFactory.newLatLngBounds(
                    builder.build(),
                    0
                )
            )
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
