/*
 * Checks the nearby-buses screen, which lists and maps buses around the device's position and
 * fetches them again over time. The first test pins the backend clock, takes the expected list
 * from the same endpoint, opens the fourth menu entry and feeds a GPS fix through the shadow
 * LocationManager. It then checks the device marker and camera, the address text, the rows'
 * distance and time, the bus markers and tap-to-focus. After that it moves the clock and requires
 * the old distances to hold for a while before the new ones appear. The second test leaves
 * location permission refused and expects the empty state, a message and a dialog.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.nearby

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject
import com.lorratia.sianteng.App
import com.lorratia.sianteng.R
import com.lorratia.sianteng.databinding.ItemNearbyBusBinding
import com.lorratia.sianteng.util.view.infoWindow.TrackingInfoWindowModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import kotlin.math.roundToInt
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class NearbyBusLocationActivityTest {

    /** Alun-Alun Wiralaga, a place of the backend's data. */
    private val here = LatLng(-6.9003, 109.6804)

    @Test
    fun nearbyBusesAreListedPlacedAndFetchedAgainAfterReloadTime() {
        App.fresh(signedIn = true)
        App.permitted()
        val gps = shadowOf(App.context.getSystemService(LocationManager::class.java))
        val t0 = 1_800_000_000_000
        BackendServer.control("clock?t=$t0")
        // The expected list is taken at t0, before the screen asks, so both see the same backend
        // instant.
        val first = nearby()

        val screen = App.openMenu(App.startApp(), 3) as NearbyBusLocationActivity
        App.pass(200)
        gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = here.latitude
            longitude = here.longitude
        })
        // The checks need both the list and one bus marker per listed bus.
        App.waitFor { screen.nearbyBusAdapter.items.isNotEmpty() && screen.busMarker.size == screen.nearbyBusAdapter.items.size }
        App.pass(0)

        // My place, my address, then the buses around me.
        assertEquals(here, screen.myMarker!!.position)
        assertEquals(here, screen.googleMap!!.cameraPosition.target)
        App.waitFor { screen.binding.location.text.startsWith("Alun-Alun Wiralaga - Jalan Alun-Alun") }
        assertEquals(View.GONE, screen.binding.shimmer.visibility)
        assertEquals(View.GONE, screen.binding.imageEmpty.visibility)

        // Listed as the backend has them, with distance and time to arrive, and placed on the map.
        assertEquals(first.map { it["name"].asString }, screen.nearbyBusAdapter.items.map { it.name })
        val row = ItemNearbyBusBinding.bind(screen.binding.recyclerView.getChildAt(0))
        assertEquals(first[0]["name"].asString, row.name.text.toString())
        // dist is scaled by 1000 and rounded. For example 0.2346 gives 234.6, which rounds to 235
        // in the row text.
        val metres = (first[0]["dist"].asDouble * 1000).roundToInt()
        assertEquals("${screen.getString(R.string.estimasi_jarak)} $metres ${screen.getString(R.string.meters)}", row.distance.text.toString())
        assertTrue(first[0]["eta"].asDouble < 1)
        // An eta below 1 is shown as "<1" rather than as a number.
        assertEquals("<1", row.time.text.toString())
        val markers = App.markers(screen).map { it.tag as TrackingInfoWindowModel }
        assertEquals(first.map { it["name"].asString }.sorted(), markers.filter { it.type == "bus" }.map { it.name.substringBefore(" \u2022") }.sorted())

        // A row tap focuses its bus.
        row.content.performClick()
        App.pass(400)
        // The trailing space in the prefix stops a bus named "X1" from matching the marker of
        // "X12".
        val bus = App.markers(screen).single { (it.tag as TrackingInfoWindowModel).name.startsWith(first[0]["name"].asString + " ") }
        assertEquals(bus.position, screen.googleMap!!.cameraPosition.target)
        assertTrue(bus.isInfoWindowShown)

        // The list is fetched again once the server's reload time has passed.
        BackendServer.control("clock?t=${t0 + 30_000}")
        val later = nearby()
        App.pass(9_000)
        App.settle(500)
        // After 9 000 ms and the settle the list must still hold the first distances. Only after
        // another 1 000 ms may it switch, which bounds when the refetch happens.
        assertEquals(first.map { it["dist"].asDouble }, screen.nearbyBusAdapter.items.map { it.dist })
        App.pass(1_000)
        App.waitFor { screen.nearbyBusAdapter.items.map { it.dist } == later.map { it["dist"].asDouble } }
    }

    /** The buses near [here] as the backend answers now. */
    private fun nearby(): List<JsonObject> {
        return App.post("ptisByLatLng", "lat=${here.latitude}&lng=${here.longitude}").getAsJsonArray("data").map { it as JsonObject }
    }

    @Test
    fun withoutLocationPermissionTheEmptyStateShows() {
        // permitted() is not called here, so Main starts with its own permission request
        // outstanding.
        App.fresh(signedIn = true)
        val main = App.startApp()
        App.settle(300)
        // Main's own permission request is left unanswered.
        while (shadowOf(main).nextStartedActivity != null) Unit
        val screen = App.openMenu(main, 3) as NearbyBusLocationActivity
        App.pass(200)
        // The user turns the screen's request down.
        shadowOf(screen).receiveResult(App.nextIntent(screen), Activity.RESULT_CANCELED, Intent())
        App.pass(0)

        assertEquals(screen.getString(R.string.not_found), screen.binding.location.text.toString())
        assertEquals(View.VISIBLE, screen.binding.imageEmpty.visibility)
        assertEquals(screen.getString(R.string.msg_pastikan_gps_aktif), screen.binding.message.text.toString())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
