/*
 * Turns the map-ready callback into a coroutine result by resuming a waiting continuation with the
 * ready GoogleMap.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.nearby

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class MapReadyResumer(
    private val continuation: CancellableContinuation<GoogleMap>,
) : OnMapReadyCallback {

    override fun onMapReady(map: GoogleMap) {
        // A continuation can be resumed only once, so each instance must serve a single callback.
        continuation.resume(map)
    }
}
