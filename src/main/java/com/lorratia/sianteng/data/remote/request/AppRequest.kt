/*
 * Gson request body with the user id, event, FCM token, app version and optional banner id.
 */
package com.lorratia.sianteng.data.remote.request

import android.os.Build
import com.google.gson.annotations.SerializedName

/**
 * userId defaults to "0", and version is built when the object is created, using the device's SDK
 * level.
 */
data class AppRequest(
        @SerializedName("id_user")
        var userId: String = "0",
        val event: String = "main",
        @SerializedName("fcm_token")
        var fcm: String? = null,
        val version: String = "2.0.2 - SDK ${Build.VERSION.SDK_INT}",
        @SerializedName("id_banner")
        val bannerId: String? = null)
