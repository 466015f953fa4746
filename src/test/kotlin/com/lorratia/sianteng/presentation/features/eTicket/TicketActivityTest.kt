/*
 * Walks the e-ticket purchase under Robolectric from the Home menu through city choice, terms,
 * wallet linking, the payment preview and checkout, and ends on the My tickets tab. The other
 * tests cover the offline retry, an abandoned wallet link and a city pick across recreation. Child
 * activities are started by hand from the intent their parent last fired, and back and
 * returnResult hand their results back, since Robolectric does not route results between
 * activities itself. BackendServer.control changes the stub backend's state mid-test, which is how
 * the wallet gets linked and the order gets paid.
 */
package com.lorratia.sianteng.presentation.features.eTicket

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorratia.sianteng.App
import com.lorratia.sianteng.click
import com.lorratia.sianteng.row
import com.lorratia.sianteng.R
import com.lorratia.sianteng.data.db.entity.TicketCityEntity
import com.lorratia.sianteng.data.preference.UserPrefs
import com.lorratia.sianteng.extension.numberFormat
import com.lorratia.sianteng.presentation.features.eTicket.city.SearchTicketCityDialog
import com.lorratia.sianteng.presentation.main.MainActivity
import com.lorratia.sianteng.presentation.nav.home.HomeFragment
import com.lorratia.sianteng.presentation.nav.myTicket.MyTicketFragment
import com.lorratia.sianteng.presentation.payment.astraPay.AstraPayDialog
import com.lorratia.sianteng.presentation.payment.astraPay.AstraPayWcoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import stub.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class TicketActivityTest {

    @Test
    fun buyTicketLinksWalletPaysAndEndsInMyTickets() {
        App.fresh(signedIn = true)
        App.permitted()
        val main = App.startApp() as MainActivity
        App.settle(500)
        val home = main.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        home.binding.recyclerView.row(0).findViewById<View>(R.id.content).click()
        // The click only records the intent; nextIntent takes it and start builds the activity.
        // The intent is kept for the result hand-back at the end.
        val ticketRequest = App.nextIntent(main)
        val ticket = App.start(ticketRequest) as TicketActivity

        // The ticket promo pops up; no city chosen yet: the city list, then that city's tickets.
        App.waitFor { ShadowDialog.getShownDialogs().any { (it.context as ContextWrapper).baseContext === ticket && it.findViewById<View>(R.id.close) != null } }
        assertTrue(ticket.binding.imageEmpty.visibility == View.VISIBLE)
        ticket.binding.selectRouteCity.click()
        val cities = ticket.supportFragmentManager.findFragmentByTag("SearchTicketCityDialog") as SearchTicketCityDialog
        App.waitFor { cities.ticketCityAdapter.getItems().size == 5 }
        // The row is found by corridor rather than by position, so the test does not depend on the
        // order the five cities come in.
        val corridor = cities.ticketCityAdapter.getItems().indexOfFirst { it.corridor == "2A" }
        cities.binding.recyclerView.row(corridor).findViewById<View>(R.id.content).performClick()
        App.waitFor { ticket.ticketAdapter.getItems().isNotEmpty() }
        assertEquals("2A", ticket.binding.code.text.toString())
        // Corridor 2A carries three tickets, so row 2, clicked below, is the Weekend pass.
        assertEquals(listOf("Single trip", "Student single trip", "Weekend pass"), ticket.ticketAdapter.getItems().map { it.name })

        // Terms, then the wallet check: not linked offers to connect; connecting opens the checkout.
        ticket.binding.recyclerView.row(2).findViewById<View>(R.id.content).click()
        terms().findViewById<View>(R.id.button).click()
        App.waitFor { ticket.supportFragmentManager.findFragmentByTag("AstraPayDialog") != null }
        val connect = ticket.supportFragmentManager.findFragmentByTag("AstraPayDialog") as AstraPayDialog
        // The dialog shows the hubungkan_astrapay title, the offer to connect, because a freshly
        // signed-in user has no wallet linked yet.
        assertEquals(ticket.getString(R.string.hubungkan_astrapay), connect.binding.title.text.toString())
        connect.binding.button.click()
        val link = App.nextIntent(ticket)
        val linkCheckout = App.start(link)
        // The link is made on the stub while the checkout is still open. So when the checkout's
        // result comes back, the ticket screen finds user 1 linked with a 50000 balance and goes
        // on to the preview.
        BackendServer.control("linkWallet?user=1&balance=50000")
        back(linkCheckout, ticket, link)

        // Linked: the preview with the ticket's price, promo and the balance.
        val previewRequest = App.nextIntent(ticket)
        val preview = App.start(previewRequest) as TicketPreviewActivity
        App.settle(200)
        assertEquals("50000".numberFormat(currency = true), preview.binding.balance.text.toString())
        assertEquals("12000".numberFormat(currency = true), preview.binding.price.text.toString())
        // The Weekend pass costs 12000 and the total is 10000, so the promo takes 2000 off; the
        // 50000 balance comes from the link made above.
        assertEquals("10000".numberFormat(currency = true), preview.binding.totalPayment.text.toString())

        // Paying creates an order; leaving its checkout unpaid keeps the preview open.
        val unpaid = pay(preview)
        back(unpaid.first, preview, unpaid.second)
        // Backing out of an unpaid checkout must not finish the preview, so the second pay below
        // starts from the same screen.
        assertFalse(preview.isFinishing)

        // Paid by the test's own call: the checkout ends in My tickets, which lists only that order.
        val paid = pay(preview)
        // The checkout intent carries the new order's id in its intentData bundle under
        // responseData, and the stub is told to mark exactly that order paid.
        val orderId = paid.second.getBundleExtra("intentData")!!.getString("responseData")!!
        BackendServer.control("pay?order_id=$orderId")
        back(paid.first, preview, paid.second)
        // Results are passed up one level at a time, preview to ticket and then ticket to main,
        // each with the request that started it; main then shows MyTicketFragment.
        returnResult(preview, ticket, previewRequest)
        returnResult(ticket, main, ticketRequest)
        App.waitFor { main.supportFragmentManager.fragments.any { it is MyTicketFragment } }
        val myTicket = main.supportFragmentManager.fragments.first { it is MyTicketFragment } as MyTicketFragment
        App.waitFor { myTicket.myTicketAdapter.getItems().isNotEmpty() }
        // Two orders were created, one by each pay, but only the paid one may be listed.
        assertEquals(listOf(orderId), myTicket.myTicketAdapter.getItems().map { it.orderId })
    }

    @Test
    fun ticketsThatFailToLoadOfferRetry() {
        App.fresh(signedIn = true)
        // Saving corridor1 as the ticket city makes the screen load its tickets at once, without
        // going through the city list.
        UserPrefs(App.context).ticketCity(corridor1)
        val manager = App.context.getSystemService(ConnectivityManager::class.java)
        // Empty network capabilities make the network look unconnected, so the first load fails
        // and the retry button appears.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val ticket = App.start(Intent(App.context, TicketActivity::class.java)) as TicketActivity
        App.waitFor { ticket.binding.retryButton.visibility == View.VISIBLE }

        App.online()
        ticket.binding.retryButton.performClick()
        // The saved city has four tickets, against three for 2A, so a count of 4 shows the retry
        // loaded that city.
        App.waitFor { ticket.ticketAdapter.getItems().size == 4 }
        assertEquals(View.GONE, ticket.binding.retryButton.visibility)
    }

    @Test
    fun leavingTheLinkCheckoutUnlinkedOffersToConnectAgain() {
        App.fresh(signedIn = true)
        UserPrefs(App.context).ticketCity(corridor1)
        val ticket = App.start(Intent(App.context, TicketActivity::class.java)) as TicketActivity
        ticket.binding.recyclerView.row(0).findViewById<View>(R.id.content).click()
        terms().findViewById<View>(R.id.button).click()
        App.waitFor { ticket.supportFragmentManager.findFragmentByTag("AstraPayDialog") != null }
        (ticket.supportFragmentManager.findFragmentByTag("AstraPayDialog") as AstraPayDialog).binding.button.click()
        val link = App.nextIntent(ticket)
        // No linkWallet control is sent, so the checkout comes back with the wallet still
        // unlinked.
        back(App.start(link), ticket, link)

        App.waitFor { (ticket.supportFragmentManager.findFragmentByTag("AstraPayDialog") as AstraPayDialog?)?.isResumed == true }
        // The connect dialog resumes again and no further activity is started, which shows the
        // screen offered the link again instead of going on to the preview.
        assertEquals(null, shadowOf(ticket).nextStartedActivity)
    }

    @Test
    fun aCityPickedInTheListAfterARotationReachesTheRotatedScreen() {
        App.fresh(signedIn = true)
        val ticket = App.start(Intent(App.context, TicketActivity::class.java)) as TicketActivity
        ticket.binding.selectRouteCity.click()
        App.waitFor { ticket.supportFragmentManager.findFragmentByTag("SearchTicketCityDialog") != null }

        val rotated = App.recreate(ticket) as TicketActivity
        val cities = rotated.supportFragmentManager.findFragmentByTag("SearchTicketCityDialog") as SearchTicketCityDialog
        App.waitFor { cities.ticketCityAdapter.getItems().size == 5 }
        val corridor = cities.ticketCityAdapter.getItems().indexOfFirst { it.corridor == "2A" }
        cities.binding.recyclerView.row(corridor).findViewById<View>(R.id.content).performClick()
        App.waitFor { rotated.binding.code.text.toString() == "2A" }
    }

    /**
     * Saved with UserPrefs.ticketCity so that TicketActivity opens on this city's tickets rather
     * than the city list.
     */
    private val corridor1 = TicketCityEntity(1, "Wiralaga", "1", "Terminal Utara - Terminal Selatan", "#D30D28")

    /** Pay in the preview: the checkout it opens, and the intent that opened it. */
    private fun pay(preview: TicketPreviewActivity): Pair<Activity, Intent> {
        // Clicking pay creates an order and fires the checkout intent. The intent is checked to
        // target AstraPayWcoActivity before it is started.
        preview.binding.button.click()
        val request = App.nextIntent(preview)
        assertEquals(AstraPayWcoActivity::class.java.name, request.component!!.className)
        return App.start(request) to request
    }

    /** Leaves [child] by its back button and hands its result to [parent], as Android does. */
    private fun back(child: Activity, parent: Activity, request: Intent) {
        // imageNav is the checkout's back control; clicking it finishes the activity, which
        // returnResult waits for.
        child.findViewById<View>(R.id.imageNav).performClick()
        returnResult(child, parent, request)
    }

    /** Hands the result of [child], once it finishes, to [parent], as Android does. */
    private fun returnResult(child: Activity, parent: Activity, request: Intent) {
        // Waiting for isFinishing makes sure resultCode and resultIntent are final before
        // receiveResult hands them to the parent; the settle then lets the parent react.
        App.waitFor { child.isFinishing }
        shadowOf(parent).receiveResult(request, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        App.settle(200)
    }

    /** The terms dialog on screen. */
    private fun terms() = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.button) != null }
}
