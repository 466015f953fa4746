/*
 * Drives the AstraPay repository from RepositoryModule against BackendServer, switching the
 * server's state through control calls between requests. One test checks that the wallet profile
 * and a payment's status return 2 until the wallet is linked or the order is paid, and then return
 * the balance or status 1. The other test first saves ticket cities in Room and lists the tickets
 * of corridor "1". It then pays two orders on different dates and reads them back as active and
 * history lists.
 */
package com.lorratia.sianteng.data.repository

import android.app.Application
import com.lorratia.sianteng.data.remote.request.AstraPayRequest
import com.lorratia.sianteng.di.RepositoryModule
import com.lorratia.sianteng.di.TestApp
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AstraPayRepositoryImplTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own TestApp, and TestApp's
     * init resets the backend state.
     */
    private val app = TestApp()
    private val astraPay = RepositoryModule.provideAstraPayRepository(app.mainApi, app.db.ticketCityDao())
    private val user = "rina@example.com-1"

    /**
     * Places an order and returns its id; the `!!` make the test fail at once if the response has
     * no data or no order id.
     */
    private fun buy(corridorId: String, ticket: String) = runBlocking {
        astraPay.astraPayPayment(AstraPayRequest(user, ticket = ticket, corridorId = corridorId)).data!!.orderId!!
    }

    @Test
    fun walletProfileAndPaymentStatusStayUnpaidUntilPaid() = runBlocking {
        assertEquals(2, astraPay.astraPayProfile(AstraPayRequest(user)).status)
        BackendServer.control("linkWallet?user=1&balance=50000")
        assertEquals("50000", astraPay.astraPayProfile(AstraPayRequest(user)).data!!.balance)

        val orderId = buy("1", "Single trip")
        assertEquals(2, astraPay.astraPayPaymentStatus(AstraPayRequest(orderId = orderId)).status)
        BackendServer.control("pay?order_id=$orderId")
        assertEquals(1, astraPay.astraPayPaymentStatus(AstraPayRequest(orderId = orderId)).status)
    }

    @Test
    fun ticketCitiesTicketListAndHistory() = runBlocking {
        val cities = astraPay.astraPayCity().data!!
        astraPay.ticketCityInsert(cities)
        assertEquals(5, astraPay.getTicketCity().first().size)
        val corridor = cities.first { it.corridor == "1" }
        val tickets = astraPay.astraPayTicket(corridor.id.toString()).data!!.ticket!!
        assertEquals(4, tickets.size)

        BackendServer.control("linkWallet?user=1")
        // Both orders are for the same ticket and corridor. The first is paid today; the second is
        // paid with a date ten days before today, taken in GMT+7.
        val today = LocalDate.now(ZoneId.of("GMT+7"))
        val current = buy(corridor.id.toString(), tickets.first().name!!)
        BackendServer.control("pay?order_id=$current")
        val old = buy(corridor.id.toString(), tickets.first().name!!)
        BackendServer.control("pay?order_id=$old&date=${today.minusDays(10)}")

        // Type "1" lists only the order paid today. Type "2" lists both orders, the one paid today
        // and the one paid ten days ago, so the count is 2.
        val active = astraPay.ticketTransactionList(AstraPayRequest("1", type = "1")).data!!
        assertEquals(listOf(current), active.map { it.orderId })
        val ticket = active.single()
        assertEquals(tickets.first().name, ticket.ticket)
        assertEquals("1", ticket.corridor)
        assertEquals(0, ticket.isPrint)
        assertEquals(2, astraPay.ticketTransactionList(AstraPayRequest("1", type = "2")).data!!.size)
    }
}
