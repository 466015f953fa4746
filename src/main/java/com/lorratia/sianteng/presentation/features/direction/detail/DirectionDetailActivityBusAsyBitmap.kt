package com.lorratia.sianteng.presentation.features.direction.detail

import android.graphics.Bitmap

import com.lorratia.sianteng.extension.bitmapBus

private suspend fun DirectionDetailActivity.busAsyBitmap(
    zoom: Boolean,
    color: String,
    ):
        Bitmap {
    // The activity itself goes first, followed by zoom and color unchanged.
    return bitmapBus(
        this,
        zoom,
        color,
    )
}
