/*
 * Holds one bus's tracking record parsed from JSON, with short keys such as kor and dist_shel
 * renamed to clearer properties.
 */
package com.lorratia.sianteng.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Only speed and selected are mutable, so they can change after parsing; selected defaults to
 * false when it is left out of a Kotlin constructor call.
 */
data class BusGps(

    val id: String?,
    val imei: String?,
    val ip: String?,
    val angle: Float?,
    @SerializedName("dist_shel") val distShelter: String?,
    @SerializedName("dt_server") val dtServer: String?,
    @SerializedName("dt_tracker") val dtTracker: String?,
    @SerializedName("kor") val corridor: String?,
    val lat: Double?,
    val lng: Double?,
    val name: String?,
    @SerializedName("plate_number") val plateNumber: String?,
    var speed: String?,
    val toward: String?,
    var selected: Boolean? = false,
)
