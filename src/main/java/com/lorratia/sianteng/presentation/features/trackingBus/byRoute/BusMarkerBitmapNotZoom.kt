/*
 * Builds the bus marker bitmap by passing false and the route colour to bitmapBus; result
 * nullable.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.byRoute

import android.graphics.Bitmap
import com.lorratia.sianteng.extension.bitmapBus

internal suspend fun RouteInfoMapActivity.asyBitmapNotZoom(): Bitmap? {
    return bitmapBus(false, route.color)
}
