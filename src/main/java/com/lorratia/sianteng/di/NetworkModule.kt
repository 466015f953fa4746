/*
 * Builds four Retrofit services that share one Gson and one base OkHttp builder but differ in base
 * URL and in a final per-service interceptor. Each API provider builds a client from the shared
 * builder, copies it with newBuilder, appends its own interceptor and hands the result to
 * Retrofit. The same builder object is also passed into each per-service interceptor's
 * constructor.
 */
package com.lorratia.sianteng.di

import android.content.Context
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.lorratia.sianteng.data.remote.api.Config
import com.lorratia.sianteng.data.remote.api.GpsApi
import com.lorratia.sianteng.data.remote.api.MainApi
import com.lorratia.sianteng.data.remote.api.PtisApi
import com.lorratia.sianteng.data.remote.api.SocketApi
import com.lorratia.sianteng.data.preference.TokenPrefs
import com.lorratia.sianteng.data.preference.UserPrefs
import com.lorratia.sianteng.util.network.crypto.DecryptionInterceptor
import com.lorratia.sianteng.util.network.crypto.EncryptionInterceptor
import com.lorratia.sianteng.util.network.interceptor.GpsInterceptor
import com.lorratia.sianteng.util.network.interceptor.MainInterceptor
import com.lorratia.sianteng.util.network.interceptor.PtisInterceptor
import com.lorratia.sianteng.util.network.interceptor.SocketInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    @Singleton
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        // Created with default settings, which for OkHttp's logging interceptor means level NONE,
        // so nothing is logged unless a level is set elsewhere.
        return HttpLoggingInterceptor()
    }

    @Provides
    @Singleton
    fun provideGson(): Gson {
        // IDENTITY keeps JSON keys exactly as the Kotlin field names. serializeNulls writes null
        // fields as explicit nulls instead of omitting them, and setLenient lets parsing accept
        // non-strict JSON.
        return GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
            .serializeNulls()
            .setLenient()
            .create()
    }

    /**
     * All four API providers share this one builder, and each adds its own interceptor to a copy
     * of it before building a client.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(
        httpLoggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient.Builder {
        return OkHttpClient.Builder().apply {
            try {
                // Interceptors run in the order added, so logging sees requests after
                // EncryptionInterceptor and DecryptionInterceptor have handled them, and sees
                // responses before they do. The per-service interceptor added later sits after
                // logging, nearest the network.
                addInterceptor(EncryptionInterceptor())
                addInterceptor(DecryptionInterceptor())
                addInterceptor(httpLoggingInterceptor)
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            } catch (e: UnsatisfiedLinkError) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Every client copied from this builder inherits the same 20 second connect, read and
            // write limits.
            connectTimeout(20, TimeUnit.SECONDS)
            readTimeout(20, TimeUnit.SECONDS)
            writeTimeout(20, TimeUnit.SECONDS)
        }
    }

    @Provides
    @Singleton
    fun provideRetrofitMainApi(
        @ApplicationContext context: Context,
        gson: Gson,
        okHttpClient: OkHttpClient.Builder,
        prefs: TokenPrefs
    ): MainApi {
        return Retrofit.Builder().apply {
            // If the native call in Config throws UnsatisfiedLinkError, the fixed fallback is used
            // instead. The other three providers fall back to this same address.
            val classUrl = try { Config.mainApi() } catch (e: UnsatisfiedLinkError) { "https://transit-api.example/v2/app/" }
            baseUrl(classUrl)
            addConverterFactory(GsonConverterFactory.create(gson))
            // addInterceptor changes only a copy of the shared builder, so clients built after
            // this one do not carry this interceptor.
            client(okHttpClient.build().newBuilder().addInterceptor(MainInterceptor(context, gson, okHttpClient, prefs)).build())
        }.build().create(MainApi::class.java)
    }

    @Provides
    @Singleton
    fun provideRetrofitGpsApi(
        @ApplicationContext context: Context,
        gson: Gson,
        okHttpClient: OkHttpClient.Builder,
        prefs: TokenPrefs
    ): GpsApi {
        return Retrofit.Builder().apply {
            val classUrl = try { Config.gpsApi() } catch (e: UnsatisfiedLinkError) { "https://transit-api.example/v2/app/" }
            baseUrl(classUrl)
            addConverterFactory(GsonConverterFactory.create(gson))
            client(okHttpClient.build().newBuilder().addInterceptor(GpsInterceptor(context, gson, okHttpClient, prefs)).build())
        }.build().create(GpsApi::class.java)
    }

    @Provides
    @Singleton
    fun provideRetrofitSocketApi(
        @ApplicationContext context: Context,
        gson: Gson,
        okHttpClient: OkHttpClient.Builder,
        userPrefs: UserPrefs,
        tokenPrefs: TokenPrefs
    ): SocketApi {
        return Retrofit.Builder().apply {
            val classUrl = try { Config.socketApi() } catch (e: UnsatisfiedLinkError) { "https://transit-api.example/v2/app/" }
            baseUrl(classUrl)
            addConverterFactory(GsonConverterFactory.create(gson))
            // SocketInterceptor is the only per-service interceptor that also receives UserPrefs
            // alongside TokenPrefs.
            client(okHttpClient.build().newBuilder().addInterceptor(SocketInterceptor(context, gson, okHttpClient, userPrefs, tokenPrefs)).build())
        }.build().create(SocketApi::class.java)
    }

    @Provides
    @Singleton
    fun provideRetrofitPtisApi(
        @ApplicationContext context: Context,
        gson: Gson,
        okHttpClient: OkHttpClient.Builder,
        prefs: TokenPrefs
    ): PtisApi {
        return Retrofit.Builder().apply {
            val classUrl = try { Config.ptisApi() } catch (e: UnsatisfiedLinkError) { "https://transit-api.example/v2/app/" }
            baseUrl(classUrl)
            addConverterFactory(GsonConverterFactory.create(gson))
            client(okHttpClient.build().newBuilder().addInterceptor(PtisInterceptor(context, gson, okHttpClient, prefs)).build())
        }.build().create(PtisApi::class.java)
    }
}
