/*
 * Adds the stored socket token as the Authorization header, plus a JSON content type, to every
 * outgoing request, and fails fast with NoConnectionException when the device is offline. When the
 * server answers 401, it fetches a new token from the auth endpoint through a separately built
 * Retrofit client. It then saves that token in TokenPrefs and replays the request once. The
 * refresh runs while holding a lock on this interceptor instance. If the first attempt throws, the
 * error is logged and the request is retried once with the current stored token instead of
 * propagating.
 */
package com.lorratia.sianteng.util.network.interceptor

import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.lorratia.sianteng.data.preference.TokenPrefs
import com.lorratia.sianteng.data.preference.UserPrefs
import com.lorratia.sianteng.data.remote.api.Config
import com.lorratia.sianteng.data.remote.api.SocketApi
import com.lorratia.sianteng.data.remote.request.UserRequest
import com.lorratia.sianteng.data.remote.request.ValueRequest
import com.lorratia.sianteng.util.network.NoConnectionException
import com.lorratia.sianteng.util.network.crypto.ChCrypto
import com.lorratia.sianteng.util.network.isConnected

import java.security.NoSuchAlgorithmException

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.create

class SocketInterceptor(
    private val context: Context,
    private val gson: Gson,
    private val okHttpClient: OkHttpClient.Builder,
    private val userPrefs: UserPrefs,
    private val tokenPrefs: TokenPrefs,
) : Interceptor {

    /**
     * Only status 401 triggers a refresh; every other code is returned to the caller unchanged.
     */
    private val expriedTime = 401

    override fun intercept(chain: Interceptor.Chain): Response {
        // This check sits outside the try, so the offline exception always reaches the caller and
        // is never swallowed by the retry handlers below.
        if (!context.isConnected()) {
            throw NoConnectionException()
        }

        val request = chain.request()
        return try {
            // The header is read from TokenPrefs each time a request is built, so a request
            // rebuilt after a refresh picks up the newly stored token.
            val requestToken = chain.proceed(newRequestWithAccessToken(request))
            if (requestToken.code == expriedTime) {
                // Fetch a new socket token and retry; on failure the original response is returned
                synchronized(this) {
                    // Any refresh failure is logged here and control falls through to returning
                    // the first response.
                    try {
                        // Runs synchronously on the interceptor's thread, through a client built
                        // from the injected builder rather than through this chain.
                        val tokenResponse = socketApi().authToken(
                            ValueRequest(
                                // Sent plain when the socket key is unavailable, as the crypto
                                // interceptors do.
                                Gson().toJson(
                                    UserRequest(
                                        userPrefs.userId.toString(),
                                        userPrefs.email.toString(),
                                    ),
                                ).let { try { ChCrypto.encrypt(it, Config.secretKeySocket()) } catch (e: UnsatisfiedLinkError) { it } },
                            ),
                        ).execute()
                        if (tokenResponse.isSuccessful) {
                            // Must be stored before the retry, because newRequestWithAccessToken
                            // takes the header from TokenPrefs rather than from this response.
                            tokenPrefs.socketToken(tokenResponse.body()?.data?.token.toString())
                            // Releases the 401 response before proceeding a second time on the
                            // same chain.
                            requestToken.close()
                            return chain.proceed(newRequestWithAccessToken(request))
                        }
                    } catch (e: StackOverflowError) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            requestToken
        } catch (e: IllegalStateException) {
            // Each handler logs and retries once with the stored token; an exception thrown by
            // that retry is not caught. The Error subclasses need their own clauses because catch
            // Exception does not cover them.
            e.printStackTrace()
            chain.proceed(newRequestWithAccessToken(request))
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            chain.proceed(newRequestWithAccessToken(request))
        } catch (e: AssertionError) {
            e.printStackTrace()
            chain.proceed(newRequestWithAccessToken(request))
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            chain.proceed(newRequestWithAccessToken(request))
        } catch (e: StackOverflowError) {
            e.printStackTrace()
            chain.proceed(newRequestWithAccessToken(request))
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            chain.proceed(newRequestWithAccessToken(request))
        } catch (e: RuntimeException) {
            e.printStackTrace()
            chain.proceed(newRequestWithAccessToken(request))
        } catch (e: Exception) {
            e.printStackTrace()
            chain.proceed(newRequestWithAccessToken(request))
        }
    }

    /**
     * header() replaces any existing value of the same name instead of adding a duplicate.
     */
    private fun newRequestWithAccessToken(request: Request): Request {
        return request.newBuilder()
            .header("Content-Type", "application/json")
            .header("Authorization", tokenPrefs.getSocketToken().toString())
            .build()
    }

    /**
     * Each call builds a new Retrofit instance and OkHttpClient. When the base URL lookup throws
     * UnsatisfiedLinkError, a fixed fallback URL is used instead.
     */
    private fun socketApi(): SocketApi {
        return Retrofit.Builder()
            .baseUrl(
                try {
                    Config.socketApi()
                } catch (e: UnsatisfiedLinkError) {
                    "https://backend.example/v2/app/"
                },
            )
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient.build())
            .build()
            .create()
    }
}
