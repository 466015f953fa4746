/*
 * Returns the activity's destination bitmap from the bitmapDestination extension; the result may
 * be null.
 */
package com.lorratia.sianteng.presentation.features.direction.detail

import android.graphics.Bitmap
import com.lorratia.sianteng.extension.bitmapDestination

class DestinationBitmapLoader(private val activity: DirectionDetailActivity) {
    fun load(): Bitmap? = activity.bitmapDestination()
}
