/*
 * Tests the options screen reached from the search screen: the time formatter's rounding, the swap
 * button, and retrying after a failed load. The options helper reduces the adapter to option names
 * so whole lists can be compared. The swap test waits for both place markers before swapping, then
 * for a list different from the first, because the old options stay until the new answer lands.
 * The retry test cuts the network after both picks but before the screen opens, so its first
 * request fails.
 */
package com.lorratia.sianteng.presentation.features.direction.list

import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.model.LatLng
import com.lorratia.sianteng.App
import com.lorratia.sianteng.R
import com.lorratia.sianteng.extension.directionTimeFormat
import com.lorratia.sianteng.presentation.features.direction.Directions
import com.lorratia.sianteng.presentation.features.direction.Directions.info
import com.lorratia.sianteng.presentation.features.direction.Directions.openDirections
import com.lorratia.sianteng.presentation.features.direction.Directions.pick
import com.lorratia.sianteng.presentation.features.direction.Directions.route
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class DirectionListActivityTest {

    private val DirectionListActivity.options get() = directionRouteAdapter.items.map { it.name }

    @Test
    fun aTimeThatRoundsToWholeHoursCarriesIntoTheHour() {
        // 119.7 rounds to 120, a whole two hours, so the text is only the hour count, the hour
        // word and a trailing space, with no remainder.
        assertEquals("2 ${App.context.getString(R.string.jam)} ", App.context.directionTimeFormat(119.7))
    }

    @Test
    fun swapAsksForTheOptionsTheOtherWay() {
        val list = Directions.home().openDirections()
            .route(from = "stadion" to "Stadion Wiralaga", to = "pasar" to "Pasar Besar Wiralaga")
        // Two markers, departure and destination, must be drawn before the swap.
        App.waitFor { list.options.isNotEmpty() && App.markers(list).size == 2 }
        val there = list.options

        list.findViewById<View>(R.id.swap).performClick()
        App.pass(300)
        // The old options stay listed until the new answer arrives, so the wait needs a non-empty
        // list that differs from the first.
        App.waitFor { list.options.isNotEmpty() && list.options != there }
        assertEquals("Pasar Besar Wiralaga", list.findViewById<TextView>(R.id.departureText).text.toString())
        assertEquals("Stadion Wiralaga", list.findViewById<TextView>(R.id.destinationText).text.toString())
        assertEquals(listOf(
            "Corridor 2A toward Terminal Barat: Alun-Alun > Stadion",
            "Corridor 2 toward Terminal Barat: Alun-Alun > Stadion",
            "Corridor 3 toward Stasiun Kota: Pasar Besar > Masjid Raya",
        ), list.options)
        // The destination's orange marker now stands on the stadium.
        assertEquals(mapOf("Pasar Besar Wiralaga" to LatLng(-6.9088, 109.6815), "Stadion Wiralaga" to LatLng(-6.904, 109.662)),
            App.markers(list).associate { it.info.name to it.position })
        // Exactly one marker carries the destination color #F59638, and after the swap it is the
        // stadium.
        assertEquals("Stadion Wiralaga", App.markers(list).single { it.info.color == "#F59638" }.info.name)
    }

    @Test
    fun optionsThatFailToLoadCanBeAskedForAgain() {
        val direction = Directions.home().openDirections()
        direction.pick(R.id.destinationText, "pasar", "Pasar Besar Wiralaga")
        direction.pick(R.id.departureText, "stadion", "Stadion Wiralaga")
        val manager = App.context.getSystemService(ConnectivityManager::class.java)
        // Empty capabilities take the device offline before the options screen opens a second
        // later.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance()) // offline
        App.pass(1_000)
        val list = App.follow(direction) as DirectionListActivity
        val retry = list.findViewById<View>(R.id.retryButton)
        App.waitFor { retry.visibility == View.VISIBLE }

        App.online()
        retry.performClick()
        App.waitFor { list.options.isNotEmpty() }
        // Once the options load, the retry button is hidden again.
        assertEquals(View.GONE, retry.visibility)
    }
}
