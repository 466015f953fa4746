package com.lorratia.sianteng.presentation.features.trackingBus.nearby

import kotlinx.coroutines.delay

class BusPtisReloader(
    private val isDelay: Boolean,
    private val activity: NearbyBusByStopActivity
) {
    suspend fun reload() {
        // With isDelay set, the request waits reloadTime first.
        if (isDelay) delay(activity.reloadTime)
        activity.viewModel.ptisByBusStop(activity.busStop.id)
    }
}
