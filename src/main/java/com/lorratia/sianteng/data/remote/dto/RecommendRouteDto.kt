/*
 * Gson-parsed recommended route: its stop list, the start walk, main and end walk polylines, plus
 * distance, time, speed and eta.
 */
package com.lorratia.sianteng.data.remote.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lorratia.sianteng.data.db.entity.BusStopEntity
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parceling code, so the nested BusStopEntity and RecommendRoutePath
 * values must be Parcelable too.
 */
@Parcelize
data class RecommendRouteDto(
    val name: String?,
    @SerializedName("route_shel")
    val busStops: List<BusStopEntity>?,
    @SerializedName("polyline_walk1")
    val polylineWalkStart: List<RecommendRoutePath>?,
    val polyline: List<RecommendRoutePath>?,
    @SerializedName("polyline_walk2")
    val polylineWalkEnd: List<RecommendRoutePath>?,
    @SerializedName("distkm")
    val distance: Double?,
    @SerializedName("timemin")
    val time: Double?,
    val speed: Double?,
    val eta: Double?
) : Parcelable
