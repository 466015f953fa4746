/*
 * Returns whatever Bitmap bitmapMyLocation yields for this activity, possibly null.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.all

import android.graphics.Bitmap

import com.lorratia.sianteng.extension.bitmapMyLocation

suspend fun AllBusActivity.myLocationBitmap() : Bitmap? = bitmapMyLocation()
