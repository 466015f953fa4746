/*
 * Checks that HomeUseCase loads banners, running texts and social-media guides from the server,
 * caches them in Room and puts the FAQ address in UserPrefs. With the network then marked offline,
 * a banner request first yields the cached rows and then a no-connection error.
 */
package com.lorratia.sianteng.domain.usecase

import android.app.Application
import com.lorratia.sianteng.R
import com.lorratia.sianteng.di.RepositoryModule
import com.lorratia.sianteng.di.TestApp
import com.lorratia.sianteng.di.data
import com.lorratia.sianteng.di.result
import com.lorratia.sianteng.util.Resource
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeUseCaseTest {

    @Test
    fun homeContentIsCachedInRoomAndShownOffline() = runBlocking {
        val app = TestApp()
        val home = HomeUseCase(app.errorMessage, RepositoryModule.provideHomeRepository(app.mainApi,
            app.db.socialMediaDao(), app.db.bannerImageDao(), app.db.runningTextDao()), app.userPrefs)

        assertEquals(3, home.bannerImage().result().data().size)
        val texts = home.runningText().result().data()
        // The third running text is null and the list keeps it, so code that shows these texts
        // must accept a null entry.
        assertEquals(listOf("Corridor 2A now runs to Bandara Wiralaga every 15 minutes.",
            "Road works on Jalan Cendana: buses may run a few minutes late.", null), texts)
        assertEquals(3, home.guideSocialMedia().result().data().size)
        // The FAQ address is read from UserPrefs, not from any value the calls above returned.
        assertEquals("https://transit-api.example/v2/app/files/page/faq", app.userPrefs.faqUrl)

        // Offline: the cached rows come first, then the error.
        app.online(false)
        // take(3) collects three states and then stops, so the test does not wait for more.
        // Dropping the first leaves the cached Success and the Error for the pair.
        val (cached, error) = home.bannerImage().take(3).toList().drop(1)
        assertEquals(3, cached.data().size)
        assertEquals(app.context.getString(R.string.no_internet_connection), (error as Resource.Error).message)
    }
}
