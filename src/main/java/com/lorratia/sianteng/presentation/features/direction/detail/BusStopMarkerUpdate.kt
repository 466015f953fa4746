/*
 * Redraws the bus stop markers on the direction detail map when a new stop list arrives. The
 * extension compares the list with the activity's busStops cache and removes all old markers. It
 * then adds one marker per stop, taking icons from a busStopIcon cache keyed by colour, which is
 * consulted only when the corridor changes between consecutive items. Any escaping failure empties
 * busStops and shows an error snackbar.
 */
package com.lorratia.sianteng.presentation.features.direction.detail

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.lorratia.sianteng.R
import com.lorratia.sianteng.data.db.entity.BusStopEntity
import com.lorratia.sianteng.extension.getColorDirection
import com.lorratia.sianteng.extension.sameContentWith
import com.lorratia.sianteng.extension.toMarkerBusStop
import com.lorratia.sianteng.presentation.common.snackBarNegative
import com.lorratia.sianteng.util.view.infoWindow.TrackingInfoWindowModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun DirectionDetailActivity.busStopMarkerBlock(
    scope: CoroutineScope,
    list: ArrayList<BusStopEntity>
) {
    try {
        // An unchanged list skips all work, so the markers already on the map stay as they are.
        if (list.sameContentWith(busStops) == false) {
            busStops.clear()
            busStops.addAll(list)

            // Old markers are removed before the empty check, so an empty list leaves the map with
            // no stops.
            busStopMarker.entries.forEach { (_, m) -> m?.remove() }
            busStopMarker.clear()
            if (list.isEmpty()) return

            val firstBusStop = list.first()
            var currentCorridor = firstBusStop.corridor
            var busStopColor = firstBusStop.color.getColorDirection()
            var icon: BitmapDescriptor? = null

            // The first corridor's icon comes from asyBitmapDefault and is not put into
            // busStopIcon, so a later corridor of the same colour still goes through asyBitmap.
            scope.async {
                this@busStopMarkerBlock.asyBitmapDefault(color = busStopColor)
            }.await()?.let { bitmap ->
                icon = BitmapDescriptorFactory.fromBitmap(bitmap)
            }

            // Computed once for the whole list: zoom 14 or more gives bold markers, while zoom
            // 13.5 or a missing map (treated as 0) gives plain ones.
            val boldMarker = (this.googleMap?.cameraPosition?.zoom ?: 0f) >= 14f
            list.forEach { item ->
                try {
                    // The icon is only looked up again when the corridor changes
                    if (currentCorridor != item.corridor) {
                        currentCorridor = item.corridor
                        busStopColor = item.color.getColorDirection()
                        val cachedIcon = busStopIcon[busStopColor]
                        // On a cache miss the bitmap is built and stored; if it comes back null,
                        // icon keeps its earlier value.
                        if (cachedIcon == null) {
                            scope.async {
                                this@busStopMarkerBlock.asyBitmap(color = busStopColor)
                            }.await()?.let { bitmap ->
                                icon = BitmapDescriptorFactory.fromBitmap(bitmap)
                                try {
                                    busStopIcon[busStopColor] = icon
                                } catch (e: ClassCastException) {
                                    e.printStackTrace()
                                }
                            }
                        } else {
                            icon = cachedIcon
                        }
                    }

                    try {
                        // Markers are keyed by stop id, so a repeated id overwrites the entry and
                        // only the last marker for it is tracked.
                        busStopMarker[item.id] =
                            googleMap?.addMarker(item.toMarkerBusStop(icon, boldMarker))?.apply {
                                tag = TrackingInfoWindowModel(
                                    name = item.name.toString(),
                                    color = busStopColor
                                )
                            }
                    } catch (e: ClassCastException) {
                        e.printStackTrace()
                    }
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Clearing the cache makes the next call see a difference and redraw.
        busStops.clear()
        this@busStopMarkerBlock.snackBarNegative(
            layoutInflater,
            this@busStopMarkerBlock.binding.root,
            getString(R.string.failed_view_halte)
        )
    }
}
