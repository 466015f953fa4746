/*
 * Shows the loading dialog and hides the retry button while routes, bus stops or buses are
 * loading, and dismisses the dialog once none are.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.all

import android.view.View
import com.lorratia.sianteng.databinding.ActivityAllBusBinding
import com.lorratia.sianteng.presentation.features.trackingBus.state.TrackingBusState

internal fun loadingObserved(binding: ActivityAllBusBinding, activity: AllBusActivity, state: TrackingBusState) = if (state.routesLoading || state.busStopLoading || state.busLoading) {
    binding.retryButton.visibility = View.GONE
    activity.loading.show()
} else {
    activity.loading.dismiss()
}.also {
    // After the dialog is shown or dismissed, an open socket is disconnected whenever buses are
    // loading.
    if (state.busLoading) {
        activity.socket?.disconnect()
    }
}
