/*
 * Syncs the map's bus-stop markers with a new stop list, doing nothing when sameContentWith
 * reports the list matches the activity's cached busStops. On a change it replaces that cache,
 * removes every existing marker, lazily builds one shared stop icon from the route colour, then
 * adds one marker per stop keyed by stop id, tagged with an info-window object. The activity's
 * busStops, busStopMarker and busStopIcon are the shared state read and written here. Any
 * exception clears the cached stops, so the next call redraws, and shows a failure snackbar.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.byRoute

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.lorratia.sianteng.R
import com.lorratia.sianteng.domain.model.BusStop
import com.lorratia.sianteng.extension.bitmapBusStop
import com.lorratia.sianteng.extension.sameContentWith
import com.lorratia.sianteng.extension.toMarkerBusStop
import com.lorratia.sianteng.presentation.common.snackBarNegative
import com.lorratia.sianteng.util.view.infoWindow.toBusStopInfoWindow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.addBusStopMarkers(
    activity: RouteInfoMapActivity,
    stops: List<BusStop>
) {
    try {
        if (stops.sameContentWith(activity.busStops) == false) {
            activity.busStops.clear()
            activity.busStops.addAll(stops)

            if (activity.busStopMarker.isNotEmpty()) {
                activity.busStopMarker.entries.forEach {
                    it.value?.remove()
                }
                // Clearing after removal drops ids whose markers are no longer on the map.
                activity.busStopMarker.clear()
            }

            // Icon is built once and reused; a null bitmap means no markers are drawn on this
            // call, and the stops are cleared so that the next call draws them.
            if (activity.busStopIcon == null) {
                val bitmap = async {
                    activity.bitmapBusStop(color = activity.route.color)
                }.await()
                if (bitmap != null) {
                    activity.busStopIcon = BitmapDescriptorFactory.fromBitmap(bitmap)
                } else {
                    activity.busStops.clear()
                }
            }

            // Markers are created in zoomed style from zoom level 14 on
            val isZoom = activity.googleMap?.cameraPosition?.zoom ?: 0f >= 14f
            activity.busStopIcon?.also { busStopBitmapDescriptor ->
                stops.forEach {
                    try {
                        // With no map the entry is stored as null, which the removal loop above
                        // tolerates through ?.remove().
                        activity.busStopMarker[it.id] =
                            activity.googleMap?.addMarker(it.toMarkerBusStop(busStopBitmapDescriptor, isZoom))?.apply {
                                tag = it.toBusStopInfoWindow()
                            }
                    } catch (ex: ClassCastException) {
                        ex.printStackTrace()
                    }
                }
            }
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
        activity.busStops.clear()
        activity.snackBarNegative(
            activity.layoutInflater,
            activity.binding.root,
            activity.resources.getString(R.string.failed_view_halte)
        )
    }
}
