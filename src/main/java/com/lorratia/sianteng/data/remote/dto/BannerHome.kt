/*
 * Carries the home banner payload, with images under "banner" and running texts under "text",
 * parsed straight into database entity types.
 */
package com.lorratia.sianteng.data.remote.dto

import com.google.gson.annotations.SerializedName
import com.lorratia.sianteng.data.db.entity.BannerImageEntity
import com.lorratia.sianteng.data.db.entity.RunningTextEntity

data class BannerHome(
    @SerializedName("banner") val bannerImage: List<BannerImageEntity>? = null,
    @SerializedName("text") val runningText: List<RunningTextEntity>? = null
)
