/*
 * Holds a payment balance, order id and callback time parsed from JSON.
 */
package com.lorratia.sianteng.data.remote.dto

import com.google.gson.annotations.SerializedName

data class AstraPay (
    val balance: String?,
    val orderId: String?,
    @SerializedName("callback_time") val callbackTime: String?
)
