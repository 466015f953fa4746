/*
 * Keeps the activity's bus markers on the map in step with the latest bus list. A null or empty
 * list removes every marker. Otherwise each bus is matched to a marker key by comparing its imei
 * with the key's key field: matched buses go to activity.onMarkerMove, keys with no matching bus
 * are removed from both the map and busMarker, and unmatched buses get new markers. Icons for new
 * markers are looked up by color in per-zoom caches on the activity, and missing ones are built
 * and stored back there. Any failure other than cancellation ends in a negative snackbar.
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

suspend fun CoroutineScope.updateBusMarkers(
    data: List<BusPtis>?,
    activity: NearbyBusByStopActivity
) {
    try {
        // jika tidak ada bus maka hapus semua marker
        if (data.isNullOrEmpty()) {
            activity.busMarker.forEach { (_, marker) ->
                marker?.remove()
            }
            activity.busMarker.clear()
            return
        }

        val busToUpdate = mutableListOf<BusPtis>()
        val busIsUpdate = mutableListOf<BusPtis>()
        val busToRemove = mutableListOf<BusColorModel?>()

        // memisahkan bus berdasarkan rencana action terhadap marker bus, ada yg update, insert & delete
        data.forEach {
            // Keys are found by imei alone, not by map equality, because a BusColorModel key also
            // holds a color that may differ from the incoming bus.
            val key = activity.busMarker.keys.find { key -> key?.key == it.imei }
            val marker = activity.busMarker[key]
            if (marker == null) {
                // belum ada data di busMarker, artinya harus insert
                busToUpdate.add(it)
            } else {
                // bus sudah ada, artinya harus ada update
                busIsUpdate.add(it)
                // pindahkan marker bus
                activity.onMarkerMove(marker, it)
            }
        }

        // remove
        activity.busMarker.keys.forEach {
            // jika bus sudah tidak ada pada data terbaru, maka hapus marker bus tsb.
            if (busIsUpdate.none { bus -> bus.imei == it?.key }) {
                // Buses queued for insert are not in busIsUpdate, but they have no key in
                // busMarker yet, so they are never picked here.
                busToRemove.add(it)
            }
        }

        // Removal runs in its own loop instead of inside the keys loop above, so busMarker is not
        // changed while its keys are being iterated.
        busToRemove.forEach { busInfo ->
            val key = activity.busMarker.keys.find { key -> key?.key == busInfo?.key }
            if (key != null) {
                activity.busMarker[key]?.remove()
                activity.busMarker.remove(key)
            }
        }

        if (busToUpdate.isEmpty()) {
            return
        }

        // setiap insert marker bus baru
        val isZoom = (activity.googleMap?.cameraPosition?.zoom ?: 0f) >= 14F
        var bitmapDescriptor: BitmapDescriptor? = null
        // temp starts as the bus stop's color, so a bus with that same color keeps the descriptor
        // built just below without another lookup.
        var temp: String? = activity.busStop.color
        bitmapDescriptor = withContext(Dispatchers.Default){
            markerBitmap(activity,isZoom,temp)
        }
        busToUpdate.forEach { bus ->
            try {
                // pada proses ini dipastikan tidak akan terjadi update/perubahan data/object marker
                // karena sudah dipilah
                // disini hanya insert marker baru saja
                if (temp != bus.color) {
                    // The icon is only looked up again when the color differs from the previous
                    // bus. For colors A, A, B, the second A reuses the first A's descriptor.
                    temp = bus.color
                    val findIcon =
                        if (isZoom) activity.busIconZoom[temp] else activity.busIconNotZoom[temp]
                    if (findIcon != null) {
                        bitmapDescriptor = findIcon
                    } else {
                        val bitmap = async{
                            asyBitmap(activity, isZoom, temp)
                        }.await()
                        if (bitmap != null) {
                            val descriptorFactory =
                                BitmapDescriptorFactory.fromBitmap(bitmap)
                            bitmapDescriptor = descriptorFactory
                            try {
                                // The result is cached under the current zoom bucket only, so the
                                // other bucket still builds its own icon later.
                                if (isZoom) activity.busIconZoom[temp] =
                                    descriptorFactory else activity.busIconNotZoom[temp] =
                                    descriptorFactory
                            } catch (e: ClassCastException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
                // The key stores the resolved color temp together with the bus imei.
                val key = BusColorModel(bus.imei, temp)
                try {
                    val marker = activity.googleMap?.addMarker(
                        bus.toMarkerBus(bitmapDescriptor)
                    )
                    // The tag carries the data the info window reads for this bus.
                    marker?.tag = bus.toBusInfoWindow()
                    activity.busMarker[key] = marker
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so a cancelled update stops quietly instead of showing the
        // failure snackbar.
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        activity.snackBarNegative(
            activity.layoutInflater,
            activity.binding.root,
            activity.resources.getString(R.string.failed_view_bus)
        )
    }
}
