/*
 * Covers the My Ticket tab end to end against the stub backend. paidTicket creates orders through
 * the backend's payment endpoint and marks them paid on a chosen date through its control channel.
 * The test then opens the tab, a ticket's detail and the transaction history. The wallet is linked
 * and screen brightness set to 120 before the app starts, so the detail screen's brightness change
 * and its restore can be measured. The QR code is checked by decoding the shown bitmap with ZXing,
 * not by comparing images. A second test checks that the signed-out tab offers sign-in.
 */
package com.lorratia.sianteng.presentation.nav.myTicket

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.lorratia.sianteng.App
import com.lorratia.sianteng.click
import com.lorratia.sianteng.row
import com.lorratia.sianteng.R
import com.lorratia.sianteng.presentation.login.LoginActivity
import com.lorratia.sianteng.presentation.main.MainActivity
import com.lorratia.sianteng.presentation.nav.myTicket.detail.MyTicketDetailActivity
import com.lorratia.sianteng.presentation.nav.myTicket.history.TransactionHistoryActivity
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class MyTicketFragmentTest {

    @Test
    fun myTicketsDetailQrCodeAndHistory() {
        App.fresh(signedIn = true)
        App.permitted()
        // Links the wallet for user 1 before the payment calls made by paidTicket.
        BackendServer.control("linkWallet?user=1")
        // One ticket paid 10 days ago and one paid today. Only today's is expected on the tab.
        val past = paidTicket(daysAgo = 10)
        val current = paidTicket(daysAgo = 0)
        Settings.System.putInt(App.context.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 120)

        val main = App.startApp() as MainActivity
        main.findViewById<View>(R.id.navMyTicket).performClick()
        val myTicket = myTicket(main)
        App.waitFor { myTicket.myTicketAdapter.getItems().isNotEmpty() }
        // The list must hold exactly the current order, so the 10-day-old one is left out.
        assertEquals(listOf(current["order_id"].asString), myTicket.myTicketAdapter.getItems().map { it.orderId })
        val row = myTicket.binding.recyclerView.row(0)
        // The status line is exp_dalam formatted with 7 for the ticket paid today.
        assertEquals(main.getString(R.string.exp_dalam).format(7), row.findViewById<android.widget.TextView>(R.id.status).text.toString())

        // Its detail: a QR code that reads as the ticket's code, the screen at full brightness
        // until it is left.
        row.findViewById<View>(R.id.content).click()
        val detail = App.follow(main) as MyTicketDetailActivity
        val qr = (detail.binding.qrCode.drawable as BitmapDrawable).bitmap
        assertEquals(current["qr_code"].asString, decode(qr))
        // Opening the detail sets system brightness to 255, the top of the 0 to 255 range. Leaving
        // through imageNav puts back the 120 stored before start.
        assertEquals(255, brightness())
        detail.binding.imageNav.performClick()
        assertEquals(120, brightness())

        // History: every paid ticket; a past one opens without a QR code, its validity noted.
        myTicket.binding.transactionHistory.performClick()
        val history = App.follow(main) as TransactionHistoryActivity
        App.waitFor { history.myTicketAdapter.getItems().size == 2 }
        // History lists both paid orders, today's first.
        assertEquals(listOf(current, past).map { it["order_id"].asString }, history.myTicketAdapter.getItems().map { it.orderId })
        history.binding.recyclerView.row(1).findViewById<View>(R.id.content).click()
        val pastDetail = App.follow(history) as MyTicketDetailActivity
        // Row 1 is the 10-day-old ticket: its detail hides the QR area and shows the note.
        assertEquals(View.GONE, pastDetail.binding.contentQrCode.visibility)
        assertEquals(View.VISIBLE, pastDetail.binding.note.visibility)
    }

    @Test
    fun signedOutMyTicketsAsksToSignIn() {
        App.fresh(signedIn = false)
        App.permitted()
        val login = App.startApp() as LoginActivity
        login.binding.skip.click()
        val main = App.follow(login) as MainActivity
        main.findViewById<View>(R.id.navMyTicket).performClick()
        val myTicket = myTicket(main)
        // Signed out, the tab shows its not-logged-in content and keeps the history button hidden.
        App.waitFor { myTicket.binding.contentNotLogin.visibility == View.VISIBLE }
        assertEquals(View.GONE, myTicket.binding.transactionHistory.visibility)
        myTicket.binding.loginNow.click()
        assertEquals(LoginActivity::class.java.name, App.nextIntent(main).component!!.className)
    }

    private fun myTicket(main: MainActivity): MyTicketFragment {
        App.waitFor { main.supportFragmentManager.fragments.any { it is MyTicketFragment } }
        return main.supportFragmentManager.fragments.first { it is MyTicketFragment } as MyTicketFragment
    }

    /** A ticket bought through the wallet and marked paid by the test, [daysAgo] days back; its transaction. */
    private fun paidTicket(daysAgo: Long): JsonObject {
        // Gets a bearer token from the backend's getToken endpoint for the payment call that
        // follows.
        val token = json(BackendServer.call("GET", "/v2/app/getToken", null, null))["data"].asJsonObject["token"].asString
        // The form body is URL-encoded and names a single-trip ticket on corridor 1. The returned
        // orderId feeds the pay control call.
        val order = json(BackendServer.call("POST", "/v2/app/astrapay/wcov2/payment",
            "id_user=rina%40example.com-1&tiket_pis=Single+trip&id_koridor=1", "Bearer $token"))["data"].asJsonObject["orderId"].asString
        // The date is taken in GMT+7, so daysAgo = 0 is today in that zone even when the JVM's
        // zone is on another date.
        val day = LocalDate.now(ZoneId.of("GMT+7")).minusDays(daysAgo)
        // Returns the data object of the pay reply. The test reads order_id and qr_code from it.
        return json(BackendServer.control("pay?order_id=$order&date=$day"))["data"].asJsonObject
    }

    private fun brightness() = Settings.System.getInt(App.context.contentResolver, Settings.System.SCREEN_BRIGHTNESS)

    private fun json(text: String) = JsonParser.parseString(text).asJsonObject

    /**
     * Copies the ARGB pixels row by row, with stride equal to the width, into a luminance source.
     * HybridBinarizer turns it into black and white, and QRCodeReader returns the text, throwing
     * if it finds no code.
     */
    private fun decode(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }
}
