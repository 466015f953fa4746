/*
 * Status reply whose optional numeric code Gson reads from the JSON key v_code.
 */
package com.lorratia.sianteng.data.remote.response

import com.google.gson.annotations.SerializedName

data class AnyResponse(
    val status: Int,
    val message: String,
    @SerializedName("v_code")
    val code: Int? = null,
)
