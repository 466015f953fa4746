/*
 * Gson request body for a report with title, detail, an optional bus name and an attachment sent
 * as a Base64 string.
 */
package com.lorratia.sianteng.data.remote.request

import com.google.gson.annotations.SerializedName

/**
 * title and desc default to empty strings, not null.
 */
data class FeedbackRequest(
        @SerializedName("id_user")
        var userId: String = "0",
        var email: String? = null,
        @SerializedName("judul")
        val title: String = "",
        @SerializedName("detail")
        val desc: String = "",
        @SerializedName("nama_bus")
        val busName: String? = null,
        @SerializedName("lampiran")
        val fileBase64: String? = null)
