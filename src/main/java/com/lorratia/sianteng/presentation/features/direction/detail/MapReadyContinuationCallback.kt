/*
 * Bridges the map's ready callback into a coroutine by resuming a suspended continuation with the
 * GoogleMap.
 */
package com.lorratia.sianteng.presentation.features.direction.detail

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class MapReadyContinuationCallback(
    private val continuation: CancellableContinuation<GoogleMap>
) : OnMapReadyCallback {
    override fun onMapReady(map: GoogleMap) {
        // A second resume would throw, so each continuation needs its own callback that fires
        // once.
        continuation.resume(map)
    }
}
