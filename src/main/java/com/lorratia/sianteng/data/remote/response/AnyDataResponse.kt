/*
 * Generic reply holding a status, a message and an optional payload of type T. Gson fills
 * tokenType and redirectUrl from the JSON keys token_type and url_redirect.
 */
package com.lorratia.sianteng.data.remote.response

import com.google.gson.annotations.SerializedName

data class AnyDataResponse<T>(
    val status: Int,
    val message: String,
    val data: T? = null,
    @SerializedName("token_type")
    var tokenType: String?,
    @SerializedName("url_redirect")
    var redirectUrl: String?,
)
