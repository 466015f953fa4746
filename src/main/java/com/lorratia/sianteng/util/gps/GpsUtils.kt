/*
 * Checks whether GPS is on and, if it is not, asks Google Play services to show the system dialog
 * that turns location on, reporting progress through an OnGpsListener. The constructor builds a
 * settings request from the shared LocationLiveData request, so the check matches what location
 * updates need. turnOnGps reports Disable before the asynchronous settings check, then Enable on
 * success or Unavailable when settings cannot be changed here. When a resolution dialog is shown,
 * its result goes to the hosting activity with request code GPS_REQUEST rather than to the
 * listener.
 */
package com.lorratia.sianteng.util.gps

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.IntentSender
import android.location.LocationManager
import androidx.annotation.RequiresPermission
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject
import timber.log.Timber

/**
 * Injected with the activity context so that the settings dialog and the task listeners can be
 * tied to that activity.
 */
class GpsUtils @Inject constructor (
    @ActivityContext private val context: Context
) {
    // VARIABLES
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
    private val settingsClient: SettingsClient = LocationServices.getSettingsClient(context)
    /**
     * Built once in init and reused by every turnOnGps call.
     */
    private var locationSettingsRequest : LocationSettingsRequest? = null

    init {
        val builder = LocationSettingsRequest.Builder().addLocationRequest(LocationLiveData.locationRequest)
        builder.setAlwaysShow(true) // show the settings dialog whenever GPS is off
        locationSettingsRequest = builder.build()
    }

    /**
     * Callers must hold both location permissions. Any exception thrown before the asynchronous
     * check is caught below and reported as Unavailable.
     */
    @RequiresPermission(allOf = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION])
    fun turnOnGps(onGpsListener: OnGpsListener?): Any? = try {
        // A null location manager and a disabled provider both fall through to the settings check.
        if(locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true) {
            onGpsListener?.onGpsListener(GpsEvent.Enable)
        } else {
            // Disable is sent first, so one call may deliver Disable and then Enable. Without an
            // Activity context, nothing else happens after this.
            onGpsListener?.onGpsListener(GpsEvent.Disable)

            (context as? Activity)?.let { activity ->
                locationSettingsRequest?.let { request ->
                    settingsClient.checkLocationSettings(request).addOnSuccessListener(activity) {
                        // Play services found that current settings already satisfy the
                        // high-accuracy request, even though the GPS provider looked off.
                        onGpsListener?.onGpsListener(GpsEvent.Enable)
                    }.addOnFailureListener(activity) { ex ->
                        try {
                            // A failure that is not an ApiException gives a null code and matches
                            // no branch; other status codes are also ignored, so the listener gets
                            // no further event.
                            when ((ex as? ApiException)?.statusCode) {
                                // Shows the system dialog; the user's answer arrives in the
                                // activity's onActivityResult with GPS_REQUEST (1101), not through
                                // the listener.
                                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                                    (ex as? ResolvableApiException)?.startResolutionForResult(
                                        activity,
                                        GPS_REQUEST
                                    )
                                } catch (e: IntentSender.SendIntentException) {
                                    Timber.tag("GpsUtils")
                                        .i("PendingIntent unable to execute request.")
                                } catch (e: ActivityNotFoundException) {
                                    Timber.tag("GpsUtils")
                                        .i("No Activity found to handle null.")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                // The device cannot offer the needed settings through a dialog, so
                                // the listener is told Unavailable.
                                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                                    Timber.tag("GpsUtils")
                                        .i("Location settings are inadequate and can't be fixed here. Fix in Settings.")
                                    onGpsListener?.onGpsListener(GpsEvent.Unavailable)
                                }
                            }
                        } catch (e: ClassCastException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        "${e.message}"
        // Reached only by exceptions thrown synchronously, before any listener was attached to the
        // settings task.
        onGpsListener?.onGpsListener(GpsEvent.Unavailable)
    }

    companion object {
        /**
         * Request code the hosting activity matches in onActivityResult to recognise the answer
         * from the GPS dialog.
         */
        const val GPS_REQUEST = 1101
    }
}
