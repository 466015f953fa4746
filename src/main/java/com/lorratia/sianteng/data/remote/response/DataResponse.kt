/*
 * Generic reply pairing a status and a message with one optional payload of type T.
 */
package com.lorratia.sianteng.data.remote.response

data class DataResponse<T>(
    val status: Int,
    val message: String,
    val data: T? = null,
)
