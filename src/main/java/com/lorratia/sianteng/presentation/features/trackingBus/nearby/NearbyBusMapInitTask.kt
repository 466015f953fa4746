/*
 * Gets the Google Map from the fragment, stores it in activity.googleMap, then applies settings,
 * camera, info-window handling and the bus stop marker, storing that marker in
 * activity.locationMarker. Each later step reads the map through null-safe calls, so the map must
 * be assigned first. Each step has its own try block, so one failure does not skip the steps after
 * it.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.nearby

import androidx.core.os.bundleOf
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.lorratia.sianteng.R
import com.lorratia.sianteng.extension.safetyNavigateBundle
import com.lorratia.sianteng.extension.toMarkerBusStop
import com.lorratia.sianteng.presentation.common.snackBarNegative
import com.lorratia.sianteng.presentation.features.feedback.FeedbackActivity
import com.lorratia.sianteng.util.view.infoWindow.TrackingInfoWindowModel
import com.lorratia.sianteng.util.view.infoWindow.toBusStopInfoWindow
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Initialisation of the Google Map for the nearby-bus-by-stop screen. Awaits the map, turns off
 * the map UI controls, centres on the bus stop, wires the info window and adds the bus stop marker.
 * Shows a snackbar if the bus stop marker cannot be added.
 */
internal suspend fun mapLifecycleTask(
    activity: NearbyBusByStopActivity,
    mapFragment: SupportMapFragment,
    scope: CoroutineScope,
) {
    // Suspends until getMapAsync calls back, then resumes with the map so it is assigned before
    // any step below runs.
    activity.googleMap = suspendCancellableCoroutine { cont ->
        mapFragment.getMapAsync { map -> cont.resume(map) }
    }
    try {
        activity.googleMap?.uiSettings?.apply {
            isMyLocationButtonEnabled = false
            isMapToolbarEnabled = false
            isCompassEnabled = false
        }
    } catch (e: NullPointerException) {
        e.printStackTrace()
    }
    try {
        // Centres on the stop's coordinates at zoom level 14.
        activity.googleMap?.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(activity.busStop.lat, activity.busStop.lng),
                14f
            )
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }

    try {
        activity.googleMap?.setInfoWindowAdapter(activity.trackingInfoWindow)
        // Markers whose tag is not a TrackingInfoWindowModel are ignored. Only a "bus" tag opens
        // feedback, passing the marker's name as "vehicleNumber".
        activity.googleMap?.setOnInfoWindowClickListener { marker ->
            val info = marker.tag as? TrackingInfoWindowModel ?: return@setOnInfoWindowClickListener
            if (info.type == "bus") {
                activity.safetyNavigateBundle(
                    FeedbackActivity(),
                    bundleOf("vehicleNumber" to info.name)
                )
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    // Launched without waiting, so the stop task runs alongside the marker step below rather than
    // before it.
    scope.launch {
        activity.initMapStopTask()
    }

    try {
        // If there is no default bitmap, the function returns with no marker and no snackbar.
        val bitmap = activity.asyBitmapDefault() ?: return
        activity.locationMarker = activity.googleMap?.addMarker(
            activity.busStop.toMarkerBusStop(BitmapDescriptorFactory.fromBitmap(bitmap), true)
        )?.apply {
            // This tag is what the info-window adapter and click listener read.
            tag = activity.busStop.toBusStopInfoWindow(false)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // The snackbar is shown only when adding the marker throws.
        activity.snackBarNegative(
            activity.layoutInflater,
            activity.binding.root,
            activity.resources.getString(R.string.failed_view_halte)
        )
    }
}
