package com.lorratia.sianteng.data.db.entity

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "name" carries the text shown here.
 */
data class RunningTextEntity(
    val id: Int = 0,
    @SerializedName("name")
    val text: String?
)
