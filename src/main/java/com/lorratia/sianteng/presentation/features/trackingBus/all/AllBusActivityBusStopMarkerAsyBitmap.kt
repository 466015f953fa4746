/*
 * Renders one bus stop as a small Bitmap colored by that stop's color, using bitmapBusStop.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.all

import android.graphics.Bitmap

import com.lorratia.sianteng.domain.model.BusStop
import com.lorratia.sianteng.extension.bitmapBusStop
import com.lorratia.sianteng.extension.sizeBusStopMarkerSmall

internal suspend fun AllBusActivity.asyBitmap(stop: BusStop): Bitmap? {
    // Both size arguments use the same small marker size, so only the color varies between stops.
    return bitmapBusStop(
        sizeBusStopMarkerSmall(),
        sizeBusStopMarkerSmall(),
        stop.color
    )
}
