/*
 * Holds one LocationLiveData per view model so observers reuse it across configuration changes.
 */
package com.lorratia.sianteng.util.gps

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class LocationViewModel(application: Application) : AndroidViewModel(application) {
    private val _locationData = LocationLiveData(application)
    fun locationData() = _locationData
}
