/*
 * Builds the objects the DI modules provide (preferences, Gson, an OkHttp client, the Retrofit
 * APIs, the Room database and ErrorMessageUseCase), so tests can wire real repositories and use
 * cases by hand. Construction starts BackendServer, calls App.quiet, sends "reset" to clear the
 * server's state and sets the network's INTERNET capability. The APIs and the database are lazy,
 * so they are built on first use, after that setup has run. The two helpers below unwrap the
 * Flow<Resource> values those classes emit.
 */
package com.lorratia.sianteng.di

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.lorratia.sianteng.App
import com.lorratia.sianteng.domain.usecase.ErrorMessageUseCase
import com.lorratia.sianteng.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stub.backend.BackendServer

/**
 * The data layer as the DI modules build it (each API built when first asked for, as Dagger does),
 * on a device whose network has the INTERNET capability, against the backend stand-in.
 */
class TestApp(online: Boolean = true) {
    val context: Application = RuntimeEnvironment.getApplication()
    val tokenPrefs = PreferenceModule.provideTokenPrefs(context)
    val userPrefs = PreferenceModule.provideUserPrefs(context)
    val userStore = PreferenceModule.provideUserStore(context)
    private val gson = NetworkModule.provideGson()
    private val client = NetworkModule.provideOkHttpClient(NetworkModule.provideHttpLoggingInterceptor())
    val mainApi by lazy { NetworkModule.provideRetrofitMainApi(context, gson, client, tokenPrefs) }
    val gpsApi by lazy { NetworkModule.provideRetrofitGpsApi(context, gson, client, tokenPrefs) }
    val ptisApi by lazy { NetworkModule.provideRetrofitPtisApi(context, gson, client, tokenPrefs) }
    val socketApi by lazy { NetworkModule.provideRetrofitSocketApi(context, gson, client, userPrefs, tokenPrefs) }
    val db by lazy { DatabaseModule.provideDatabase(context) }
    val errorMessage = ErrorMessageUseCase(context)

    init {
        BackendServer.start()
        App.quiet()
        BackendServer.control("reset")
        online(online)
    }

    /**
     * Replaces the active network's capabilities with a new set. The set holds INTERNET only when
     * connected is true; false leaves it empty, so code that checks for that capability sees no
     * connection. The method can be called again in the middle of a test, as HomeUseCaseTest does.
     */
    fun online(connected: Boolean) {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (connected) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }
}

/** The first state after Loading. */
suspend fun <T> Flow<Resource<T>>.result(): Resource<T> = first { it !is Resource.Loading }

/**
 * Returns the payload of a Success. It throws an AssertionError that names the state for an Error,
 * for Loading, or for a Success whose data is null, so a failing step shows what it got.
 */
fun <T> Resource<T>.data(): T = (this as? Resource.Success)?.data ?: throw AssertionError("not a Success: $this")
