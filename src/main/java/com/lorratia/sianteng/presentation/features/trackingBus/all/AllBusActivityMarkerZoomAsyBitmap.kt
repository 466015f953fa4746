/*
 * Forwards the zoom flag and plat to bitmapBus, returning its possibly null Bitmap.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.all

import android.graphics.Bitmap

import com.lorratia.sianteng.extension.bitmapBus

suspend fun AllBusActivity.markerZoomAsyBitmap(zoomIE : Boolean, plat : String) : Bitmap?{
    return bitmapBus(zoomIE,plat)
}
