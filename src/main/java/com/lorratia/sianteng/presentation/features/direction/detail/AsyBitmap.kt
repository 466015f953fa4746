package com.lorratia.sianteng.presentation.features.direction.detail

import com.lorratia.sianteng.extension.bitmapBus

/**
 * Passes zoom and color to this activity's bitmapBus unchanged.
 */
suspend fun DirectionDetailActivity.busBitmap(
    zoom: Boolean,
    color: String
) = bitmapBus(zoom, color)
