/*
 * Suspending wrapper that returns whatever bitmap bitmapMyLocation produces for the activity,
 * possibly null.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.byRoute

import android.graphics.Bitmap
import com.lorratia.sianteng.extension.bitmapMyLocation

internal suspend fun asyBitmap(activity: RouteInfoMapActivity): Bitmap? = activity.bitmapMyLocation()
