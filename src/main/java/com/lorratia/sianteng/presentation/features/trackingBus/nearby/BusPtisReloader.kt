/*
 * Waits activity.reloadTime when asked, then has the view model reload buses for the current bus
 * stop id.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.nearby

import kotlinx.coroutines.delay

suspend fun getDataTask(
    isDelay: Boolean,
    activity: NearbyBusByStopActivity
) {
    if (isDelay) delay(activity.reloadTime)
    activity.viewModel.ptisByBusStop(activity.busStop.id)
}
