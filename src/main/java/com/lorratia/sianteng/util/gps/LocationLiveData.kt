/*
 * Exposes the device location as LiveData that polls the fused location provider only while it has
 * active observers. onActive publishes the last known location, if there is one, and starts
 * periodic updates; onInactive stops them, so no updates run while nothing is watching. The
 * companion request is shared with GpsUtils so the settings check matches these updates.
 */
package com.lorratia.sianteng.util.gps

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import androidx.annotation.RequiresPermission
import androidx.lifecycle.LiveData
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

class LocationLiveData(context: Context) : LiveData<Location>() {

    // VARIABLES
    private var fusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

    /**
     * Each location in a batch is set in order, so the newest one is the value left for observers.
     */
    private val locationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            for (location in result.locations) {
                setLocationData(location)
            }
        }
    }
    companion object {
        /**
         * Asks for updates every 10 s, no faster than every 5 s, at high accuracy.
         */
        val locationRequest: LocationRequest = LocationRequest.create().apply {
            interval = 10000
            fastestInterval = 5000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }

    // OVERRIDES
    override fun onInactive() {
        super.onInactive()
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    @RequiresPermission(allOf = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION])
    override fun onActive() {
        super.onActive()
        // lastLocation may be null; in that case nothing is published until the first periodic
        // update.
        fusedLocationClient.lastLocation.addOnSuccessListener {
            it?.also { location ->
                setLocationData(location)
            }
        }
        startLocationUpdates()
    }

    /**
     * The permission is covered by the annotation on onActive, its only caller.
     */
    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        // Callbacks run on the main looper, which the value setter in setLocationData requires.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
    }

    private fun setLocationData(location: Location) {
        value = location
    }
}
