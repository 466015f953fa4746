/*
 * Holds separate loading flags for routes, bus stops and buses, all false by default.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.state

data class TrackingBusState(
    val routesLoading: Boolean = false,
    val busStopLoading: Boolean = false,
    val busLoading: Boolean = false
)
