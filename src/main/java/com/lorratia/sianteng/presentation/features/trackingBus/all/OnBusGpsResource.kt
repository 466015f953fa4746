/*
 * Applies one bus GPS result to the all-bus screen: Success passes its list to the activity's
 * busMarker, while Error shows the retry button and a negative snackbar carrying the error
 * message.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.all

import android.view.View
import com.lorratia.sianteng.data.remote.dto.BusGps
import com.lorratia.sianteng.databinding.ActivityAllBusBinding
import com.lorratia.sianteng.presentation.common.snackBarNegative
import com.lorratia.sianteng.util.Resource

internal inline fun findBusObserved(
    binding: ActivityAllBusBinding,
    activity: AllBusActivity,
    resource: Resource<ArrayList<BusGps>>,
) {
    val isError = resource is Resource.Error
    // Every non-Error state hides the retry button again.
    binding.retryButton.visibility = if (isError) View.VISIBLE else View.GONE

    if (resource is Resource.Success) {
        activity.busMarker(resource.data)
    }

    if (isError) {
        activity.snackBarNegative(activity.layoutInflater, binding.root, (resource as Resource.Error).message)
    }
}
