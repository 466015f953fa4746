/*
 * Checks that FeedbackUseCase sends feedback and lists it for the user held in UserPrefs. The
 * first call is made as a guest and yields an error; the next is made as user "1". After that
 * send, the server's list holds the new entry with its description and bus name, and the server's
 * state records the sender's email.
 */
package com.lorratia.sianteng.domain.usecase

import android.app.Application
import com.lorratia.sianteng.data.remote.request.FeedbackRequest
import com.lorratia.sianteng.di.RepositoryModule
import com.lorratia.sianteng.di.TestApp
import com.lorratia.sianteng.di.data
import com.lorratia.sianteng.di.result
import com.lorratia.sianteng.domain.model.User
import com.lorratia.sianteng.util.Resource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedbackUseCaseTest {

    @Test
    fun sendAndListFeedbackOfTheSignedInUser() = runBlocking {
        val app = TestApp()
        val feedback = FeedbackUseCase(app.errorMessage, RepositoryModule.provideFeedbackRepository(app.mainApi), app.userPrefs)

        // A guest (user id "0") is turned away by the server.
        assertTrue(feedback(FeedbackRequest(title = "Late", desc = "Late bus")).result() is Resource.Error)

        // Only UserPrefs changes between the rejected call and this one, so the user set there
        // decides whether the server accepts the feedback.
        app.userPrefs.setUser(User("1", "rina@example.com", "Rina Lestari", ""))
        feedback(FeedbackRequest(title = "Late bus", desc = "Waited 40 minutes", busName = "WL-07")).result().data()

        val list = feedback.feedbackList().result().data()
        // single fails on zero or several matches, so a second send with this title in the same
        // state would break the test.
        val sent = list.single { it.title == "Late bus" }
        assertEquals("Waited 40 minutes", sent.desc)
        assertEquals("WL-07", sent.busName)
        assertTrue(BackendServer.control("state").contains("\"email\":\"rina@example.com\""))
    }
}
