/*
 * Lets the activity get a nullable Bitmap by passing its zoom flag and colour straight to
 * bitmapBus.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.nearby

import android.graphics.Bitmap

import com.lorratia.sianteng.extension.bitmapBus

internal fun NearbyBusLocationActivity.asyBitmap(
    zoom: Boolean,
    color: String?
): Bitmap? =
    bitmapBus(zoom, color)
