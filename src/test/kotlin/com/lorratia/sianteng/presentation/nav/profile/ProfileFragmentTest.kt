/*
 * Tests the Profile tab for signed-in and signed-out users. openProfile grants location and
 * notification permissions, starts the app fresh, goes past Login's skip when signed out, opens
 * Profile and drains started intents, so each later tapOpens call reads only the intent its own
 * tap caused. Signed in, the links open web pages, history, feedback and the store listing. Signed
 * out, the account items each lead to Login.
 */
package com.lorratia.sianteng.presentation.nav.profile

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lorratia.sianteng.App
import com.lorratia.sianteng.R
import com.lorratia.sianteng.presentation.common.webview.WebViewActivity
import com.lorratia.sianteng.presentation.features.feedback.FeedbackActivity
import com.lorratia.sianteng.presentation.login.LoginActivity
import com.lorratia.sianteng.presentation.nav.myTicket.history.TransactionHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {

    /** The app from its start (signed out: past Login's skip), on the Profile tab. */
    private fun openProfile(signedIn: Boolean): FragmentActivity {
        // Granted before fresh and startApp run, so the app sees them from its first screen.
        shadowOf(App.context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        App.fresh(signedIn)
        var screen = App.startApp()
        // Signed out, the first screen is Login. The intent from its skip button is started to
        // reach Main.
        if (!signedIn) screen = App.start(screen.tapOpens(R.id.skip))
        val main = screen as FragmentActivity
        main.findViewById<View>(R.id.navProfile).performClick()
        // Waits for Profile's view as well as the fragment, since the lookups and clicks below
        // need its views.
        App.waitFor { main.supportFragmentManager.fragments.any { it is ProfileFragment && it.view != null } }
        App.settle(300)
        // Drains intents from start-up and tab switching, so tapOpens sees only its own.
        while (shadowOf(main).nextStartedActivity != null) Unit
        return main
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Clicks the view, lets 200 ms pass, then returns the next intent the activity started.
     */
    private fun Activity.tapOpens(id: Int): Intent {
        findViewById<View>(id).performClick()
        App.pass(200)
        return App.nextIntent(this)
    }

    @Test
    fun showsTheSignedInUser() {
        val main = openProfile(signedIn = true)
        App.waitFor { main.text(R.id.username) == App.user.name }
        assertEquals(App.user.email, main.text(R.id.email))
        assertEquals(main.getString(R.string.logout), main.text(R.id.logoutText))
    }

    @Test
    fun linksOpenTheirPagesAndSignedInFeatures() {
        val main = openProfile(signedIn = true)
        App.waitFor { main.text(R.id.logoutText) == main.getString(R.string.logout) }
        val pages = listOf(R.id.about to "about", R.id.vision to "visimisi", R.id.privacyPolicy to "privasi",
            R.id.termsOfService to "ketentuan")
        for ((id, page) in pages) {
            val intent = main.tapOpens(id)
            assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
            assertEquals("https://info.example/v2/$page", intent.getBundleExtra("intentData")!!.getString("webViewUrl"))
        }
        assertEquals(TransactionHistoryActivity::class.java.name, main.tapOpens(R.id.transactionHistory).component!!.className)
        assertEquals(FeedbackActivity::class.java.name, main.tapOpens(R.id.feedback).component!!.className)
        val store = main.tapOpens(R.id.review)
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The review link is a VIEW intent whose data contains the app's own package name.
        assertEquals(true, store.data.toString().contains(main.packageName))
    }

    @Test
    fun signedOutTheProfileOffersSignIn() {
        val main = openProfile(signedIn = false)
        assertEquals(main.getString(R.string.login), main.text(R.id.logoutText))
        assertEquals(main.getString(R.string.name_default), main.text(R.id.username))
        // Signed out, the logout row (labelled login), history and feedback must each start
        // LoginActivity.
        for (id in listOf(R.id.logout, R.id.transactionHistory, R.id.feedback)) {
            assertEquals(LoginActivity::class.java.name, main.tapOpens(id).component!!.className)
        }
    }
}
