/*
 * Checks the arrivals screen for one bus stop, reached from that stop's info window on the
 * all-buses map. openArrivals resets the app, fixes the backend clock, opens the map, taps the
 * stop's info window and follows to the new screen. It then completes text-to-speech
 * initialisation by hand, with or without the default language available. Expected arrivals come
 * from the same backend call the screen uses, taken at the same clock. One test moves the clock so
 * a bus is one minute away and expects speech and a 1000 ms vibration. The other starts at that
 * minute without the speech language and expects a notice, vibration without speech, and a map
 * toggle that hides the map card.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.nearby

import android.app.Application
import android.os.Vibrator
import android.speech.tts.TextToSpeech
import android.view.View
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.gson.JsonObject
import com.lorratia.sianteng.App
import com.lorratia.sianteng.MyApplication
import com.lorratia.sianteng.R
import com.lorratia.sianteng.presentation.features.trackingBus.all.AllBusActivity
import com.lorratia.sianteng.presentation.features.trackingBus.component.stop.BusStopInfoAdapter
import com.lorratia.sianteng.util.view.infoWindow.TrackingInfoWindowModel
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import stub.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class NearbyBusByStopActivityTest {

    // Instants of the backend's clock at which the nearest bus to Alun-Alun is 1.1 and 1.0 minutes away.
    private val etaOver1 = 1_800_000_420_000
    private val eta1 = 1_800_000_660_000

    /** Alun-Alun's arrivals at the backend's instant [clock], opened from its info window on the all-buses map; speech as the device has it. */
    private fun openArrivals(clock: Long, speech: Boolean): NearbyBusByStopActivity {
        App.fresh(signedIn = true)
        BackendServer.control("clock?t=$clock")
        App.permitted()
        val map = App.openMenu(App.startApp(), 1) as AllBusActivity
        App.pass(400)
        // Stop markers must exist before a stop can be picked. The camera keeps its current centre
        // and only changes the zoom to 14.
        App.waitFor { App.markers(map).any { (it.tag as TrackingInfoWindowModel).type == "busStop" } }
        map.googleMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(map.googleMap!!.cameraPosition.target, 14f))
        App.pass(0)
        App.tapInfoWindow(map, App.markers(map).first { (it.tag as TrackingInfoWindowModel).busStop?.name == "Alun-Alun" })
        val arrivals = App.follow(map) as NearbyBusByStopActivity
        // Registering the default locale's language as available makes speech usable. When speech
        // is false it stays unregistered, which the second test relies on for the notice.
        if (speech) ShadowTextToSpeech.addLanguageAvailability(Locale(MyApplication.LOCALE_DEFAULT.language))
        // The screen's init listener is called directly with SUCCESS, so its speech setup runs
        // once the language availability above is in place.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
        return arrivals
    }

    /** Alun-Alun's arrivals as the backend answers now. */
    private fun arrivals(): List<JsonObject> {
        // Posts to the same endpoint with shelterId=100 and returns the "data" array as objects,
        // so the expected list follows the backend clock at the moment of the call.
        return App.post("ptisByShelter", "shelterId=100").getAsJsonArray("data").map { it as JsonObject }
    }

    @Test
    fun arrivalsAreListedAndABusAtOneMinuteIsSpokenWithVibration() {
        val screen = openArrivals(etaOver1, speech = true)
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        val vibrator = shadowOf(screen.getSystemService(Vibrator::class.java))
        App.waitFor { screen.nearbyBusAdapter.items.isNotEmpty() }
        App.pass(0)
        // The stop, the corridors serving it, and its arrivals in the list and on the map.
        assertEquals("Alun-Alun", screen.binding.location.text.toString())
        // The stop's corridor list is expected in exactly this order.
        assertEquals(listOf("1", "2", "2A"), (screen.binding.rvItems.adapter as BusStopInfoAdapter).items.map { it.corridor })
        assertEquals(View.GONE, screen.binding.shimmer.visibility)
        val first = arrivals().map { it["name"].asString }
        assertEquals(first, screen.nearbyBusAdapter.items.map { it.name })
        assertEquals(first.sorted(), App.markers(screen).map { it.tag as TrackingInfoWindowModel }.filter { it.type == "bus" }
            .map { it.name.substringBefore(" \u2022") }.sorted())
        // At 1.1 minutes no alert is due, so nothing has been spoken and the vibrator is idle.
        assertNull(tts.lastSpokenText)
        assertFalse(vibrator.isVibrating)

        // The next fetch, after the server's reload time, has a bus one minute away.
        BackendServer.control("clock?t=$eta1")
        // The expected list is fetched right after the clock moves and before time passes, so it
        // reflects the same instant the screen's next fetch sees.
        val next = arrivals()
        App.pass(10_000)
        App.waitFor { screen.nearbyBusAdapter.items.map { it.name } == next.map { it["name"].asString } }
        // The zero delta demands an eta of exactly 1.0, the value at which the alert is expected.
        assertEquals(1.0, next[0]["eta"].asDouble, 0.0)
        assertTrue(tts.lastSpokenText.contains(next[0]["speech"].asString))
        assertTrue(vibrator.isVibrating)
        // The vibration length must be exactly 1000 ms.
        assertEquals(1000L, vibrator.milliseconds)
    }

    @Test
    fun withoutTheSpeechLanguageANoticeShowsAndVibrationStillAlerts() {
        // The screen opens already at the one-minute instant, but no language was registered, so
        // speech cannot be used.
        val screen = openArrivals(eta1, speech = false)
        App.waitFor { screen.nearbyBusAdapter.items.isNotEmpty() }
        App.pass(0)
        assertEquals(View.VISIBLE, screen.binding.msgTextToSpeech.visibility)
        assertNull(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
        assertTrue(shadowOf(screen.getSystemService(Vibrator::class.java)).isVibrating)

        // Tapping the toggle hides the map card and switches the label to the
        // R.string.tampilkan_peta text.
        screen.binding.showHideMap.performClick()
        App.pass(1_000)
        assertEquals(View.GONE, screen.binding.cardMap.visibility)
        assertEquals(screen.getString(R.string.tampilkan_peta), screen.binding.textMap.text.toString())
    }
}
