/*
 * Prepares the all-bus map by suspending until the fragment hands over its GoogleMap and storing
 * it in the activity's googleMap property. It then sets controls, padding, a starting camera and
 * info-window handling. A coroutine launched in the given scope keeps watching camera idle events
 * to switch marker detail by zoom. Only after that setup does it request permission and then,
 * after short pauses, ask the view model for routes.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.all

import androidx.core.os.bundleOf
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.ktx.cameraIdleEvents
import com.lorratia.sianteng.R
import com.lorratia.sianteng.extension.safetyNavigateBundle
import com.lorratia.sianteng.presentation.features.feedback.FeedbackActivity
import com.lorratia.sianteng.presentation.features.trackingBus.nearby.NearbyBusByStopActivity
import com.lorratia.sianteng.util.view.infoWindow.TrackingInfoWindowModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun AllBusActivity.mapFragmentSetup(coroutineScope: CoroutineScope, mapFragment: SupportMapFragment){
    // Wait until the GoogleMap is ready.
    googleMap = suspendCancellableCoroutine { continuation ->
        mapFragment.getMapAsync { continuation.resume(it) }
    }
    try {
        googleMap?.uiSettings?.let { uiSettings ->
            uiSettings.isMyLocationButtonEnabled = false
            uiSettings.isMapToolbarEnabled = false
            uiSettings.isCompassEnabled = false
        }
    }catch (e: NullPointerException){
        e.printStackTrace()
    }
    googleMap?.setPadding(
        resources.getDimensionPixelSize(R.dimen.x10dp),
        resources.getDimensionPixelSize(R.dimen.x10dp),
        resources.getDimensionPixelSize(R.dimen.x10dp),
        resources.getDimensionPixelSize(R.dimen.x10dp)
    )

    try{
        googleMap?.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(-7.226469730822667, 109.97053474187851), 7.744455f
            )
        )
    }catch (e: NullPointerException){
        e.printStackTrace()
    }catch (e: IllegalArgumentException){
        e.printStackTrace()
    }catch(e: IllegalStateException){
        e.printStackTrace()
    }catch(e: RuntimeException){
        e.printStackTrace()
    }catch(e: Exception){
        e.printStackTrace()
    }

    try{
        googleMap?.setInfoWindowAdapter(trackingInfoWindow)
        googleMap?.setOnInfoWindowClickListener {
            // Markers whose tag is not a TrackingInfoWindowModel are ignored; the type string
            // picks the destination, and any other type does nothing.
            val infoWindowData = it.tag as? TrackingInfoWindowModel
            infoWindowData?.let{ marker->
                when(marker.type){
                    "busStop" -> {
                        safetyNavigateBundle(
                            NearbyBusByStopActivity(),
                            bundleOf("responseData" to infoWindowData.busStop)
                        )
                    }
                    "bus" -> {
                        // The bus id is kept on the activity before opening the feedback screen,
                        // which receives only the vehicle name.
                        infoWindowBusId = infoWindowData.imei
                        safetyNavigateBundle(
                            FeedbackActivity(),
                            bundleOf("vehicleNumber" to infoWindowData.name)
                        )
                    }
                    else ->{}
                }
            }
        }
    }catch (e: NullPointerException){
        e.printStackTrace()
    }catch (e: IllegalArgumentException){
        e.printStackTrace()
    }catch(e: IllegalStateException){
        e.printStackTrace()
    }catch(e: RuntimeException){
        e.printStackTrace()
    }catch(e: Exception){
        e.printStackTrace()
    }

    // Collection runs for as long as coroutineScope lives, independently of the rest of this
    // function.
    coroutineScope.launch {
        googleMap?.cameraIdleEvents()?.collect{
            try {
                // A missing camera position counts as zoom 0, so 13.9 or null gives
                // markerZoom(false) and 14.0 or more gives true.
                val zoom = googleMap?.cameraPosition?.zoom ?: 0f
                markerZoom(zoom >= 14f)
            }catch (e: IllegalArgumentException){
                e.printStackTrace()
            }
        }
    }



    // Permission is requested only once the map and its listeners exist, and routes are loaded a
    // further 250 ms later.
    delay(100)
    requestPermission()
    delay(250)
    viewModel.routes()
}
