/*
 * Holds one place's data as parsed from JSON, with every field nullable and the place_id key
 * mapped to id.
 */
package com.lorratia.sianteng.data.remote.dto

import com.google.gson.annotations.SerializedName

data class AddressPlaceDto(
    @SerializedName("place_id") val id: Double?,
    val lat: Double?,
    val lng: Double?,
    val name: String?,
    val country : String?,
    val street: String?,
    val city: String?,
    val state: String?,
)
