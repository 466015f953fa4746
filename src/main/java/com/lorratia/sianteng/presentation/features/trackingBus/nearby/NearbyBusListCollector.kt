/*
 * Builds the collector that drives the nearby-bus screen from a bus list Resource. Loading may
 * show a shimmer placeholder, success fills the adapter and the map markers, and error clears the
 * list and offers a retry. The activity's shimmerIsLoading flag carries state from one emission to
 * the next.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.nearby

import android.view.View.GONE
import android.view.View.VISIBLE
import com.lorratia.sianteng.R
import com.lorratia.sianteng.data.remote.dto.BusPtis
import com.lorratia.sianteng.data.remote.response.AnyListResponse
import com.lorratia.sianteng.databinding.ActivityNearbyBusByLocationBinding
import com.lorratia.sianteng.presentation.common.snackBarNegative
import com.lorratia.sianteng.util.Resource

internal fun ptisByLatLngHandler(
    binding: ActivityNearbyBusByLocationBinding,
    activity: NearbyBusLocationActivity
): suspend (Resource<AnyListResponse<BusPtis>>) -> Unit = { value ->
    when (value) {
        is Resource.Loading -> {
            binding.retryButton.visibility = GONE
            // The reset and shimmer only run while the flag is true, and error sets it again, so a
            // reload after a success keeps the current list on screen.
            if (activity.shimmerIsLoading) {
                binding.message.setText(R.string.msg_nearby_bus_is_empty)
                binding.imageEmpty.visibility = GONE
                activity.nearbyBusAdapter.clearAdapter()
                binding.shimmer.startShimmer()
                binding.shimmer.visibility = VISIBLE
            }
        }

        is Resource.Success -> {
            if (binding.shimmer.visibility == VISIBLE) {
                binding.shimmer.stopShimmer()
                binding.shimmer.visibility = GONE
            }
            activity.shimmerIsLoading = false
            // A missing reloadTime keeps the activity's previous value.
            activity.reloadTime = value.data.reloadTime ?: activity.reloadTime
            // A null list, or one that is not an ArrayList, adds an empty list instead, and a null
            // or empty result shows the empty image.
            activity.nearbyBusAdapter.addAll(value.data.data as? ArrayList<BusPtis> ?: ArrayList())
            binding.imageEmpty.visibility = if (value.data.data.isNullOrEmpty()) VISIBLE else GONE
            activity.busMarker(value.data.data)
        }

        is Resource.Error -> {
            if (binding.shimmer.visibility == VISIBLE) {
                binding.shimmer.stopShimmer()
                binding.shimmer.visibility = GONE
            }
            activity.shimmerIsLoading = true
            binding.imageEmpty.visibility = GONE
            activity.nearbyBusAdapter.clearAdapter()
            binding.retryButton.visibility = VISIBLE
            activity.snackBarNegative(activity.layoutInflater, binding.root, value.message)
        }
    }
}
