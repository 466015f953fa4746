/*
 * Suspending activity extension that returns the nullable Bitmap produced by bitmapMyLocation.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.nearby

import android.graphics.Bitmap
import com.lorratia.sianteng.extension.bitmapMyLocation

suspend fun NearbyBusLocationActivity.myLocationBitmap(): Bitmap? {
    return bitmapMyLocation()
}
