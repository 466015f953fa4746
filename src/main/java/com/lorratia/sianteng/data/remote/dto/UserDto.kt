/*
 * Raw user record from JSON; name and photo map from the keys nama and pic.
 */
package com.lorratia.sianteng.data.remote.dto

import com.google.gson.annotations.SerializedName

data class UserDto(
    val id:String?,
    val email:String?,
    @SerializedName("nama")
    val name:String?,
    @SerializedName("pic")
    val photo:String?
)
