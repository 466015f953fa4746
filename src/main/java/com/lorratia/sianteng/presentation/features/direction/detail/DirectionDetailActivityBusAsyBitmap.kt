package com.lorratia.sianteng.presentation.features.direction.detail

import android.graphics.Bitmap

import com.lorratia.sianteng.extension.bitmapBus

private suspend fun DirectionDetailActivity.busAsyBitmap(
    zoom: Boolean,
    color: String,
    ):
        Bitmap? {
    // Zoom and color go to the activity's bitmapBus unchanged.
    return bitmapBus(
        zoom,
        color,
    )
}
