/*
 * Moves the camera to fit bounds with zero padding, and does nothing when googleMap is null.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.all

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds

suspend fun AllBusActivity.moveCamera(bounds : LatLngBounds.Builder){
    try {
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(),0))
    }catch (illegalStateEx : IllegalStateException){
        illegalStateEx.printStackTrace()
    }
}
