package com.lorratia.sianteng.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Also serves as a Gson model; the JSON keys differ from the Room column names, which follow the
 * field names.
 */
@Entity
data class BannerImageEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    @SerializedName("banner")
    val image: String?,
    @SerializedName("link_redirect")
    val redirect: String?,
    @SerializedName("iswebview")
    val isWebView: Int?
)
