/*
 * Parcelable Room row for a named place; AddressPlaceDao ranks rows by millis.
 */
package com.lorratia.sianteng.data.db.entity

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity
data class AddressPlaceEntity(
    @PrimaryKey
    val id: Double = 0.0,
    val lat: Double,
    val lng: Double,
    val name: String,
    val address: String = "",
    var millis: Long = 0
) : Parcelable
