/*
 * Checks that MainUseCase sends the push token of the user in UserPrefs, runs the app-update
 * check, and fetches the pop-up banner and counts a click on it. The steps run in this order
 * because each one changes server state that a later control("state") or call reads. Without a
 * stored push token, updateFcm yields an Error.
 */
package com.lorratia.sianteng.domain.usecase

import android.app.Application
import com.lorratia.sianteng.data.remote.request.AppRequest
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
class MainUseCaseTest {

    @Test
    fun pushTokenVersionCheckAndPopUpBanner() = runBlocking {
        val app = TestApp()
        val main = MainUseCase(app.errorMessage, RepositoryModule.provideMainRepository(app.mainApi, app.gpsApi),
            app.userPrefs, app.tokenPrefs)
        app.userPrefs.setUser(User("1", "rina@example.com", "Rina Lestari", ""))

        // No push token yet: none is sent, rather than the text "null".
        assertTrue(main.updateFcm().result() is Resource.Error)
        app.tokenPrefs.fcm("push-token-2")
        main.updateFcm().result().data()
        assertTrue(BackendServer.control("state").contains("\"1\":\"push-token-2\""))

        // The update check returns false until control("version?code=30") changes the version the
        // server holds.
        assertEquals(false, main.updateApp().result().data())
        BackendServer.control("version?code=30")
        assertEquals(true, main.updateApp().result().data())

        // The click is sent with the id of the banner just returned, so the server's state then
        // counts one click for P1.
        val banner = main.popUpBanner(AppRequest()).result().data()
        assertEquals("P1", banner.id)
        main.bannerUserClick(AppRequest(bannerId = banner.id)).result().data()
        assertTrue(BackendServer.control("state").contains("\"banner_clicks\":{\"P1\":1}"))
    }
}
