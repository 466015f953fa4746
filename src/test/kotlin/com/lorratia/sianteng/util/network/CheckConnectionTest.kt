/*
 * Runs under a plain Application with TestApp(online = false). Offline, main API calls must throw
 * NoConnectionException before reaching the backend, and the feedback use case must turn the
 * failure into the no_internet_connection message. Switching online again lets the same API reach
 * the stub backend.
 */
package com.lorratia.sianteng.util.network

import android.app.Application
import com.lorratia.sianteng.R
import com.lorratia.sianteng.di.RepositoryModule
import com.lorratia.sianteng.di.TestApp
import com.lorratia.sianteng.di.result
import com.lorratia.sianteng.domain.usecase.FeedbackUseCase
import com.lorratia.sianteng.util.Resource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckConnectionTest {

    @Test
    fun anOfflineDeviceRaisesNoConnectionExceptionAndSendsNothing() = runBlocking {
        val app = TestApp(online = false)
        assertFalse(app.context.isConnected())

        val failure = runCatching { app.mainApi.bannerHome() }.exceptionOrNull()
        assertTrue(failure is NoConnectionException)
        val feedback = FeedbackUseCase(app.errorMessage, RepositoryModule.provideFeedbackRepository(app.mainApi), app.userPrefs)
        assertEquals(app.context.getString(R.string.no_internet_connection),
            (feedback.feedbackList().result() as Resource.Error).message)
        // The state has no front_banner entry, so neither offline call reached the server.
        assertFalse(BackendServer.control("state").contains("\"pis/front_banner\""))

        app.online(true)
        assertTrue(app.context.isConnected())
        // Once online, the same instance succeeds with status 1, the success value the other tests
        // also expect.
        assertEquals(1, app.mainApi.bannerHome().status)
    }
}
