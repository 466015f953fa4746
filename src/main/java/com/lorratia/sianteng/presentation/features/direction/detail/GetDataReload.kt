/*
 * After an optional reloadTime wait, requests ptisByBusStop for the start stop's id; a null stop
 * or id skips the request.
 */
package com.lorratia.sianteng.presentation.features.direction.detail

import kotlinx.coroutines.delay

suspend fun loadRouteData(
    isDelay: Boolean,
    activity: DirectionDetailActivity
) {
    if(isDelay) delay(activity.reloadTime)

    activity.stopStartData?.let {
        it.id?.let { id ->
            activity.viewModel.ptisByBusStop(id)
        }
    }
}
