/*
 * Room row stored in the table ticket_city rather than one named after the class; Gson fills the
 * primary key from id_koridor, so that JSON field decides row identity.
 */
package com.lorratia.sianteng.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "ticket_city")
data class TicketCityEntity(
    @PrimaryKey
    @SerializedName("id_koridor")
    val id: Int = 0,
    @SerializedName("nama_kota")
    val city: String?,
    @SerializedName("koridor")
    val corridor: String?,
    @SerializedName("rute")
    val route: String?,
    val color: String?
)
