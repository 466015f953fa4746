package com.lorratia.sianteng.presentation.features.trackingBus.nearby

import android.graphics.Bitmap
import com.lorratia.sianteng.extension.bitmapBus

/**
 * Builds the bus bitmap for the given zoom state and colour, used when re-rendering bus markers
 * on zoom.
 */
internal fun asyBitmap(
    activity: NearbyBusByStopActivity,
    zoom: Boolean,
    strColor: String?,
): Bitmap? = activity.bitmapBus(zoom, strColor)
