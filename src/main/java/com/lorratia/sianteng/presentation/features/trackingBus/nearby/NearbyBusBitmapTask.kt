package com.lorratia.sianteng.presentation.features.trackingBus.nearby

import android.graphics.Bitmap
import com.lorratia.sianteng.extension.bitmapBus

/**
 * Builds the bus bitmap for the given zoom state and colour, used when re-rendering bus markers
 * on zoom.
 */
internal class NearbyBusBitmapTask(
    private val activity: NearbyBusByStopActivity,
    private val zoom: Boolean,
    private val strColor: String,
) {
    /**
     * Zoom and colour are fixed at construction, so each combination needs its own task.
     */
    operator fun invoke(): Bitmap = activity.bitmapBus(zoom, strColor)
}
