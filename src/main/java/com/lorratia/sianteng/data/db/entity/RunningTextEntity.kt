/*
 * Room row holding one text keyed by id; Gson fills text from the JSON key name.
 */
package com.lorratia.sianteng.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity
data class RunningTextEntity(
    @PrimaryKey
    val id: Int = 0,
    @SerializedName("name")
    val text: String?
)
