/*
 * Checks that LoginUseCase signs the user in with the server and saves the result both in
 * UserPrefs and in the UserStore flows. It also checks that the push token stored beforehand in
 * TokenPrefs reaches the server under the new user id "1".
 */
package com.lorratia.sianteng.domain.usecase

import android.app.Application
import com.lorratia.sianteng.data.remote.request.UserLoginRequest
import com.lorratia.sianteng.di.RepositoryModule
import com.lorratia.sianteng.di.TestApp
import com.lorratia.sianteng.di.data
import com.lorratia.sianteng.di.result
import kotlinx.coroutines.flow.first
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
class LoginUseCaseTest {

    @Test
    fun signInSavesTheUserInBothStores() = runBlocking {
        val app = TestApp()
        // The token is stored before signing in, so the server's state afterwards maps user "1" to
        // it.
        app.tokenPrefs.fcm("push-token-1")
        val login = LoginUseCase(app.errorMessage, RepositoryModule.provideLoginRepository(app.mainApi),
            app.userPrefs, app.tokenPrefs, app.userStore)

        val user = login(UserLoginRequest("seed-uid-0001", "rina@example.com", "", "Rina Lestari")).result().data()

        assertEquals("1", user.id)
        assertEquals("1", app.userPrefs.userId)
        assertEquals("rina@example.com", app.userPrefs.email)
        // UserStore exposes flows; first() reads their current value.
        assertTrue(app.userStore.isLogin.first())
        assertEquals("Rina Lestari", app.userStore.getUser.first().name)
        assertTrue(BackendServer.control("state").contains("\"1\":\"push-token-1\""))
    }
}
