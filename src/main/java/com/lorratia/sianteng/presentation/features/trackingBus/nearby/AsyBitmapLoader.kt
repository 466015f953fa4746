/*
 * Suspending helper on the activity that passes zoom and color unchanged to bitmapBus and returns
 * its nullable bitmap.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.nearby

import android.graphics.Bitmap

import com.lorratia.sianteng.extension.bitmapBus

internal suspend fun NearbyBusByStopActivity.loadAsyBitmap(
  zoom: Boolean,
  color: String,
): Bitmap? {
  return bitmapBus(
    zoom,
    color,
  )
}
