/*
 * Gson-mapped ticket response pairing term and ticket lists, each nullable with null as default.
 */
package com.lorratia.sianteng.data.remote.dto

import com.google.gson.annotations.SerializedName

data class TicketDto(
    @SerializedName("ketentuan")
    val terms: List<TicketTerms>? = null,
    @SerializedName("tiket")
    val ticket: List<TicketList>? = null,
)
