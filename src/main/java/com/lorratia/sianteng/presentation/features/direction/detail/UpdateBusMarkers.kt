/*
 * Keeps the map's bus markers in step with a fresh list of bus positions on the start stop's
 * corridor. Incoming buses are split into ones that already have a marker, which are moved through
 * onMarkerMove, and new ones. Markers whose bus is missing from the update are removed from both
 * the map and busMarker. New markers get an icon chosen by colour and by a zoom threshold, and
 * those icons are cached in busIconZoom or busIconNotZoom. Any failure other than cancellation is
 * printed and reported with a snackbar.
 */
package com.lorratia.sianteng.presentation.features.direction.detail

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.lorratia.sianteng.R
import com.lorratia.sianteng.data.remote.dto.BusPtis
import com.lorratia.sianteng.extension.getColorDirection
import com.lorratia.sianteng.extension.toMarkerBus
import com.lorratia.sianteng.presentation.common.snackBarNegative
import com.lorratia.sianteng.presentation.features.trackingBus.component.BusColorModel
import com.lorratia.sianteng.util.view.infoWindow.toBusInfoWindow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

suspend fun DirectionDetailActivity.busMarkerBlock(scope: CoroutineScope, data: List<BusPtis>?) {
    try {

        // No buses to show, so every marker is taken off the map and the map of markers is emptied
        // rather than left at stale positions.
        if(data.isNullOrEmpty()){
            busMarker.forEach { it.value?.remove() }
            busMarker.clear()
            return
        }

        // Returns the buses needing a new marker and the keys to drop, and moves the markers of
        // buses already shown along the way. Buses on other corridors never reach listUpdated, so
        // their markers land in the remove list.
        fun onCheckMarkerBus(): Pair<MutableList<BusPtis>, MutableList<BusColorModel?>> {
            val list = mutableListOf<BusPtis>()
            val listUpdated = mutableListOf<BusPtis>()
            val listRemove = mutableListOf<BusColorModel?>()

            data.forEach {bus->
                if (bus.corridor == stopStartData?.corridor){
                    // Keys are matched by their key against the imei, so each lookup scans all
                    // keys.
                    val getKey =  busMarker.keys.firstOrNull { it?.key == bus.imei }
                    val getMarker = busMarker[getKey]
                    // A key whose stored marker is null also counts as missing, so that bus gets a
                    // fresh marker.
                    if (getMarker == null){
                        list.add(bus)
                    }else{
                        listUpdated.add(bus)
                        onMarkerMove(getMarker, bus)
                    }
                }
            }

            // Markers whose bus did not get a position update are dropped
            val it2 = busMarker.keys.iterator()
            while (it2.hasNext()){
                val next = it2.next()
                // Example: markers exist for imeis A and B and only A is updated, so B's key goes
                // to listRemove.
                val exit = listUpdated.firstOrNull { it.imei == next?.key }
                if (exit == null) {
                    listRemove.add(next)
                }
            }
            return Pair(list, listRemove)
        }

        val (listAdd, listRemove) = onCheckMarkerBus()

        // Removal happens only after onCheckMarkerBus returns, so busMarker is not changed while
        // its keys are being iterated.
        listRemove.onEach { data->
          busMarker.keys.firstOrNull{it?.key == data?.key}?.let {
             val getMarker = busMarker[it]
              getMarker?.remove()
              busMarker.remove(it)
          }
        }
        if (listAdd.isEmpty()) return

        // A zoom level of 14 or more selects the zoomed icon set. With no map the level reads as
        // 0, so the not-zoomed icons are used.
        val getZoom = googleMap?.cameraPosition?.zoom?: 0F
        val zoom = getZoom >= 14F

        var color = stopStartData?.color.getColorDirection()
        // The starting icon uses the stop's own colour and is built on Dispatchers.Default. It is
        // reused for each bus until a colour differs.
        var bitmapDescriptor = withContext(Dispatchers.Default){ markerBitmap(zoom, color) }
        listAdd.onEach { bus->
            try {
               // color and bitmapDescriptor carry over between iterations, so a run of buses with
               // the same colour skips the cache lookup.
               if (bus.color != color){
                    color = bus.color.getColorDirection()
                    val getColor = if (zoom) busIconZoom[color] else busIconNotZoom[color]
                    if (getColor == null) {
                        // Icon for this colour is not cached yet: build it and cache it
                        val asyncBitmap = scope.async { busBitmap(zoom, color) }.await()
                        asyncBitmap?.let {
                            val descriptor = BitmapDescriptorFactory.fromBitmap(it)
                            bitmapDescriptor = descriptor
                            try {
                                if (zoom)  busIconZoom[color] = descriptor else  busIconNotZoom[color] = descriptor
                            } catch (e: ClassCastException) {
                                e.printStackTrace()
                            }
                        }
                    } else {
                        bitmapDescriptor = getColor
                    }

                }

            try {
                val marker = BusColorModel(bus.imei, color)

                // If googleMap is null, a null marker is stored, which the next update treats as
                // having no marker.
                busMarker[marker] = googleMap?.addMarker(bus.toMarkerBus(bitmapDescriptor) ).apply {
                    this?.tag = bus.toBusInfoWindow()
                }
            } catch (e: ClassCastException) {
                e.printStackTrace()
            }


            }catch (e: NullPointerException){
                e.printStackTrace()
            }

        }

    }catch (e: Exception){
        // Cancellation is rethrown so the coroutine still stops with its scope. Only other
        // failures reach the snackbar.
        if (e is CancellationException) throw e
        e.printStackTrace()
        snackBarNegative(layoutInflater, binding.root, resources.getString(R.string.failed_view_bus))
    }

}
