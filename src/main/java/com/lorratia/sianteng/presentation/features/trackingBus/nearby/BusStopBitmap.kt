/*
 * Builds the default bus stop marker bitmap, tinted with the current bus stop's color.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.nearby

import android.graphics.Bitmap
import com.lorratia.sianteng.extension.bitmapBusStop

fun NearbyBusByStopActivity.asyBitmapDefault(): Bitmap? =
    bitmapBusStop(color = busStop.color)
