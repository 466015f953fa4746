package com.lorratia.sianteng.presentation.features.trackingBus.all

import com.lorratia.sianteng.R
import com.lorratia.sianteng.presentation.common.snackBarWarning
import kotlinx.coroutines.delay

/**
 * Warns with a snackbar that tracking was lost, then after two seconds asks the view model to look
 * up buses again.
 */
suspend fun reconnectSocket(activity: AllBusActivity){
    activity.snackBarWarning(
        layoutInflater = activity.layoutInflater,
        view = activity.binding.root,
        message = activity.resources.getString(R.string.msg_lost_tracking)
    )
    delay(2000)
    activity.viewModel.findBus()
}
