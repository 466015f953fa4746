/*
 * Forwards the zoom flag and a nullable color to bitmapBus, returning a bus Bitmap or null.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.all

import android.graphics.Bitmap

import com.lorratia.sianteng.extension.bitmapBus

internal suspend fun AllBusActivity.busBitmap(
    zoom: Boolean,
    color: String?
): Bitmap? {
    return bitmapBus(zoom, color)
}
