package com.lorratia.sianteng.presentation.features.direction.detail

import com.lorratia.sianteng.extension.bitmapBus

/**
 * Passes this activity, zoom and color to bitmapBus unchanged.
 */
suspend fun DirectionDetailActivity.asyBitmap(
    zoom: Boolean,
    color: String
) = bitmapBus(this, zoom, color)
