/*
 * Prepares the route map once the fragment delivers its GoogleMap: it hides built-in controls,
 * sets padding and a starting camera, and wires info-window and marker listeners that navigate or
 * toggle bus selection. A coroutine in the given scope then reacts to camera idle events, and the
 * function ends by requesting permission, drawing route.pointsA and calling reloadApi, in that
 * order.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.byRoute

import androidx.core.os.bundleOf
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.ktx.awaitMap
import com.google.maps.android.ktx.cameraIdleEvents
import com.lorratia.sianteng.extension.safetyNavigateBundle
import com.lorratia.sianteng.presentation.features.feedback.FeedbackActivity
import com.lorratia.sianteng.presentation.features.trackingBus.nearby.NearbyBusByStopActivity
import com.lorratia.sianteng.util.view.infoWindow.TrackingInfoWindowModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun RouteInfoMapActivity.initMapBlock(scope: CoroutineScope, mapFragment: SupportMapFragment) {
    // Suspends until the map is ready; every later step reads the stored googleMap property, not a
    // local.
    googleMap = mapFragment.awaitMap()
    try {
        if (googleMap?.uiSettings != null) {
            googleMap?.uiSettings?.isMyLocationButtonEnabled = false
            googleMap?.uiSettings?.isMapToolbarEnabled = false
            googleMap?.uiSettings?.isCompassEnabled = false
        }
    } catch (e: NullPointerException) {
        e.printStackTrace()
    }
    try {
        googleMap?.setPadding(paddingMap, paddingMap, paddingMap, paddingBottomExpanded)
        // Fixed starting view at zoom 7.74, below the 14 threshold checked in the camera-idle
        // collector.
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(-7.226469730822667, 109.97053474187851), 7.744455f))
    } catch (e: NullPointerException) {
        e.printStackTrace()
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
    } catch (e: IllegalStateException) {
        e.printStackTrace()
    } catch (e: RuntimeException) {
        e.printStackTrace()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    try {
        googleMap?.setInfoWindowAdapter(trackingInfoWindow)
        googleMap?.setOnInfoWindowClickListener { marker ->
            when (val item = marker.tag) {
                is TrackingInfoWindowModel -> {
                    // The tag's type string picks the action: "busStop" opens the nearby-bus
                    // screen with its stop, "bus" records the IMEI and opens feedback with the
                    // vehicle name, and other tags or types do nothing.
                    when (item.type) {
                        "busStop" -> safetyNavigateBundle(NearbyBusByStopActivity(), bundleOf("responseData" to item.busStop))
                        "bus" -> {
                            infoWindowBusId = item.imei
                            safetyNavigateBundle(FeedbackActivity(), bundleOf("vehicleNumber" to item.name))
                        }
                        else -> return@setOnInfoWindowClickListener
                    }
                }
                else -> return@setOnInfoWindowClickListener
            }
        }
        googleMap?.setOnInfoWindowCloseListener { marker ->
            marker.updateSelectedBus(false)
        }
        googleMap?.setOnMarkerClickListener { marker ->
            marker.updateSelectedBus(true)
            // Returning false keeps the map's default click handling, so the info window still
            // opens.
            false
        }
    } catch (e: NullPointerException) {
        e.printStackTrace()
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
    } catch (e: IllegalStateException) {
        e.printStackTrace()
    } catch (e: RuntimeException) {
        e.printStackTrace()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    scope.launch {
        googleMap?.let { map ->
            map.cameraIdleEvents().collect {
                try {
                    // Elvis binds tighter than >=, so a null zoom counts as 0 and gives false;
                    // zoom 15 gives true, 10 gives false.
                    markerZoom(googleMap?.cameraPosition?.zoom ?: 0f >= 14f)
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }
            }
        }
    }
    delay(100)
    requestPermission()
    delay(250)
    polyline(route.pointsA)
    reloadApi()
}
