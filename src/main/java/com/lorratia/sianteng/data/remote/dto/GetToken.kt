/*
 * Single-field Gson response carrying a token string, which may be null.
 */
package com.lorratia.sianteng.data.remote.dto

data class GetToken(
    val token: String?,
)
