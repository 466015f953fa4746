/*
 * Redraws the bus-stop markers on the activity's map when a new stop list differs from the stored
 * one. It replaces busStops, removes every old marker, then adds one marker per stop, keyed by
 * stop id. Each marker's icon is chosen per corridor and cached by color in busStopIcon. Any
 * uncaught exception clears busStops and shows a snackbar.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.all

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.lorratia.sianteng.R
import com.lorratia.sianteng.domain.model.BusStop
import com.lorratia.sianteng.extension.sameContentWith
import com.lorratia.sianteng.extension.toMarkerBusStop
import com.lorratia.sianteng.presentation.common.snackBarNegative
import com.lorratia.sianteng.util.view.infoWindow.toBusStopInfoWindow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun AllBusActivity.busStopLoad(scope: CoroutineScope, data: List<BusStop>) {
    try {
        // Continues only when the comparison yields exactly false, so a null result counts as
        // unchanged.
        if (data.sameContentWith(busStops) != false) return
        busStops.clear()
        busStops.addAll(data)
        busStopMarker.entries.forEach { it.value?.remove() }
        busStopMarker.clear()
        if (data.isEmpty()) return
        var icon: BitmapDescriptor? = null
        var markerZoom = false
        // An empty list has already returned above, after the old markers were removed.
        var corridor = data.first().corridor

        // The first corridor uses this default bitmap; if it is null, icon stays null for those
        // stops.
        val bitmapSingle = scope.async { asyBitmapDefault(data.first()) }.await()
        bitmapSingle?.let { icon = BitmapDescriptorFactory.fromBitmap(it) }

        // With no map the zoom counts as 0, so markerZoom stays false.
        if ((googleMap?.cameraPosition?.zoom ?: 0f) >= 14f) markerZoom = true
        data.forEach {
            // A stop that fails here is skipped; the remaining stops are still drawn.
            try {
                // The icon changes only when the corridor differs from the previous stop's, so the
                // stops of one corridor share an icon.
                if (corridor != it.corridor){
                    corridor =it.corridor
                    val item = busStopIcon[it.color]
                    if (item == null){
                        val bitmapP = scope.async { asyBitmap(it) }.await()
                        bitmapP?.let { bitmap ->
                            icon = BitmapDescriptorFactory.fromBitmap(bitmap)
                            try {
                                busStopIcon[it.color] = icon
                            } catch (e: ClassCastException) {
                                e.printStackTrace()
                            }
                        }
                    }else icon = item
                }
                try {
                    busStopMarker[it.id] = googleMap?.addMarker(it.toMarkerBusStop(icon, markerZoom))?.apply {
                        tag = it.toBusStopInfoWindow()
                    }
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }
    }catch (t: Exception){
        // Clearing busStops means the next call compares against an empty list.
        t.printStackTrace()
        busStops.clear()
        snackBarNegative(
            layoutInflater,
            binding.root, resources.getString(R.string.failed_view_halte)
        )
    }
}
