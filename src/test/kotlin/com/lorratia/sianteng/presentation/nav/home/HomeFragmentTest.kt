/*
 * Drives Home inside a Robolectric MainActivity against the stub backend. openHome signs in fresh,
 * starts the app and waits for banners and social links, and each test then clicks views and
 * checks the intents or backend state that follow. The backend's state endpoint returns JSON text,
 * which requests and the banner test read with regex and substring matches, so their expected
 * counts depend on the calls made earlier in the same test. greetingFollowsTheTimeOfDay changes
 * the JVM default time zone and restores it in finally, so later tests see the original zone.
 */
package com.lorratia.sianteng.presentation.nav.home

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lorratia.sianteng.App
import com.lorratia.sianteng.R
import com.lorratia.sianteng.databinding.FragmentHomeBinding
import com.lorratia.sianteng.databinding.ItemSocialMediaBinding
import com.lorratia.sianteng.extension.getGreeting
import com.lorratia.sianteng.presentation.common.webview.WebViewActivity
import com.lorratia.sianteng.presentation.features.eTicket.TicketActivity
import com.lorratia.sianteng.presentation.features.trackingBus.all.AllBusActivity
import com.lorratia.sianteng.presentation.features.trackingBus.byRoute.RouteInfoActivity
import com.lorratia.sianteng.presentation.features.trackingBus.nearby.NearbyBusLocationActivity
import java.util.Calendar
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stub.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    /**
     * The two running-text lines the backend is expected to serve, in the order the search box
     * shows them.
     */
    private val texts = listOf("Corridor 2A now runs to Bandara Wiralaga every 15 minutes.",
        "Road works on Jalan Cendana: buses may run a few minutes late.")

    /** The app from its start, signed in, on Home with its banners and social links loaded. */
    private fun openHome(fresh: Boolean = true): Pair<FragmentActivity, FragmentHomeBinding> {
        // The offline test passes false, so its second start keeps what the first load left behind
        // instead of resetting it.
        if (fresh) App.fresh(signedIn = true).also { App.permitted() }
        val main = App.startApp() as FragmentActivity
        // first throws if no HomeFragment is attached, which fails the test here rather than at a
        // later cast.
        val home = main.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        // Counts read right after this are of loaded data: banner items exist and the social-media
        // shimmer is hidden.
        App.waitFor { home.bannerItems.isNotEmpty() && !home.binding.viewSocialMedia.shimmer.isVisible }
        return main to home.binding
    }

    /**
     * The carousel's first child is cast to RecyclerView, and adapter counts and view holders are
     * read from it.
     */
    private val FragmentHomeBinding.carousel get() = viewBanner.carouselBanner.getChildAt(0) as RecyclerView

    /**
     * Pulls one endpoint's ok count out of the state text by regex. For example, text containing
     * "pis/front_banner":{"ok":2 gives 2. The !! fails the test if the endpoint has no entry yet.
     */
    private fun requests(endpoint: String) =
        Regex("\"$endpoint\":\\{\"ok\":(\\d+)").find(BackendServer.control("state"))!!.groupValues[1].toInt()

    @Test
    fun homeShowsGreetingBannersRunningTextAndSocialLinksAndRefreshes() {
        val (main, home) = openHome()
        assertEquals(main.getGreeting(App.user.name), home.title.text.toString())
        assertEquals(3, home.carousel.adapter!!.itemCount)
        assertEquals(3, home.viewSocialMedia.recyclerView.childCount)
        assertTrue(home.viewGuide.faq.isVisible && home.viewGuide.offlineMap.isVisible)
        // A social icon opens its page in its own app.
        while (shadowOf(main).nextStartedActivity != null) Unit
        ItemSocialMediaBinding.bind(home.viewSocialMedia.recyclerView.getChildAt(2)).imageView.performClick()
        assertEquals("vnd.youtube:wiralagatrans", App.nextIntent(main).data.toString())
        // The running text turns in the search box every 5 s, then the box's own hint.
        App.waitFor { App.pass(100); home.searchText.text.toString() == texts[0] }
        // After texts[1], the next 5 s step expects the direction_title string, the box's own
        // hint.
        for (text in listOf(texts[1], main.getString(R.string.direction_title))) {
            App.pass(5_000)
            assertEquals(text, home.searchText.text.toString())
        }

        // A pull: the layout shows its spinner and calls its refresh listener.
        val banners = requests("pis/front_banner")
        val socialMedia = requests("pis/infoSocmed")
        // isRefreshing is set first because the wait below needs it to turn false once the refresh
        // finishes.
        home.swipeRefresh.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(home.swipeRefresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        App.waitFor { !home.swipeRefresh.isRefreshing }
        // A pull must call both endpoints exactly once more than before it.
        assertEquals(banners + 1, requests("pis/front_banner"))
        assertEquals(socialMedia + 1, requests("pis/infoSocmed"))
        assertEquals(3, home.carousel.adapter!!.itemCount)
    }

    @Test
    fun greetingFollowsTheTimeOfDay() {
        val greetings = App.context.resources.getStringArray(R.array.time_greeting)
        val zone = TimeZone.getDefault()
        // Shifting the default zone by hour minus the current UTC hour makes local time read as
        // hour. At 08 UTC and hour 14, (14 - 8 + 24) % 24 = 6 gives GMT+6, so local time is 14:00.
        // The pairs test each bucket's edges, for example 10 expects the first greeting and 11 the
        // second.
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        try {
            for ((hour, index) in listOf(0 to 0, 10 to 0, 11 to 1, 14 to 1, 15 to 2, 18 to 2, 19 to 3, 23 to 3)) {
                TimeZone.setDefault(TimeZone.getTimeZone("GMT+" + (hour - utcHour + 24) % 24))
                assertEquals("at $hour", "${greetings[index]} Rina", App.context.getGreeting("Rina"))
            }
        } finally {
            // Restores the zone even when an assertion fails, since the default zone is global to
            // the JVM.
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun bannerTapOpensItsPageInTheAppOrTheBrowserAndCountsTheClick() {
        val (main, home) = openHome()
        // The first banner is expected to open in-app: a WebViewActivity intent with the page URL
        // in its intentData bundle.
        home.carousel.getChildAt(0).performClick()
        val page = App.nextIntent(main)
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals("https://transit-api.example/v2/app/files/page/new-corridor-2a",
            page.getBundleExtra("intentData")!!.getString("webViewUrl"))

        // Position 2 may not be laid out yet, so the test scrolls there and passes 100 ms before
        // asking for its view holder.
        home.carousel.scrollToPosition(2)
        App.pass(100)
        home.carousel.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val browser = App.nextIntent(main)
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // The third banner instead leaves the app through an ACTION_VIEW intent carrying its URL
        // as data.
        assertEquals("https://transit-api.example/v2/app/files/page/ticket-promo", browser.dataString)
        // Waits until the backend records one click each for banner ids 1 and 3. The match is on
        // the exact text, so key order matters too.
        App.waitFor { BackendServer.control("state").contains("\"banner_clicks\":{\"1\":1,\"3\":1}") }
    }

    @Test
    fun offlineHomeShowsTheLastLoadFromTheCache() {
        openHome()
        val network = App.context.getSystemService(ConnectivityManager::class.java)
        // Empty capabilities on the active network make the device read as offline for the second
        // start.
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance())

        val (main, home) = openHome(fresh = false)
        App.waitFor { App.textShown(main, main.getString(R.string.no_internet_connection)) }
        assertEquals(3, home.carousel.adapter!!.itemCount)
        assertEquals(3, home.viewSocialMedia.recyclerView.childCount)
        // Offline, the banner card shows the cached items with no shimmer.
        assertTrue(home.viewBanner.cardBanner.isVisible && !home.viewBanner.shimmer.isVisible)
    }

    @Test
    fun menuItemsOpenTheirFeatures() {
        val (main, home) = openHome()
        val features = listOf(TicketActivity::class, AllBusActivity::class, RouteInfoActivity::class,
            NearbyBusLocationActivity::class)
        features.forEachIndexed { position, feature ->
            home.recyclerView.getChildAt(position).findViewById<View>(R.id.content).performClick()
            App.pass(200)
            assertEquals(feature.java.name, App.nextIntent(main).component!!.className)
        }
    }
}
