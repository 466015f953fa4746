/*
 * Tests token handling around the Retrofit APIs built by TestApp and NetworkModule against the
 * stub backend. In the first test, a request without a valid token must get a 401, fetch a token
 * from the matching token endpoint, store it in tokenPrefs and retry once, checked through
 * per-endpoint ok and unauthorized counts. The second test builds its own clients whose extra
 * interceptor throws on every token path, so each of the four APIs must surface the server's 401
 * as an HttpException.
 */
package com.lorratia.sianteng.util.network.interceptor

import android.app.Application
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lorratia.sianteng.data.remote.request.BusGpsRequest
import com.lorratia.sianteng.data.remote.request.ValueRequest
import com.lorratia.sianteng.di.NetworkModule
import com.lorratia.sianteng.di.TestApp
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import stub.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TokenRefreshTest {

    /**
     * Formats one endpoint's counters from the state JSON, for example "ok=1 unauthorized=1".
     * getAsJsonObject gives null for an endpoint never called, and the non-null declaration then
     * throws.
     */
    private fun requests(endpoint: String): String {
        val state = JsonParser.parseString(BackendServer.control("state")).asJsonObject.getAsJsonObject("data")
        val counts: JsonObject = state.getAsJsonObject("requests").getAsJsonObject(endpoint)
        return "ok=${counts["ok"]} unauthorized=${counts["unauthorized"]}"
    }

    @Test
    fun a401FetchesAStoredTokenAndRetriesOnce() = runBlocking {
        val app = TestApp()

        assertEquals(1, app.mainApi.bannerHome().status)
        assertTrue(app.tokenPrefs.getMainToken()!!.startsWith("Bearer "))
        // The banner call saw one 401 then one success, with one token fetch between them.
        assertEquals("ok=1 unauthorized=1", requests("pis/front_banner"))
        assertEquals("ok=1 unauthorized=0", requests("pis/jwt/token"))

        // A token the server has forgotten is replaced the same way.
        val old = app.tokenPrefs.getMainToken()
        // revokeTokens makes the backend reject the stored token, so the next call goes through
        // the same refresh.
        BackendServer.control("revokeTokens")
        assertEquals(1, app.mainApi.bannerHome().status)
        assertTrue(app.tokenPrefs.getMainToken() != old)
        // Counts accumulate over the test: a second 401 and a second success.
        assertEquals("ok=2 unauthorized=2", requests("pis/front_banner"))

        // The socket API refreshes through api/authToken and stores the bare token.
        val body = ValueRequest(com.google.gson.Gson().toJson(BusGpsRequest()))
        assertEquals(1, app.socketApi.findBus(body).status)
        // The socket token is stored without the Bearer prefix, since the regex allows only word
        // characters and hyphens.
        assertTrue(app.tokenPrefs.getSocketToken()!!.matches(Regex("[\\w-]+")))
        assertEquals("ok=1 unauthorized=1", requests("api/findAll"))
        assertEquals("ok=1 unauthorized=0", requests("api/authToken"))
    }

    @Test
    fun aFailedRefreshHandsOnTheServersOwn401() = runBlocking {
        val app = TestApp()
        BackendServer.control("revokeTokens")
        // The token endpoints are unreachable, so every refresh fails.
        val client = NetworkModule.provideOkHttpClient(NetworkModule.provideHttpLoggingInterceptor()).addInterceptor {
            // Matches paths ending in any of the three token endpoints. All other requests proceed
            // unchanged.
            if (it.request().url.encodedPath.contains(Regex("(jwt/token|getToken|authToken)$"))) throw IOException("token service down")
            it.proceed(it.request())
        }
        val gson = NetworkModule.provideGson()
        val calls = listOf<suspend () -> Any>(
            { NetworkModule.provideRetrofitMainApi(app.context, gson, client, app.tokenPrefs).bannerHome() },
            { NetworkModule.provideRetrofitGpsApi(app.context, gson, client, app.tokenPrefs).routes() },
            { NetworkModule.provideRetrofitPtisApi(app.context, gson, client, app.tokenPrefs).ptisByLatLng("-6.98", "110.41") },
            { NetworkModule.provideRetrofitSocketApi(app.context, gson, client, app.userPrefs, app.tokenPrefs)
                .findBus(ValueRequest(gson.toJson(BusGpsRequest()))) },
        )
        for (call in calls) {
            // No exception, or one of another type, gives null and fails the 401 check.
            assertEquals(401, (runCatching { call() }.exceptionOrNull() as? HttpException)?.code())
        }
    }
}
