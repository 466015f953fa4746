/*
 * Same as the non-zoom builder, but passes true to bitmapBus with the route colour.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.byRoute

import android.graphics.Bitmap
import com.lorratia.sianteng.extension.bitmapBus

internal suspend fun RouteInfoMapActivity.asyBitmapZoom(): Bitmap? {
    return bitmapBus(true, route.color)
}
