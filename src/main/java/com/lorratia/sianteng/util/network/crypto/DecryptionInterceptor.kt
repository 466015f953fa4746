/*
 * An OkHttp interceptor that decrypts the body of selected successful responses. It chooses by
 * URL: main-API responses are decrypted with the main key when their last path segment is in a
 * fixed list, while the GPS, socket and PTIS hosts each match one segment and use their own key.
 * The decrypted text replaces the body. Responses that match nothing pass through unchanged, and
 * decryption failures come out as IOException.
 */
package com.lorratia.sianteng.util.network.crypto

import android.net.Uri
import com.google.gson.JsonSyntaxException
import com.lorratia.sianteng.data.remote.api.Config
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException

class DecryptionInterceptor : Interceptor {


    override fun intercept(chain: Interceptor.Chain): Response {
        var response = chain.proceed(chain.request())

        // isSuccessful covers codes 200 to 299 only; any other response is returned untouched.
        if (response.isSuccessful)
            try {
                response.body?.let { body ->
                    val decrypted: String? =
                        if (chain.request().url.toString().contains(Config.mainApi())) {
                            when (Uri.parse(chain.request().url.toString()).lastPathSegment) {
                                "payment", "profile", "token", "disconnect", "connect", "auth_mobile_user"
                                -> ChCrypto.decrypt(body.string(),Config.secretKeyMain())
                                else -> null
                            }
                        } else {
                            // This branch runs only when the URL lacks the main API, and the first
                            // condition that matches picks the key.
                            when {
                                chain.request().url.toString().contains(Config.gpsApi())
                                        && Uri.parse(chain.request().url.toString()).lastPathSegment == "getToken" ->
                                    ChCrypto.decrypt(body.string(),Config.secretKeyGps())
                                chain.request().url.toString().contains(Config.socketApi())
                                        && Uri.parse(chain.request().url.toString()).lastPathSegment == "authToken" ->
                                    ChCrypto.decrypt(body.string(),Config.secretKeySocket())
                                chain.request().url.toString().contains(Config.ptisApi())
                                        && Uri.parse(chain.request().url.toString()).lastPathSegment == "getToken" ->
                                    ChCrypto.decrypt(body.string(),Config.secretKeyPtis())
                                else -> null
                            }
                        }

                    // body.string() has already consumed the original body, so the response is
                    // rebuilt around the plaintext; toResponseBody() gives the new body no media
                    // type.
                    decrypted?.let {
                        response = response.newBuilder()
                            .body(it.toResponseBody())
                            .build()
                    }
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                // Wrapping the error in IOException sends it to the caller through OkHttp's normal
                // failure path.
                throw IOException("Response decryption failed", e)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                throw IOException("Response decryption failed", e)
            } catch (e: RuntimeException) {
                e.printStackTrace()
                throw IOException("Response decryption failed", e)
            } catch (e: UnsatisfiedLinkError) {
                // Without the native library there is no key, and the response is passed on as it
                // came.
                e.printStackTrace()
            } catch (e: Exception) {
                // This catches checked exceptions from decryption, such as cipher setup or padding
                // errors; UnsatisfiedLinkError is an Error and never lands here.
                e.printStackTrace()
                throw IOException("Response decryption failed", e)
            }

        return response
    }

}
