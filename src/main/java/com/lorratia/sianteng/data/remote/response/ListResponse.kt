/*
 * Generic reply pairing a status and a message with an optional list of T items.
 */
package com.lorratia.sianteng.data.remote.response

data class ListResponse<T>(
    val status: Int,
    val message: String,
    val data: List<T>? = null,
)
