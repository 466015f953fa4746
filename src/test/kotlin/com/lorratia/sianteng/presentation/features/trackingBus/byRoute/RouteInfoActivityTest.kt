/*
 * Checks the route list screen against the stub backend's data file. The corridors are read from
 * stubs/server/data.json and compared, in order, with the adapter's items and with the first row's
 * views. Before each test, setUp resets the app to signed in with its permissions granted.
 * openList opens the third menu entry from a started Main screen and hands back the screen only
 * once its adapter holds items. The offline test loads the list once, strips the active network of
 * its capabilities, then reopens the list and expects the same corridors, the no-internet message,
 * and no retry button or shimmer.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.byRoute

import android.net.ConnectivityManager
import android.view.View
import com.google.gson.JsonParser
import com.lorratia.sianteng.App
import com.lorratia.sianteng.R
import com.lorratia.sianteng.databinding.ItemRouteInfoBinding
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class RouteInfoActivityTest {

    /**
     * Both the adapter's corridor values and the row's code text are compared against each
     * corridor's "kor" field, in file order.
     */
    private val corridors = JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject
        .getAsJsonArray("corridors").map { it.asJsonObject }

    @Before
    fun setUp() {
        App.fresh(signedIn = true)
        App.permitted()
    }

    private fun openList(main: android.app.Activity): RouteInfoActivity {
        val list = App.openMenu(main, 2) as RouteInfoActivity
        // The tests read getChildAt(0) of the RecyclerView, so a filled adapter and one pass after
        // it are needed first.
        App.waitFor { list.routeInfoAdapter.items.isNotEmpty() }
        App.pass(0)
        return list
    }

    @Test
    fun routeListShowsTheCorridors() {
        val list = openList(App.startApp())
        assertEquals(corridors.map { it["kor"].asString }, list.routeInfoAdapter.items.map { it.corridor })
        val first = ItemRouteInfoBinding.bind(list.binding.recyclerView.getChildAt(0))
        assertEquals(corridors[0]["kor"].asString, first.code.text.toString())
        // The route text joins origin and toward with " > ". For example, origin A and toward B
        // give "A > B".
        assertEquals("${corridors[0]["origin"].asString} > ${corridors[0]["toward"].asString}", first.route.text.toString())
    }

    @Test
    fun offlineTheListComesFromTheLastLoad() {
        val main = App.startApp()
        openList(main).finish()
        val network = App.context.getSystemService(ConnectivityManager::class.java)
        // A capabilities object made by newInstance() carries none, so the active network no
        // longer reports internet for the second load.
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance())

        // The second open goes through the same Main screen, after the first list screen has
        // loaded the corridors and finished.
        val list = openList(main)
        // settle gives the failed online load time to fall back to the earlier result before the
        // view states are read.
        App.settle(500)
        assertEquals(corridors.map { it["kor"].asString }, list.routeInfoAdapter.items.map { it.corridor })
        assertEquals(View.GONE, list.binding.retryButton.visibility)
        assertTrue(App.textShown(list, list.getString(R.string.no_internet_connection)))
        assertEquals(View.GONE, list.binding.shimmer.visibility)
    }
}
