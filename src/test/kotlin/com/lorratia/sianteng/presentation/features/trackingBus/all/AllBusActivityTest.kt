/*
 * Checks the all-bus map under Robolectric against stubs/server/data.json and the stub backend's
 * live bus list. openMap goes from Home's menu entry to AllBusActivity and waits until polylines,
 * bus markers and stop markers are all present. Markers are told apart by the type in their
 * TrackingInfoWindowModel tag. The tests cover what the map draws and when stops show, plate
 * search, the intents that info windows fire, and loading after being offline.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.all

import android.graphics.Color
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.Marker
import com.google.gson.JsonParser
import com.lorratia.sianteng.App
import com.lorratia.sianteng.R
import com.lorratia.sianteng.domain.model.BusStop
import com.lorratia.sianteng.presentation.features.feedback.FeedbackActivity
import com.lorratia.sianteng.presentation.features.trackingBus.nearby.NearbyBusByStopActivity
import com.lorratia.sianteng.util.view.infoWindow.TrackingInfoWindowModel
import java.io.File
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import stub.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class AllBusActivityTest {

    private val data = JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject
    private val corridors = data.getAsJsonArray("corridors").map { it.asJsonObject }

    @Before
    fun setUp() {
        App.fresh(signedIn = true)
        App.permitted()
    }

    /** From Home's menu to the map, once every corridor, stop and bus is on it. */
    private fun openMap(): AllBusActivity {
        val map = App.openMenu(App.startApp(), 1) as AllBusActivity
        App.pass(400)
        // Each corridor is drawn as two polylines, one per direction, so three corridors in the
        // data mean six lines.
        App.waitFor { map.polyline.size == 2 * corridors.size && buses(map).isNotEmpty() && stops(map).isNotEmpty() }
        App.pass(0)
        return map
    }

    private fun buses(map: AllBusActivity) = App.markers(map).filter { type(it) == "bus" }
    private fun stops(map: AllBusActivity) = App.markers(map).filter { type(it) == "busStop" }
    private fun type(marker: Marker) = (marker.tag as? TrackingInfoWindowModel)?.type

    private fun zoom(map: AllBusActivity, zoom: Float) {
        // Keeps the current target and changes only the zoom, so visibility can be tested without
        // moving the map.
        map.googleMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(map.googleMap!!.cameraPosition.target, zoom))
        App.pass(0)
    }

    @Test
    fun mapHoldsCorridorsBusesAndStopsShownFromZoom14() {
        // One instant for the map's bus list and the backend's own positions below.
        BackendServer.control("clock?t=1800000000000")
        val map = openMap()
        // The loading dialog must be closed once everything is drawn.
        assertFalse(map.loading.isShowing)

        // Both directions of every corridor, in the corridor's colour; the camera fits them.
        assertEquals(corridors.flatMap { c -> List(2) { Color.parseColor(c["color"].asString) } }.sorted(),
            map.polyline.map { it.color }.sorted())
        val projection = map.googleMap!!.projection
        val surface = map.supportFragmentManager.findFragmentById(R.id.viewMap)!!.requireView()
        // Every point of every line, projected to screen pixels, must fall inside the map view's
        // bounds; that is what fitting the camera means here.
        assertTrue(map.polyline.flatMap { it.points }.map { projection.toScreenLocation(it) }
            .all { it.x in 0..surface.width && it.y in 0..surface.height })

        // Every bus where the backend has it (the tracker's report lags a few seconds).
        val backend = JsonParser.parseString(BackendServer.control("buses")).asJsonObject.getAsJsonArray("data").map { it.asJsonObject }
        val shown = buses(map)
        assertEquals(backend.size, shown.size)
        for (bus in backend) {
            // single fails both on no match and on two matches, so each backend bus maps to
            // exactly one marker, by the plate at the end of its name.
            val marker = shown.single { (it.tag as TrackingInfoWindowModel).name.endsWith(bus["plate_number"].asString) }
            // 0.001 degrees of slack covers the lag between the tracker's report and the backend
            // position.
            assertTrue(abs(marker.position.latitude - bus["bs_lat"].asDouble) < 0.001)
            assertTrue(abs(marker.position.longitude - bus["bs_lng"].asDouble) < 0.001)
        }

        // Stops: all of them, hidden below zoom 14 and shown from it.
        assertEquals(data.getAsJsonArray("stops").size(), stops(map).size)
        assertTrue(stops(map).none { it.isVisible })
        zoom(map, 14f)
        assertTrue(stops(map).all { it.isVisible })
        // The threshold of 14 is inclusive: zoom 14 shows the stops and 13.9 hides them again.
        zoom(map, 13.9f)
        assertTrue(stops(map).none { it.isVisible })
    }

    @Test
    fun searchingPlateFocusesThatBus() {
        val map = openMap()
        val start = map.googleMap!!.cameraPosition

        search(map, "WR 9999 TB")
        // An unknown plate leaves the camera exactly where it was and shows bus_not_found.
        assertEquals(start, map.googleMap!!.cameraPosition)
        assertTrue(App.textShown(map, map.getString(R.string.bus_not_found)))

        // Spaces and case do not matter.
        search(map, "wr2201tb")
        // The name carries the plate with its spaces and capitals, yet searching for wr2201tb
        // still matched it.
        val bus = buses(map).single { (it.tag as TrackingInfoWindowModel).name == "WRL 2-01 \u2022 WR 2201 TB" }
        assertEquals(bus.position, map.googleMap!!.cameraPosition.target)
        // A found bus is centred at zoom 14.25 with its info window open.
        assertEquals(14.25f, map.googleMap!!.cameraPosition.zoom)
        assertTrue(bus.isInfoWindowShown)
    }

    private fun search(map: AllBusActivity, key: String) {
        map.binding.searchBus.performClick()
        App.pass(200)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.keyText).setText(key)
        dialog.findViewById<View>(R.id.button).performClick()
        App.pass(200)
        App.pass(400)
    }

    @Test
    fun infoWindowsOpenStopArrivalsAndBusFeedback() {
        val map = openMap()
        // Stops are hidden below zoom 14, so the map is zoomed in before a stop's info window is
        // tapped.
        zoom(map, 14f)
        val stop = stops(map).first { (it.tag as TrackingInfoWindowModel).busStop!!.name == "Alun-Alun" }
        App.tapInfoWindow(map, stop)
        val arrivals = App.nextIntent(map)
        assertEquals(NearbyBusByStopActivity::class.java.name, arrivals.component!!.className)
        // The stop goes along as a BusStop parcel under intentData/responseData, and the id of
        // Alun-Alun is expected to be 100.
        assertEquals("100", arrivals.getBundleExtra("intentData")!!.getParcelable<BusStop>("responseData")!!.id)

        App.tapInfoWindow(map, buses(map).first { (it.tag as TrackingInfoWindowModel).name.endsWith("WR 1101 TB") })
        val feedback = App.nextIntent(map)
        assertEquals(FeedbackActivity::class.java.name, feedback.component!!.className)
        // The bus's info window opens feedback with the vehicle number, which ends with the plate.
        assertTrue(feedback.getBundleExtra("intentData")!!.getString("vehicleNumber")!!.endsWith("WR 1101 TB"))
    }

    @Test
    fun offlineTheRetryButtonLoadsTheMapOnceBackOnline() {
        val main = App.startApp()
        val network = App.context.getSystemService(ConnectivityManager::class.java)
        // Empty capabilities are set before the map opens, so its very first load finds no
        // connection.
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val map = App.openMenu(main, 1) as AllBusActivity
        App.pass(400)
        App.waitFor { map.binding.retryButton.visibility == View.VISIBLE }
        assertTrue(App.textShown(map, map.getString(R.string.no_internet_connection)))
        // While offline, nothing is drawn and the loading dialog is not left on screen.
        assertTrue(map.polyline.isEmpty())
        assertFalse(map.loading.isShowing)

        App.online()
        map.binding.retryButton.performClick()
        // The same readiness check as in openMap shows that the retry loaded everything.
        App.waitFor { map.polyline.size == 2 * corridors.size && buses(map).isNotEmpty() && stops(map).isNotEmpty() }
        App.pass(0)
        assertEquals(View.GONE, map.binding.retryButton.visibility)
        assertFalse(map.loading.isShowing)
    }
}
