/*
 * Keeps the map's bus markers in step with the latest list of bus positions. Buses that already
 * have a marker, matched by imei, get their marker moved. Markers for buses missing from the list
 * are removed. Each remaining bus gets a new marker, whose icon depends on the bus color and on
 * whether the zoom is at least 14. Icons are built off the main thread and cached per color in
 * separate zoomed and unzoomed maps on the activity; any failure other than cancellation is shown
 * as a snackbar.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.nearby

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.lorratia.sianteng.R
import com.lorratia.sianteng.data.remote.dto.BusPtis
import com.lorratia.sianteng.extension.toMarkerBus
import com.lorratia.sianteng.presentation.common.snackBarNegative
import com.lorratia.sianteng.presentation.features.trackingBus.component.BusColorModel
import com.lorratia.sianteng.util.view.infoWindow.toBusInfoWindow

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

suspend fun loadBusMarkers(data : List<BusPtis>?, activity: NearbyBusLocationActivity, crScope: CoroutineScope){
    try {
        // A null or empty list removes every marker from the map and empties busMarker, so no
        // stale buses stay visible.
        if(data.isNullOrEmpty()){
            activity.busMarker.forEach { marker -> marker.value?.remove() }
            activity.busMarker.clear()
            return
        }
        // markerTrue holds buses matched to an existing marker, markerFalse holds buses that still
        // need a marker, and keys collects marker keys to drop.
        val markerTrue = arrayListOf<BusPtis>()
        val markerFalse = arrayListOf<BusPtis>()
        val keys = arrayListOf<BusColorModel?>()

        // Move markers that already exist, collect buses that still need one
        data.forEach { busPtis ->
            val key = activity.busMarker.keys.firstOrNull { r ->   r?.key == busPtis.imei }
            val marker = activity.busMarker[key]
            if (marker == null) markerFalse.add(busPtis)
            else{
                markerTrue.add(busPtis)
                activity.onMarkerMove(marker, busPtis)
            }
        }

        // Markers whose bus is no longer in the data are removed
        activity.busMarker.keys.forEach { key ->
            if(markerTrue.none { f -> key?.key == f.imei })
                keys.add(key)
        }

        // Removal runs as a separate pass, so busMarker is not changed while its key set is being
        // iterated.
        keys.forEach { k ->
            val key = activity.busMarker.keys.firstOrNull { r ->   r?.key == k?.key }
            if (key != null) {
                activity.busMarker[key]?.remove()
                activity.busMarker.remove(key)
            }
        }

        if (markerFalse.isEmpty())
            return

        // With no map or camera the zoom counts as 0, so the icon for the zoomed-out level is
        // used.
        val zoom = activity.googleMap?.cameraPosition?.zoom ?: 0F
        val zoomValue = zoom >= 14F
        // pColor tracks the color of the icon currently held in markerBitmap, so consecutive buses
        // of the same color reuse that icon without a cache lookup.
        var pColor = markerFalse.first().color
        var markerBitmap : BitmapDescriptor? = withContext(Dispatchers.Default){
            activity.asyBitmap(zoomValue, pColor)?.let { BitmapDescriptorFactory.fromBitmap(it) }
        }

        markerFalse.forEach { busPtis ->
            try {
                // On a color change, the cache for the current zoom level is checked before a new
                // icon is built.
                if (pColor != busPtis.color){
                    pColor = busPtis.color
                    val cached = if(zoomValue) activity.busIconZoom[pColor] else activity.busIconNotZoom[pColor]
                    if (cached == null){
                        val asyBitmap = crScope.async {
                            activity.asyBitmap(zoomValue, pColor)
                        }
                        val bitmap = asyBitmap.await()
                        if (bitmap != null){
                            val descriptor = BitmapDescriptorFactory.fromBitmap(bitmap)
                            markerBitmap = descriptor
                            try {
                                if(zoomValue) activity.busIconZoom[pColor] = descriptor
                                else  activity.busIconNotZoom[pColor] = descriptor
                            } catch (e: ClassCastException) {
                                e.printStackTrace()
                            }
                        }
                    } else markerBitmap = cached
                }

                try {
                    // The marker key pairs the bus imei with its icon color.
                    val busColorModel = BusColorModel(busPtis.imei, pColor)
                    val marker = activity.googleMap?.addMarker(busPtis.toMarkerBus(markerBitmap))
                    marker?.tag = busPtis.toBusInfoWindow()
                    activity.busMarker[busColorModel] = marker
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }

    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        activity.snackBarNegative(activity.layoutInflater, activity.binding.root,
            activity.resources.getString(R.string.failed_view_bus))
    }
}
