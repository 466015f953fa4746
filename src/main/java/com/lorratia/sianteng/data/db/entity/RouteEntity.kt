/*
 * Stores one route as a Room row keyed by an integer id that defaults to 0. Gson fills it from
 * JSON through the SerializedName keys, and number is its only var, so it can change after
 * loading.
 */
package com.lorratia.sianteng.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity
data class RouteEntity(
    @PrimaryKey
    val id: Int = 0,
    @SerializedName("urut")
    var number: Int? = 0,
    @SerializedName("kor")
    val corridor: String?,
    val toward: String?,
    val origin: String?,
    val pref: String?,
    val color: String?,
    @SerializedName("points_a")
    val pointsA: String?,
    @SerializedName("points_b")
    val pointsB: String?,
    @SerializedName("jam_operasional")
    val ops: String?,
    @SerializedName("jumlah_bis")
    val totalBus: String?,
    @SerializedName("jumlah_halte")
    val totalStop: String?
)
