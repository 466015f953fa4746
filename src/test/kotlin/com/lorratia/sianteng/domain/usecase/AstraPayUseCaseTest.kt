/*
 * Checks that AstraPayUseCase turns the payment date of each active ticket into a count of days
 * until it expires. The user is set only in UserPrefs, which the use case is given; the requests
 * name no user.
 */
package com.lorratia.sianteng.domain.usecase

import android.app.Application
import com.lorratia.sianteng.data.remote.request.AstraPayRequest
import com.lorratia.sianteng.di.RepositoryModule
import com.lorratia.sianteng.di.TestApp
import com.lorratia.sianteng.di.data
import com.lorratia.sianteng.di.result
import com.lorratia.sianteng.domain.model.User
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AstraPayUseCaseTest {

    @Test
    fun activeTicketsCountTheDaysToTheirExpiry() = runBlocking {
        val app = TestApp()
        app.userPrefs.setUser(User("1", "rina@example.com", "Rina Lestari", ""))
        val astraPay = AstraPayUseCase(
            app.errorMessage, RepositoryModule.provideAstraPayRepository(app.mainApi, app.db.ticketCityDao()), app.userPrefs
        )
        BackendServer.control("linkWallet?user=1")
        // A single trip is valid for 7 days from the day it is paid: bought 7, 6 and 0 days ago.
        val today = LocalDate.now(ZoneId.of("GMT+7"))
        // Worked numbers for the 7-day validity: a ticket paid 0 days ago has 7 days left, one
        // paid 6 days ago has 1, and one paid 7 days ago still lists with 0. The expected list [7,
        // 1, 0] also shows that active tickets come newest payment first.
        for (daysAgo in listOf(7L, 6L, 0L)) {
            val order = astraPay.astraPayPayment(AstraPayRequest(ticket = "Single trip", corridorId = "1")).result().data()
            // Each order is paid with a date set back by daysAgo.
            BackendServer.control("pay?order_id=${order.data!!.orderId}&date=${today.minusDays(daysAgo)}")
        }

        val active = astraPay.ticketTransactionList(AstraPayRequest(type = "1")).result().data()
        assertEquals(listOf(7, 1, 0), active.map { it.expiredInDays })
    }
}
