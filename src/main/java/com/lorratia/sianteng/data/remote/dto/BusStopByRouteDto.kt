/*
 * Gson response pairing a route polyline with its stops, which are read from the JSON key route.
 */
package com.lorratia.sianteng.data.remote.dto

import com.google.gson.annotations.SerializedName
import com.lorratia.sianteng.data.db.entity.BusStopEntity

data class BusStopByRouteDto(
    val polyline: String?,
    @SerializedName("route")
    val busStops: List<BusStopEntity>? = null
)
