package com.lorratia.sianteng.data.db.entity

import com.google.gson.annotations.SerializedName

/**
 * The link and the icon come from the social_media_* JSON keys.
 */
data class SocialMediaEntity(
    val id: Int = 0,
    @SerializedName("social_media_link")
    val url: String?,
    @SerializedName("social_media_icon")
    val icon: String?
)
