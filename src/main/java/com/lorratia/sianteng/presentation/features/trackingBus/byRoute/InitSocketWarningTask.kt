/*
 * Shows the lost-tracking warning, waits two seconds, then asks the activity to fetch the buses
 * again.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.byRoute

import com.lorratia.sianteng.R
import com.lorratia.sianteng.presentation.common.snackBarWarning
import kotlinx.coroutines.delay

internal suspend fun retrySocket(activity: RouteInfoMapActivity) {
    activity.snackBarWarning(
        activity.layoutInflater,
        activity.binding.root,
        activity.resources.getString(R.string.msg_lost_tracking)
    )
    // Suspends rather than blocks; cancelling the calling scope during the wait skips the retry.
    delay(2000)
    activity.getBus()
}
