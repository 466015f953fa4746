/*
 * Checks AddressPlaceUseCase against BackendServer and Room. The test runs a keyword search, a
 * reverse lookup of a point, and an empty keyword that returns no places. It then checks the
 * history of saved places, which lists the newest first.
 */
package com.lorratia.sianteng.domain.usecase

import android.app.Application
import com.lorratia.sianteng.di.RepositoryModule
import com.lorratia.sianteng.di.TestApp
import com.lorratia.sianteng.di.data
import com.lorratia.sianteng.di.result
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddressPlaceUseCaseTest {

    @Test
    fun placesByKeywordAndPointAndTheThreeNewestInHistory() = runBlocking {
        val app = TestApp()
        val places = AddressPlaceUseCase(app.errorMessage,
            RepositoryModule.provideAddressPlaceRepository(app.mainApi, app.db.addressPlaceDao()))

        val found = places.addressByKeyword("pasar").result().data()
        assertEquals(listOf("Pasar Besar Wiralaga", "Pasar Ikan Wiralaga"), found.map { it.name })
        assertEquals("Jalan Alun-Alun, Wiralaga, Tirtamaya, Indonesia",
            places.addressByLatLng(-6.9004, 109.6805).result().data().address)
        assertEquals(0, places.addressByKeyword("").result().data().size)

        val stadium = places.addressByKeyword("stadion").result().data().single()
        // Saves four places in this order: Pasar Besar, Pasar Ikan, the stadium, then Pasar Besar
        // again. The expected history is Pasar Besar, Stadion, Pasar Ikan: three names, newest
        // first, with the repeated place shown once and at the front.
        for (place in found + stadium + found.first()) {
            places.addressPlaceInsert(place).result().data()
            // The 2 ms pause makes each save happen later than the one before it, because the
            // order checked below is newest first.
            Thread.sleep(2)
        }
        val history = places.getAddressPlace().result().data()
        assertEquals(listOf("Pasar Besar Wiralaga", "Stadion Wiralaga", "Pasar Ikan Wiralaga"), history.map { it.name })
    }
}
