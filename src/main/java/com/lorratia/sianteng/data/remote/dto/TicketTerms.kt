/*
 * Holds one ticket term from JSON; its text comes from the key nama.
 */
package com.lorratia.sianteng.data.remote.dto

import com.google.gson.annotations.SerializedName

data class TicketTerms(
    val id:String?,
    @SerializedName("nama")
    val text:String?
)
