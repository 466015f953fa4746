/*
 * Gives each main API request its stored token and a JSON Content-Type, and renews the token after
 * a 401. The header is rebuilt from TokenPrefs on every send, so the resend carries the token just
 * saved by mainToken. A MainApi client is created for each renewal, inside a block synchronized on
 * the interceptor. Throwables caught in intercept are printed, after which the request is sent
 * again outside the try.
 */
package com.lorratia.sianteng.util.network.interceptor

import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.lorratia.sianteng.data.preference.TokenPrefs
import com.lorratia.sianteng.data.remote.api.Config
import com.lorratia.sianteng.data.remote.api.MainApi
import com.lorratia.sianteng.util.network.NoConnectionException
import com.lorratia.sianteng.util.network.isConnected

import java.security.NoSuchAlgorithmException

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class MainInterceptor(
    private val context: Context,
    private val gson: Gson,
    private val okHttpClient: OkHttpClient.Builder,
    private val prefs: TokenPrefs
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The connectivity check sits outside the try, so NoConnectionException is never swallowed
        // by the catches below.
        if (!context.isConnected()) throw NoConnectionException()

        val request: Request = chain.request()
        try {
            val response: Response = chain.proceed(newRequestWithAccessToken(request))
            // On 401, fetch a fresh token and retry the request once
            if (response.code == 401) {
                synchronized(this) {
                    try {
                        val call = mainApi().getToken()
                        val result = call.execute()
                        if (result.isSuccessful) {
                            prefs.mainToken("${result.body()?.tokenType} ${result.body()?.data?.token}")
                            // The 401 response is closed before the retried response replaces it
                            // as the result.
                            response.close()
                            return chain.proceed(newRequestWithAccessToken(request))
                        }
                    } catch (e: StackOverflowError) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        // An exception from the token call or the retry is printed here, and the
                        // original 401 response is then returned below.
                        e.printStackTrace()
                    }
                }
            }

            return response
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        } catch (e: AssertionError) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: StackOverflowError) {
            e.printStackTrace()
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }


        // Runs after the outer catches, e.g. when the first send threw an IOException; a second
        // failure here is not caught.
        return chain.proceed(newRequestWithAccessToken(request))
    }

    /**
     * Reads the main token on every call and uses it as stored, with no prefix added here.
     */
    private fun newRequestWithAccessToken(request: Request) = request.newBuilder()
        .header("Content-Type", "application/json")
        .header("Authorization", "${prefs.getMainToken()}")
        .build()

    /**
     * A fresh Retrofit instance per renewal; an UnsatisfiedLinkError from Config.mainApi() falls
     * back to a fixed base URL.
     */
    private fun mainApi() =
        Retrofit.Builder()
            .baseUrl(
                try {
                    Config.mainApi()
                } catch (e: UnsatisfiedLinkError) {
                    "https://api.example/transit/v2/app/"
                }
            )
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient.build())
            .build().create(MainApi::class.java)
}
