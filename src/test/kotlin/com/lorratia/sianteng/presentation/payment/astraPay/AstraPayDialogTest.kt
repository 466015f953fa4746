/*
 * Checks the wallet dialog on Profile. signedInProfile opens the tab and waits for the wallet row,
 * and dialog taps that row and waits for the dialog fragment to resume with the expected title.
 * Connecting opens the checkout screen, whose result is handed back to Main by hand after the
 * backend is told the wallet is linked with a 50000 balance. Disconnecting must empty the
 * backend's wallets. dialog waits for any earlier dialog to be removed first, so consecutive calls
 * never find the old one.
 */
package com.lorratia.sianteng.presentation.payment.astraPay

import android.view.View
import com.google.gson.JsonParser
import com.lorratia.sianteng.App
import com.lorratia.sianteng.click
import com.lorratia.sianteng.R
import com.lorratia.sianteng.extension.numberFormat
import com.lorratia.sianteng.presentation.main.MainActivity
import com.lorratia.sianteng.presentation.nav.profile.ProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class AstraPayDialogTest {

    @Test
    fun profileConnectsWalletShowsBalanceAndDisconnects() {
        val profile = signedInProfile()
        val main = profile.requireActivity() as MainActivity
        // Before linking, the row shows the hubungkan string in place of a balance.
        assertEquals(main.getString(R.string.hubungkan), profile.binding.astraPayText.text.toString())

        // Connect: the wallet's checkout opens; linked there (the test's own call), the balance shows.
        dialog(profile, R.string.hubungkan_astrapay).binding.button.click()
        val request = App.nextIntent(main)
        // The checkout intent is started by hand, so its result can be read from its shadow.
        val checkout = App.start(request)
        BackendServer.control("linkWallet?user=1&balance=50000")
        checkout.findViewById<View>(R.id.imageNav).performClick()
        // receiveResult hands the checkout's result code and data back to Main under the original
        // request, as the platform would on return.
        shadowOf(main).receiveResult(request, shadowOf(checkout).resultCode, shadowOf(checkout).resultIntent)
        // The balance is shown through numberFormat with currency, and the raw 50000 is formatted
        // the same way for the comparison.
        App.waitFor { profile.binding.astraPayText.text.toString() == "50000".numberFormat(currency = true) }

        // Disconnect: the backend forgets the wallet and the connect offer is back.
        dialog(profile, R.string.putuskan_astrapay).binding.button.click()
        App.waitFor { profile.binding.astraPayText.text.toString() == main.getString(R.string.hubungkan) }
        // The disconnect must leave the state's wallets object empty.
        assertTrue(JsonParser.parseString(BackendServer.control("state")).asJsonObject["data"].asJsonObject["wallets"].asJsonObject.isEmpty)
        // With the wallet gone, the row opens the connect dialog again.
        dialog(profile, R.string.hubungkan_astrapay)
    }

    @Test
    fun aConnectTappedAfterARotationOpensTheCheckoutFromTheRotatedProfile() {
        val profile = signedInProfile()
        val main = profile.requireActivity() as MainActivity
        dialog(profile, R.string.hubungkan_astrapay)

        // The dialog is restored in the new activity's fragment manager, and its button must start
        // the checkout from that activity.
        val rotated = App.recreate(main) as MainActivity
        (rotated.supportFragmentManager.findFragmentByTag("AstraPayDialog") as AstraPayDialog).binding.button.click()
        assertEquals(AstraPayWcoActivity::class.java.name, App.nextIntent(rotated).component!!.className)
    }

    /** Profile, signed in, once its wallet row has loaded. */
    private fun signedInProfile(): ProfileFragment {
        App.fresh(signedIn = true)
        App.permitted()
        val main = App.startApp() as MainActivity
        main.findViewById<View>(R.id.navProfile).performClick()
        App.waitFor { main.supportFragmentManager.fragments.any { it is ProfileFragment } }
        // A visible wallet label is taken as the wallet row having loaded.
        return (main.supportFragmentManager.fragments.first { it is ProfileFragment } as ProfileFragment).also { profile ->
            App.waitFor { profile.binding.astraPayLabel.visibility == View.VISIBLE }
        }
    }

    /** Taps the wallet row of Profile: the wallet dialog it opens, titled [title]. */
    private fun dialog(profile: ProfileFragment, title: Int): AstraPayDialog {
        val fm = profile.requireActivity().supportFragmentManager
        // If a previous dialog is still attached, waits until it is removed, so the lookup below
        // cannot return it.
        fm.findFragmentByTag("AstraPayDialog")?.let { App.waitFor { !it.isAdded } }
        profile.binding.astraPay.click()
        // Waits for resumed, not just found, so the binding is ready for the title read and
        // clicks.
        App.waitFor { (fm.findFragmentByTag("AstraPayDialog") as AstraPayDialog?)?.isResumed == true }
        val dialog = fm.findFragmentByTag("AstraPayDialog") as AstraPayDialog
        assertEquals(profile.getString(title), dialog.binding.title.text.toString())
        return dialog
    }
}
