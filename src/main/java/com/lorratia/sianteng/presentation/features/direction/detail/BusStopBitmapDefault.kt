package com.lorratia.sianteng.presentation.features.direction.detail

import com.lorratia.sianteng.extension.bitmapBusStop

/**
 * Same call as busStopBitmap: bitmapBusStop with the given colour.
 */
fun DirectionDetailActivity.busStopBitmapDefault(color: String) = bitmapBusStop(color = color)
