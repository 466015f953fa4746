/*
 * Gson login request body that adds device type, FCM token and app version to the account identity
 * fields.
 */
package com.lorratia.sianteng.data.remote.request

import android.os.Build
import com.google.gson.annotations.SerializedName

/**
 * uid, email, imageUri and name must be supplied; device defaults to "Android", and version
 * includes the device SDK level.
 */
data class UserLoginRequest(
        val uid: String,
        val email: String,
        @SerializedName("pic")
        val imageUri: String,
        @SerializedName("nama")
        val name: String,
        @SerializedName("fcm_token")
        var fcm: String? = null,
        @SerializedName("type")
        val device: String = "Android",
        val version: String = "2.0.2 - SDK ${Build.VERSION.SDK_INT}")
