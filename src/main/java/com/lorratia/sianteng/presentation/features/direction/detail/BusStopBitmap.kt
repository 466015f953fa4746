/*
 * Extension on DirectionDetailActivity returning bitmapBusStop's result for the given colour.
 */
package com.lorratia.sianteng.presentation.features.direction.detail

import com.lorratia.sianteng.extension.bitmapBusStop

fun DirectionDetailActivity.asyBitmap(color: String) = bitmapBusStop(color = color)
