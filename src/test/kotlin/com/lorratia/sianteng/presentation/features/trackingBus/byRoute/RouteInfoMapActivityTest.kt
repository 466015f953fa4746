/*
 * Drives one corridor's map screen from the route list and checks both of its directions against
 * the stub backend. The test fixes the backend clock, opens the list, taps its first row and
 * follows to the map screen. It then compares the stop sheet, the stop and bus markers and the bus
 * list with the data file and the backend's live buses. Next it taps a bus row and checks that the
 * camera centres on that bus's marker and opens its info window. Finally it taps swap and expects
 * origin and toward exchanged and the stop order reversed. The shared comparisons live in shows,
 * which waits for the markers before asserting.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.byRoute

import android.view.View
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lorratia.sianteng.App
import com.lorratia.sianteng.R
import com.lorratia.sianteng.presentation.features.trackingBus.component.stop.BusStopAdapter
import com.lorratia.sianteng.util.view.infoWindow.TrackingInfoWindowModel
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class RouteInfoMapActivityTest {

    private val data = JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject

    @Test
    fun routeMapShowsOneDirectionAndSwapShowsTheOther() {
        App.fresh(signedIn = true)
        // The clock is pinned so that the backend's bus set, and therefore the expected marker and
        // list names, is the same on every run.
        BackendServer.control("clock?t=1800000000000")
        App.permitted()
        // The route list's first row: corridor 1.
        val list = App.openMenu(App.startApp(), 2) as RouteInfoActivity
        App.waitFor { list.routeInfoAdapter.items.isNotEmpty() }
        App.pass(0)
        list.binding.recyclerView.getChildAt(0).findViewById<View>(R.id.content).performClick()
        App.pass(200)
        val map = App.follow(list) as RouteInfoMapActivity
        App.pass(400)

        val corridor = data.getAsJsonArray("corridors")[0].asJsonObject
        val names = data.getAsJsonArray("stops").associate { it.asJsonObject["id"].asString to it.asJsonObject["name"].asString }
        // Path entries that are not JSON primitives are dropped, and each remaining stop id is
        // turned into its name. getValue throws if an id has no entry in "stops".
        val path = corridor.getAsJsonArray("path").filter { it.isJsonPrimitive }.map { names.getValue(it.asString) }
        shows(map, corridor["kor"].asString, corridor["origin"].asString, corridor["toward"].asString, path)

        // A bus row tap focuses its bus.
        map.binding.rvBus.getChildAt(0).findViewById<View>(R.id.content).performClick()
        App.pass(200)
        App.pass(400)
        val tapped = map.busAdapter.items[0]
        // Exactly one bus marker's key must carry the tapped row's imei; single fails on zero or
        // several.
        val bus = map.busMarker.entries.single { it.key!!.key == tapped.imei }.value!!
        assertEquals(bus.position, map.googleMap!!.cameraPosition.target)
        assertTrue(bus.isInfoWindowShown)

        // Swap: the other direction.
        map.binding.swap.performClick()
        App.pass(300)
        // After the swap the expected origin and toward trade places and the stop names run in
        // reverse, for example [A, B, C] becomes [C, B, A].
        shows(map, corridor["kor"].asString, corridor["toward"].asString, corridor["origin"].asString, path.reversed())
        App.pass(750)
    }

    /** The sheet and the map hold the stops of [corridor]'s direction [origin] > [toward] and its buses heading [toward]. */
    private fun shows(map: RouteInfoMapActivity, corridor: String, origin: String, toward: String, stops: List<String>) {
        // The marker counts are the readiness signal: one stop marker per expected stop and at
        // least one bus marker.
        App.waitFor { map.busStopMarker.size == stops.size && map.busMarker.isNotEmpty() }
        App.pass(0)
        assertEquals(View.GONE, map.binding.shimmerStops.visibility)
        assertEquals(View.GONE, map.binding.shimmerBus.visibility)
        assertEquals(origin, map.binding.departureText.text.toString())
        assertEquals(toward, map.binding.destinationText.text.toString())
        // The sheet keeps the path order, so its names are compared unsorted, while the map
        // markers are compared as sorted sets of names.
        val sheetStops = (map.binding.rvBusStop.adapter as BusStopAdapter).items
        assertEquals(stops, sheetStops.map { it.name })
        val markers = App.markers(map).map { it.tag as TrackingInfoWindowModel }
        assertEquals(stops.sorted(), markers.filter { it.type == "busStop" }.map { it.busStop!!.name }.sorted())

        // The expected buses are the backend's current ones on this corridor whose "toward"
        // matches the direction shown, compared by name.
        val buses = JsonParser.parseString(BackendServer.control("buses")).asJsonObject.getAsJsonArray("data")
            .map { it as JsonObject }.filter { it["kor"].asString == corridor && it["toward"].asString == toward }
            .map { it["name"].asString }.sorted()
        assertEquals(buses, map.busAdapter.items.map { it.name!! }.sorted())
        // Bus marker titles carry extra text after " •". substringBefore keeps only the name, so
        // "X • anything" becomes "X".
        assertEquals(buses, markers.filter { it.type == "bus" }.map { it.name.substringBefore(" \u2022") }.sorted())
    }
}
