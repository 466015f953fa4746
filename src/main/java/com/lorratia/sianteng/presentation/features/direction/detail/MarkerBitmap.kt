package com.lorratia.sianteng.presentation.features.direction.detail

import com.lorratia.sianteng.extension.markerBusDefault

/**
 * Unlike busBitmap, also hands over the activity's busIconZoom and busIconNotZoom.
 */
suspend fun DirectionDetailActivity.markerBitmap(
    zoom: Boolean,
    color: String
) = markerBusDefault(zoom, color, busIconZoom, busIconNotZoom)
