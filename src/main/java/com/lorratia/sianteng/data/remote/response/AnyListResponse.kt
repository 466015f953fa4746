/*
 * Generic list reply that also carries a reload time and a timezone. Gson maps the JSON keys
 * link_faq and link_map onto faqUrl and offlineMapUrl.
 */
package com.lorratia.sianteng.data.remote.response

import com.google.gson.annotations.SerializedName

data class AnyListResponse<T>(
    val status: Int,
    val message: String,
    val data: List<T>? = null,
    var reloadTime: Long?,
    val timezone: String?,
    @SerializedName("link_faq")
    var faqUrl: String?,
    @SerializedName("link_map")
    var offlineMapUrl: String?,
)
