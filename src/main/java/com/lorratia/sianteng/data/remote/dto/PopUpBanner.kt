/*
 * Gson-parsed pop-up banner whose image, redirect and webview flag come from differently named
 * JSON keys.
 */
package com.lorratia.sianteng.data.remote.dto

import com.google.gson.annotations.SerializedName

data class PopUpBanner(
    val id:String?,
    @SerializedName("banner")
    val image: String?,
    @SerializedName("url_redirect")
    val redirect: String?,
    @SerializedName("iswebview")
    val isWebView: Int?
)
