package com.lorratia.sianteng.presentation.features.trackingBus.byRoute

import android.graphics.Bitmap
import com.lorratia.sianteng.extension.bitmapMyLocation

/**
 * Suspend wrapper that returns whatever bitmapMyLocation builds for the given activity.
 */
private class MyLocationBitmapTask(private val activity: RouteInfoMapActivity) : suspend () -> Bitmap {
    override suspend operator fun invoke(): Bitmap = bitmapMyLocation(activity)
}
