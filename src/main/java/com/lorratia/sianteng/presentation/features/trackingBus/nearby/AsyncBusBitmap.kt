/*
 * Suspending activity extension that returns bitmapBus's possibly null Bitmap for the given zoom
 * flag and color.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.nearby

import android.graphics.Bitmap
import com.lorratia.sianteng.extension.bitmapBus

suspend fun NearbyBusLocationActivity.asyncBusBitmap(
    zoom: Boolean,
    color: String
): Bitmap? {
    return bitmapBus(zoom, color)
}
