package com.lorratia.sianteng.presentation.features.trackingBus.nearby

import kotlinx.coroutines.delay

class ReloadDataAction(private val isDelay : Boolean, private val activity: NearbyBusLocationActivity) {

    suspend operator fun invoke(){
        // With isDelay set, this waits reloadTime first; with no user marker, no request is made.
        if(isDelay) delay(activity.reloadTime)
        val latLng = activity.myMarker?.position
        if (latLng != null)
            activity.viewModel.ptisByLatLng(latLng.latitude.toString(), latLng.longitude.toString())
    }

}
