/*
 * Room row for one social media entry; Gson fills url and icon from the social_media_link and
 * social_media_icon keys.
 */
package com.lorratia.sianteng.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity
data class SocialMediaEntity(
    @PrimaryKey
    val id: Int = 0,
    @SerializedName("social_media_link")
    val url: String?,
    @SerializedName("social_media_icon")
    val icon: String?
)
