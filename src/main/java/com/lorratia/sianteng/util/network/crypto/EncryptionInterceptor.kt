/*
 * An OkHttp interceptor that replaces the body of selected POST requests with its encrypted text
 * before sending. Main-API requests are encrypted only for a fixed list of last path segments,
 * while any POST to the GPS or PTIS host is encrypted with that host's key. Everything else, and
 * any request without a body, goes out unchanged.
 */
package com.lorratia.sianteng.util.network.crypto

import android.net.Uri
import com.google.gson.JsonSyntaxException
import com.lorratia.sianteng.data.remote.api.Config
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class EncryptionInterceptor : Interceptor {


    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        try {
            // Non-POST requests skip straight to the plain proceed below.
            if (request.method == "POST") {

                val encrypted: String? =
                    if (request.url.toString().contains(Config.mainApi())) {
                        when (Uri.parse(request.url.toString()).lastPathSegment) {
                            "banner_user","listaduan","historyTicket","status","payment","updateToken","profile","aduan","disconnect","connect","popup_banner","auth_mobile_user"
                            -> encryption(request, Config.secretKeyMain())
                            else -> null
                        }
                    } else {
                        when {
                            request.url.toString().contains(Config.gpsApi()) -> encryption(request,Config.secretKeyGps())
                            request.url.toString().contains(Config.ptisApi()) -> encryption(request,Config.secretKeyPtis())
                            else -> null
                        }
                    }

                // The new body has no media type.
                encrypted?.let {
                    // proceed runs inside the try, so runtime errors from later interceptors are
                    // also reported as encryption failures.
                    return chain.proceed(
                        request
                            .newBuilder()
                            .method(request.method, it.toRequestBody())
                            .build()
                    )
                }
            }
        } catch (e: IOException) {
            // The error is rethrown as it is, so network errors from proceed are not wrapped again
            // by the Exception catch below.
            throw e
        } catch (e: IllegalStateException) {
            throw IOException("Request encryption failed", e)
        } catch (e: JsonSyntaxException) {
            throw IOException("Request encryption failed", e)
        } catch (e: RuntimeException) {
            throw IOException("Request encryption failed", e)
        } catch (e: UnsatisfiedLinkError) {
            // Without the native library there is no key, and the request goes out as it is.
            e.printStackTrace()
        } catch (e: Exception) {
            throw IOException("Request encryption failed", e)
        }

        // Builds an unchanged copy of the original request.
        return chain.proceed(
            request
                .newBuilder()
                .build()
        )
    }

    /**
     * A null body yields null, so the request is sent unencrypted.
     */
    @Throws(IOException::class)
    private fun encryption(request: Request, secretKey: String): String? =
        request.body?.let { ChCrypto.encrypt(ChCrypto.requestBodyToString(it),secretKey) }
}
