/*
 * Plain reply that carries only a numeric status and a message, with no payload.
 */
package com.lorratia.sianteng.data.remote.response

data class DefaultResponse(
    val status: Int,
    val message: String,
)
