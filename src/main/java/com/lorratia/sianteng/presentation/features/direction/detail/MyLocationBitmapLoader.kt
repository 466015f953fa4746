/*
 * Returns the activity's my-location bitmap from the bitmapMyLocation extension; the result may be
 * null.
 */
package com.lorratia.sianteng.presentation.features.direction.detail

import android.graphics.Bitmap
import com.lorratia.sianteng.extension.bitmapMyLocation

class MyLocationBitmapLoader(private val activity: DirectionDetailActivity) {
    fun load(): Bitmap? = activity.bitmapMyLocation()
}
