/*
 * Applies one bus stop result to the all-bus screen the same way as the GPS handler: Success draws
 * stop markers through busStopMarker, and Error shows the retry button and a negative snackbar.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.all

import android.view.View
import com.lorratia.sianteng.databinding.ActivityAllBusBinding
import com.lorratia.sianteng.domain.model.BusStop
import com.lorratia.sianteng.presentation.common.snackBarNegative
import com.lorratia.sianteng.util.Resource

internal inline fun busStopsObserved(
    binding: ActivityAllBusBinding,
    activity: AllBusActivity,
    resource: Resource<ArrayList<BusStop>>,
) {
    val isError = resource is Resource.Error
    binding.retryButton.visibility = if (isError) View.VISIBLE else View.GONE

    if (resource is Resource.Success) {
        activity.busStopMarker(resource.data)
    }

    if (isError) {
        // The cast holds because isError was computed from this same resource.
        activity.snackBarNegative(activity.layoutInflater, binding.root, (resource as Resource.Error).message)
    }
}
