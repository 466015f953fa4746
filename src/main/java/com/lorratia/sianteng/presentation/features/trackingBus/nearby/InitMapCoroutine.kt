/*
 * Suspends until the map fragment yields its GoogleMap and stores it in the activity's googleMap.
 * It then sets up the UI controls, padding, starting camera, info-window adapter and click
 * handling. Each setup block catches and prints its own exceptions, so a failing step does not
 * stop the next one. Finally it collects camera-idle events on the passed scope and, after a short
 * delay, requests location permission.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.nearby

import androidx.core.os.bundleOf
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.ktx.awaitMap
import com.google.maps.android.ktx.cameraIdleEvents
import com.lorratia.sianteng.extension.safetyNavigateBundle
import com.lorratia.sianteng.presentation.features.feedback.FeedbackActivity
import com.lorratia.sianteng.util.view.infoWindow.TrackingInfoWindowModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun NearbyBusLocationActivity.collectMap(lifecycleScope: CoroutineScope, map: SupportMapFragment) {

    // Suspends until the fragment's map is ready; all setup below reaches googleMap only through
    // safe calls, so a null map skips it.
    googleMap = map.awaitMap()

    // Map is ready
    try {
        googleMap?.uiSettings?.let { ui ->
            ui.isMyLocationButtonEnabled = false
            ui.isMapToolbarEnabled = false
            ui.isCompassEnabled = false
        }

    } catch (exc: NullPointerException) {
        exc.printStackTrace()
    }

    try {
        // The bottom edge takes paddingBottomExpanded while the other three sides share
        // paddingMap.
        googleMap?.setPadding(paddingMap, paddingMap, paddingMap, paddingBottomExpanded)
        googleMap?.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    -7.226469730822667, 109.97053474187851
                ),
                7.744455f
            )
        )
    } catch (exc: NullPointerException) {
        exc.printStackTrace()
    } catch (exc: IllegalArgumentException) {
        exc.printStackTrace()
    } catch (exc: IllegalStateException) {
        exc.printStackTrace()
    } catch (exc: RuntimeException) {
        exc.printStackTrace()
    } catch (exc: Exception) {
        exc.printStackTrace()
    }

    /** VIEW INFO WINDOW */
    try {
        googleMap?.setInfoWindowAdapter(trackingInfoWindow)
        googleMap?.setOnInfoWindowClickListener {
            // The safe cast skips markers whose tag is not a TrackingInfoWindowModel; only models
            // of type "bus" open FeedbackActivity, passing their name as vehicleNumber.
            val model = it.tag as? TrackingInfoWindowModel
            if (model != null) {
                if (model.type == "bus") {
                    safetyNavigateBundle(
                        FeedbackActivity(), bundleOf(
                            "vehicleNumber" to model.name,
                        )
                    )
                }
            }
        }
    } catch (exc: NullPointerException) {
        exc.printStackTrace()
    } catch (exc: IllegalArgumentException) {
        exc.printStackTrace()
    } catch (exc: IllegalStateException) {
        exc.printStackTrace()
    } catch (exc: RuntimeException) {
        exc.printStackTrace()
    } catch (exc: Exception) {
        exc.printStackTrace()
    }

    // Set up event listener.
    lifecycleScope.launch {
        // Launched separately because collect suspends while the event flow stays active, which
        // would otherwise hold back the permission request below.
        googleMap?.cameraIdleEvents()?.collect(CameraIdleCollector(this@collectMap))
    }

    // Permission
    delay(100)
    requestPermission()
}
