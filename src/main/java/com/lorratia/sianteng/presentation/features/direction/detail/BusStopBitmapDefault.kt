package com.lorratia.sianteng.presentation.features.direction.detail

import com.lorratia.sianteng.extension.bitmapBusStop

/**
 * Same call as asyBitmap: bitmapBusStop with the given colour.
 */
fun DirectionDetailActivity.asyBitmapDefault(color: String) = bitmapBusStop(color = color)
