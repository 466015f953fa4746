/*
 * Takes the FAQ button from Home into WebViewActivity and calls its WebViewClient and
 * WebChromeClient directly through Robolectric's WebView shadow, because no page really loads. The
 * link helper builds a main-frame GET request with a user gesture so that shouldOverrideUrlLoading
 * can be called by hand. The test cuts the network by giving the active network empty
 * capabilities, replays onPageFinished, and reads the page's visibility and the swipe-to-refresh
 * state. It does this again once back online. Lastly it opens the file chooser and returns a
 * cancelled result.
 */
package com.lorratia.sianteng.presentation.common.webview

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.core.view.isVisible
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lorratia.sianteng.App
import com.lorratia.sianteng.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    /**
     * Only the URL varies; every other field describes a tapped, top-level, non-redirect GET, so
     * the client's choice can depend on the URL alone.
     */
    private fun link(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun homesFaqOpensInTheWebViewWhichHandsSocialLinksToTheirAppsAndHidesOfflinePages() {
        App.fresh(signedIn = true)
        App.permitted()
        val main = App.startApp()
        App.waitFor { main.findViewById<View>(R.id.faq).isVisible }
        main.findViewById<View>(R.id.faq).performClick()
        App.pass(200)
        val web = App.follow(main) as WebViewActivity
        val page = web.findViewById<WebView>(R.id.webView)
        // lastLoadedUrl is the last URL the activity passed to loadUrl: the FAQ page under the
        // backend's files path.
        assertEquals("https://transit-api.example/v2/app/files/page/faq", shadowOf(page).lastLoadedUrl)

        // The page's own links load in the page; a social app's link opens in that app.
        val client = shadowOf(page).webViewClient
        // False means the WebView keeps loading the link itself; true means the client took the
        // link and started something else.
        assertFalse(client.shouldOverrideUrlLoading(page, link("https://transit-api.example/v2/app/files/page/student-fare")))
        assertTrue(client.shouldOverrideUrlLoading(page, link("https://www.instagram.com/wiralagatrans")))
        // An overridden link must produce an ACTION_VIEW intent carrying the same URL, so the
        // system can route it to the matching app.
        val app = App.nextIntent(web)
        assertEquals(Intent.ACTION_VIEW, app.action)
        assertEquals("https://www.instagram.com/wiralagatrans", app.dataString)

        // A page that ends offline is hidden, with pull to refresh to load it again.
        val network = App.context.getSystemService(ConnectivityManager::class.java)
        // ShadowNetworkCapabilities.newInstance() carries no capabilities, so the active network
        // reads as having no connection.
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance())
        // onPageFinished is replayed with the same URL, so the client's connectivity check runs
        // again on each finished load.
        client.onPageFinished(page, shadowOf(page).lastLoadedUrl)
        assertFalse(page.isVisible)
        assertTrue(web.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isEnabled)
        App.waitFor { App.textShown(web, web.getString(R.string.no_internet_connection)) }
        // With connectivity back, the same finish shows the page and turns swipe-to-refresh off
        // again.
        App.online()
        client.onPageFinished(page, shadowOf(page).lastLoadedUrl)
        assertTrue(page.isVisible)
        assertFalse(web.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isEnabled)

        // A file the page asks for, and the user backs out of the picker: the page hears no file.
        val chooser = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }
        // This starts as an empty array rather than null, so the final assertNull proves that the
        // callback ran and passed null.
        var picked: Array<Uri>? = emptyArray()
        // Returning true tells the WebView that the chooser was handled and that the callback will
        // be answered later.
        assertTrue(shadowOf(page).webChromeClient.onShowFileChooser(page, { picked = it }, chooser))
        // The picker intent the activity started comes back cancelled with no data.
        shadowOf(web).receiveResult(App.nextIntent(web), Activity.RESULT_CANCELED, null)
        assertNull(picked)
    }
}
