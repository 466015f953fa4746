/*
 * Renders each state of the bus-position request on the direction detail screen: loading shows a
 * shimmer, success fills the bus adapter and the map markers, and an error clears the list and
 * offers a retry. The activity's shimmerIsLoading flag links these states. Success turns it off,
 * so later loads leave the current list on screen. An error turns it back on, so the next load
 * clears the list and shows the shimmer again.
 */
package com.lorratia.sianteng.presentation.features.direction.detail

import androidx.core.view.isVisible
import com.lorratia.sianteng.databinding.ActivityDirectionDetailBinding
import com.lorratia.sianteng.data.remote.dto.BusPtis
import com.lorratia.sianteng.data.remote.dto.toDirectionBusGps
import com.lorratia.sianteng.data.remote.response.AnyListResponse
import com.lorratia.sianteng.presentation.common.snackBarNegative
import com.lorratia.sianteng.util.Resource

internal suspend fun ptisObserver(
    binding: ActivityDirectionDetailBinding,
    activity: DirectionDetailActivity,
    resource: Resource<AnyListResponse<BusPtis>>,
) {
    when (resource) {
        is Resource.Loading -> {
            binding.retryButton.isVisible = false
            // Only the first load, or the first load after an error, hides the message, empties
            // the list and starts the shimmer.
            if (activity.shimmerIsLoading) {
                binding.messageBus.isVisible = false
                activity.busAdapter.clearAdapter()
                binding.shimmerBus.startShimmer()
                binding.shimmerBus.isVisible = true
            }
        }
        is Resource.Success -> {
            if (binding.shimmerBus.isVisible) {
                binding.shimmerBus.stopShimmer()
                binding.shimmerBus.isVisible = false
            }
            activity.shimmerIsLoading = false
            // A null reloadTime in the response keeps the activity's previous value.
            activity.reloadTime = resource.data.reloadTime ?: activity.reloadTime

            // Keep the currently selected bus selected after the list is refreshed
            val busGpsList = resource.data.data.toDirectionBusGps(
                activity.busAdapter.items.firstOrNull { it.selected == true }?.imei,
                activity.stopStartData?.corridor,
            ).also { activity.busAdapter.addAll(it) }

            // The empty message follows the converted list, not the raw response.
            binding.messageBus.isVisible = busGpsList.isEmpty()

            // Markers are built from the raw response data, not from the converted adapter items.
            activity.busMarker(resource.data.data)
        }
        is Resource.Error -> {
            if (binding.shimmerBus.isVisible) {
                binding.shimmerBus.stopShimmer()
                binding.shimmerBus.isVisible = false
            }
            activity.shimmerIsLoading = true
            binding.messageBus.isVisible = false
            activity.busAdapter.clearAdapter()
            binding.retryButton.isVisible = true
            activity.snackBarNegative(activity.layoutInflater, binding.root, resource.message)
        }
    }
}
