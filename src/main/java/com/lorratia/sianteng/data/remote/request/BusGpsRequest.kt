/*
 * Gson request body; key defaults to Config.KEY_GPS, and route is sent as "corridor".
 */
package com.lorratia.sianteng.data.remote.request

import com.google.gson.annotations.SerializedName
import com.lorratia.sianteng.data.remote.api.Config

data class BusGpsRequest(
        var key: String? = Config.KEY_GPS,
        @SerializedName("corridor")
        var route: String? = null)
