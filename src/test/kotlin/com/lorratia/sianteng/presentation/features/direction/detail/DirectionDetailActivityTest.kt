/*
 * Follows a route from Home through the options list to the first option's detail screen, and
 * checks its text, markers and buses against what the backend answers. The detail helper sets the
 * backend's clock before any route request, so bus positions repeat, and waits until each listed
 * bus and stop has its marker. The busesHeadingFor helper asks the backend directly, with its own
 * token, for the buses at a stop on one corridor; that answer is the expected list. The second
 * test moves the backend clock forward 30 s and checks that the screen asks again and moves the
 * marker to match.
 */
package com.lorratia.sianteng.presentation.features.direction.detail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.gson.JsonParser
import com.lorratia.sianteng.App
import com.lorratia.sianteng.R
import com.lorratia.sianteng.presentation.features.direction.Directions
import com.lorratia.sianteng.presentation.features.direction.Directions.info
import com.lorratia.sianteng.presentation.features.direction.Directions.openDirections
import com.lorratia.sianteng.presentation.features.direction.Directions.route
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class DirectionDetailActivityTest {

    /** Stadion Wiralaga to Pasar Besar Wiralaga, the first option's detail, the stand-in's buses frozen at [clock]. */
    private fun detail(clock: Long): DirectionDetailActivity {
        val home = Directions.home()
        // The clock is set after Home opens but before any route or bus request, so every answer
        // is made at that time.
        BackendServer.control("clock?t=$clock")
        val list = home.openDirections()
            .route(from = "stadion" to "Stadion Wiralaga", to = "pasar" to "Pasar Besar Wiralaga")
        App.waitFor { list.directionRouteAdapter.items.isNotEmpty() }
        App.pass(20)
        list.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.content).performClick()
        return (App.follow(list) as DirectionDetailActivity).also { detail ->
            // The buses listed, and the stops and buses drawn on the map.
            App.waitFor {
                // Waits until the markers match the lists one to one: one per listed bus and one
                // per listed stop.
                detail.busAdapter.items.isNotEmpty() && detail.busMarkers.size == detail.busAdapter.items.size &&
                    detail.busStops.isNotEmpty() && detail.busStopMarker.size == detail.busStops.size
            }
        }
    }

    /**
     * Bus markers are told apart from place and stop markers by the type "bus" in their info
     * model.
     */
    private val DirectionDetailActivity.busMarkers: List<Marker>
        get() = App.markers(this).filter { it.info.type == "bus" }

    /** The stand-in's buses on [corridor] heading for [stop] (imei to position), as ptisByShelter answers. */
    private fun busesHeadingFor(stop: String, corridor: String): Map<String, LatLng> {
        // A token is fetched first and sent as a Bearer header on the next call.
        val token = JsonParser.parseString(BackendServer.call("GET", "/v2/app/getToken", null, null))
            .asJsonObject["data"].asJsonObject["token"].asString
        // associate keeps the answer's order of buses, and for a repeated imei the last entry
        // wins.
        return JsonParser.parseString(BackendServer.call("POST", "/v2/app/ptisByShelter", "shelterId=$stop&pref=3", "Bearer $token"))
            .asJsonObject["data"].asJsonArray.map { it.asJsonObject }.filter { it["kor"].asString == corridor }
            .associate { it["imei"].asString to LatLng(it["bs_lat"].asDouble, it["bs_lng"].asDouble) }
    }

    @Test
    fun anOptionShowsItsLegsStopsAndTheBusesHeadingForTheBoardingStop() {
        // The clock is given in epoch milliseconds.
        val detail = detail(clock = 1_767_254_400_000) // 2026-01-01 15:00 in the city
        detail.binding.run {
            assertEquals("Hi, Rina Lestari", title.text.toString())
            assertEquals("Ride corridor 2A towards Bandara Wiralaga", desc.text.toString())
            assertEquals("3.36 km (21 mins)", distanceTime.text.toString())
            assertEquals("Walk 316 m (4 mins) to the stop for buses towards Bandara Wiralaga", walkStart.text.toString())
            assertEquals("Stadion", stopStartText.text.toString())
            assertEquals("Alun-Alun", stopEndText.text.toString())
            assertEquals("Walk 992 m (12 mins) to Pasar Besar Wiralaga", walkEnd.text.toString())
            // The header adapter's items are pairs whose first part is the corridor code; this
            // option has one ride leg, on 2A.
            assertEquals(listOf("2A"), detail.directionDetailHeaderAdapter.items.map { it.first })

            // One stop lies between the boarding and alighting stops, and the list holds just that
            // one.
            assertEquals("Passes 1 stops", textMore.text.toString())
            assertEquals(listOf("Jalan Cendana"), detail.busStopDirectionAdapter.items.map { it.name })
            // The stop list stays hidden until showHideMore is tapped; 300 ms lets the toggle take
            // effect.
            assertEquals(View.GONE, rvStops.visibility)
            showHideMore.performClick()
            App.pass(300)
            assertEquals(View.VISIBLE, rvStops.visibility)
        }
        // Non-bus markers are, in order: departure, destination, boarding stop, the stop passed,
        // and alighting stop.
        assertEquals(listOf("Stadion Wiralaga", "Pasar Besar Wiralaga", "Stadion", "Jalan Cendana", "Alun-Alun"),
            App.markers(detail).filter { it.info.type != "bus" }.map { it.info.name })

        val heading = busesHeadingFor(detail.stopStartData!!.id!!, "2A")
        assertTrue(heading.isNotEmpty())
        // The listed buses match the backend's answer in the same order, imei by imei.
        assertEquals(heading.keys.toList(), detail.busAdapter.items.map { it.imei })
        // Each bus marker sits exactly at the bs_lat and bs_lng that the backend gave for its
        // imei.
        assertEquals(heading, detail.busMarkers.associate { it.info.imei to it.position })

        App.pass(20)
        // Tapping the first bus row opens the info window of the marker for the first imei.
        detail.binding.rvBus.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.content).performClick()
        App.pass(200)
        assertTrue(detail.busMarkers.single { it.info.imei == heading.keys.first() }.isInfoWindowShown)
    }

    @Test
    fun theBusesAreAskedForAgainAfterTheReloadTime() {
        val detail = detail(clock = 1_767_254_400_000)
        // At this clock exactly one 2A bus is heading for the boarding stop; single() fails
        // otherwise.
        val bus = detail.busMarkers.single()
        // Moves the backend's clock 30_000 ms, 30 s, forward.
        BackendServer.control("clock?t=${1_767_254_400_000 + 30_000}")
        // Each check passes 500 ms first so the screen's reload can run, until the marker's info
        // carries the record time 30 s later.
        App.waitFor { App.pass(500); bus.info.dateTime == "2026-01-01 15:00:30" }
        // 3 s lets the marker's 3 s glide finish.
        App.pass(3_000)
        // The marker glides there over 3 s; its last frame may end a little past the point.
        val now = busesHeadingFor(detail.stopStartData!!.id!!, "2A")[bus.info.imei]!!
        // 1e-4 degrees is about 11 m of latitude, enough to allow for the glide's last frame.
        assertEquals(now.latitude, bus.position.latitude, 1e-4)
        assertEquals(now.longitude, bus.position.longitude, 1e-4)
    }
}
