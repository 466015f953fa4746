/*
 * Builds a suspend handler that maps each Resource state of a nearby-bus list request onto the
 * NearbyBusByStopActivity screen. Loading, Success and Error each toggle the shimmer, empty image,
 * retry button and adapter, and they share the activity's shimmerIsLoading flag: Success clears it
 * and Error sets it, deciding whether the next Loading shows the shimmer.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.nearby

import android.view.View
import com.lorratia.sianteng.data.remote.dto.BusPtis
import com.lorratia.sianteng.data.remote.response.AnyListResponse
import com.lorratia.sianteng.databinding.ActivityNearbyBusByStopBinding
import com.lorratia.sianteng.presentation.common.snackBarNegative
import com.lorratia.sianteng.util.Resource

fun ptisSubscriber(
    binding: ActivityNearbyBusByStopBinding,
    activity: NearbyBusByStopActivity
): suspend (Resource<AnyListResponse<BusPtis>>) -> Unit = { resource ->
    when (resource) {
        is Resource.Loading -> {
            binding.retryButton.visibility = View.GONE
            // Only the first load, or a load after an error, clears the list and shows the
            // shimmer; reloads after a success keep the current buses on screen.
            if (activity.shimmerIsLoading) {
                binding.imageEmpty.visibility = View.GONE
                activity.nearbyBusAdapter.clearAdapter()
                binding.shimmer.startShimmer()
                binding.shimmer.visibility = View.VISIBLE
            }
        }

        is Resource.Success -> {
            if (binding.shimmer.visibility == View.VISIBLE) {
                binding.shimmer.stopShimmer()
                binding.shimmer.visibility = View.GONE
            }
            activity.shimmerIsLoading = false
            // A response without reloadTime keeps the previous interval.
            activity.reloadTime = resource.data.reloadTime ?: activity.reloadTime
            if (!resource.data.data.isNullOrEmpty()) {
                binding.imageEmpty.visibility = View.GONE
                activity.nearbyBusAdapter.addAll(resource.data.data as ArrayList<BusPtis>)
                activity.setAlert(resource.data.data)
            } else {
                activity.nearbyBusAdapter.clearAdapter()
                binding.imageEmpty.visibility = View.VISIBLE
            }
            // Markers are refreshed even when the list is empty or null.
            activity.busMarker(resource.data.data)
        }

        is Resource.Error -> {
            if (binding.shimmer.visibility == View.VISIBLE) {
                binding.shimmer.stopShimmer()
                binding.shimmer.visibility = View.GONE
            }
            // Re-arms the shimmer so the next Loading state clears the list and shows the
            // placeholder again.
            activity.shimmerIsLoading = true
            binding.imageEmpty.visibility = View.GONE
            activity.nearbyBusAdapter.clearAdapter()
            binding.retryButton.visibility = View.VISIBLE
            activity.snackBarNegative(
                activity.layoutInflater,
                binding.root,
                resource.message
            )
        }
    }
}
