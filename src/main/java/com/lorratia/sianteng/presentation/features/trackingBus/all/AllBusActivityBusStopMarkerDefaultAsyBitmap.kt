/*
 * Makes the same small bus-stop bitmap as asyBitmap, colored from the BusStop passed as firstData,
 * so both helpers make the identical call for a given stop.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.all

import android.graphics.Bitmap

import com.lorratia.sianteng.domain.model.BusStop
import com.lorratia.sianteng.extension.bitmapBusStop
import com.lorratia.sianteng.extension.sizeBusStopMarkerSmall

internal suspend fun AllBusActivity.asyBitmapDefault(firstData: BusStop): Bitmap? {
    return bitmapBusStop(
        sizeBusStopMarkerSmall(),
        sizeBusStopMarkerSmall(),
        firstData.color
    )
}
