/*
 * Draws a route result as polylines and, when routes exist, starts the bus stop and bus position
 * requests; an Error instead shows retry and a snackbar.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.all

import android.view.View
import com.lorratia.sianteng.databinding.ActivityAllBusBinding
import com.lorratia.sianteng.domain.model.Route
import com.lorratia.sianteng.presentation.common.snackBarNegative
import com.lorratia.sianteng.util.Resource

internal inline fun routesObserved(
    binding: ActivityAllBusBinding,
    activity: AllBusActivity,
    resource: Resource<ArrayList<Route>>,
) {
    val isError = resource is Resource.Error
    binding.retryButton.visibility = if (isError) View.VISIBLE else View.GONE

    if (resource is Resource.Success) {
        activity.polyline(resource.data)
        if (resource.data.isNotEmpty()) {
            // Stops load only when they are not already a Success, whereas findBus runs for every
            // non-empty route list.
            if (activity.viewModel.busStops.value !is Resource.Success) activity.viewModel.busStops()
            activity.viewModel.findBus()
        }
    }

    if (isError) {
        activity.snackBarNegative(activity.layoutInflater, binding.root, (resource as Resource.Error).message)
    }
}
