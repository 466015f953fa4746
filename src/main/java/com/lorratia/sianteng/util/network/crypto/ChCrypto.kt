/*
 * Thin entry points over ChAlgorithm, plus a helper that turns an OkHttp request body into text;
 * the encryption interceptor uses the helper to read a body before encrypting it.
 */
package com.lorratia.sianteng.util.network.crypto

import java.io.IOException
import kotlin.jvm.JvmStatic
import okhttp3.RequestBody
import okio.Buffer

object ChCrypto {

    @JvmStatic
    fun encrypt(v: String, key: String): String{
        return ChAlgorithm.encrypt(v,key)
    }

    @JvmStatic
    @Throws(Exception::class)
    fun decrypt(v: String, key: String): String{
        return ChAlgorithm.decrypt(v,key)
    }

    @Throws(IOException::class)
    fun requestBodyToString(requestBody: RequestBody): String {
        val buffer = Buffer()
        requestBody.writeTo(buffer)
        return buffer.readUtf8()
    }
}
