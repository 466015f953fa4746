/*
 * Gson request body; @SerializedName maps its properties to JSON keys that differ from the Kotlin
 * names.
 */
package com.lorratia.sianteng.data.remote.request

import com.google.gson.annotations.SerializedName

/**
 * Only userId ("0") and type ("1") have non-null defaults; the ticket, payment, corridor and order
 * fields stay null unless given.
 */
data class AstraPayRequest(
        @SerializedName("id_user")
        var userId: String = "0",
        @SerializedName("tiket_pis")
        val ticket: String? = null,
        @SerializedName("payment_pis")
        val payment: String? = null,
        @SerializedName("id_koridor")
        val corridorId: String? = null,
        @SerializedName("order_id")
        val orderId: String? = null,
        @SerializedName("tipe")
        val type: String = "1")
