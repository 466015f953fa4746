/*
 * Gson parses a feedback entry into this class, mapping its JSON keys onto English property names.
 * It carries the submitted title, detail, attachment and bus name, together with the reply text,
 * reply file and reply date.
 */
package com.lorratia.sianteng.data.remote.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Feedback(
    val id: String?,
    @SerializedName("judul")
    val title: String?,
    @SerializedName("detail")
    val desc: String?,
    @SerializedName("lampiran")
    val image: String?,
    @SerializedName("log_insert")
    val dateInsert: String?,
    @SerializedName("nama_bus")
    val busName: String?,
    @SerializedName("komentar")
    val replyText: String?,
    @SerializedName("file_komentar")
    val replyImage: String?,
    @SerializedName("date_reply")
    val dateReply: String?,
) : Parcelable
