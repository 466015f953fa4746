/*
 * One Parcelable path segment, nested in recommended routes, carrying distance, weight, time and
 * points.
 */
package com.lorratia.sianteng.data.remote.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecommendRoutePath(
    val distance: Double?,
    val weight: Double?,
    val time: Double?,
    val points: String?
) : Parcelable
