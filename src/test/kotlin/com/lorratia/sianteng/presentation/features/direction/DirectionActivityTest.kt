/*
 * Tests the place search screen opened from Home, using the shared steps in Directions to open it,
 * search past the typing delay and pick a result. Each test starts a fresh, signed-in Home. Picks
 * fill the destination and departure fields; once both hold picked places, the screen opens the
 * options list about a second later, with the chosen places in its intent. Results are read from
 * the adapter's items, and one test also reads the backend's request counters.
 */
package com.lorratia.sianteng.presentation.features.direction

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.lorratia.sianteng.App
import com.lorratia.sianteng.R
import com.lorratia.sianteng.data.db.entity.AddressPlaceEntity
import com.lorratia.sianteng.presentation.features.direction.Directions.openDirections
import com.lorratia.sianteng.presentation.features.direction.Directions.pick
import com.lorratia.sianteng.presentation.features.direction.Directions.places
import com.lorratia.sianteng.presentation.features.direction.Directions.route
import com.lorratia.sianteng.presentation.features.direction.Directions.search
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class DirectionActivityTest {

    @Test
    fun keywordListsMatchingPlacesAndTwoPicksOpenTheirOptions() {
        val direction = Directions.home().openDirections()
        // search returns names only once every result contains the keyword, ignoring case; both
        // markets match "pasar" in the order listed.
        assertEquals(listOf("Pasar Besar Wiralaga", "Pasar Ikan Wiralaga"),
            direction.search(R.id.destinationText, "pasar"))

        // route picks the destination first and then the departure; the options list opens only
        // after the second pick.
        val list = direction.route(from = "stadion" to "Stadion Wiralaga", to = "pasar" to "Pasar Besar Wiralaga")
        assertEquals("Stadion Wiralaga", list.findViewById<TextView>(R.id.departureText).text.toString())
        assertEquals("Pasar Besar Wiralaga", list.findViewById<TextView>(R.id.destinationText).text.toString())
        // After the options arrive, 20 ms lets the RecyclerView lay out rows so that position 0
        // has a view holder.
        App.waitFor { list.directionRouteAdapter.items.isNotEmpty() }
        App.pass(20)
        val first = list.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        // The first option shows its distance with two decimals and its time in parentheses.
        assertEquals("3.36 km", first.findViewById<TextView>(R.id.distance).text.toString())
        assertEquals("(21 mins)", first.findViewById<TextView>(R.id.time).text.toString())
        // Three options, each naming its corridor, its heading and its boarding and alighting
        // stops.
        assertEquals(listOf(
            "Corridor 2A toward Bandara Wiralaga: Stadion > Alun-Alun",
            "Corridor 2 toward Terminal Timur: Stadion > Alun-Alun",
            "Corridor 3 toward Pelabuhan: Masjid Raya > Pasar Besar",
        ), list.directionRouteAdapter.items.map { it.name })
    }

    @Test
    fun aPickedDepartureTypedOverOpensNoOptionsWhenTheDestinationIsPicked() {
        val direction = Directions.home().openDirections()
        // The departure is picked and then typed over with a new keyword that is not picked, so it
        // no longer holds a picked place.
        direction.pick(R.id.departureText, "pasar", "Pasar Ikan Wiralaga")
        direction.search(R.id.departureText, "stadion")

        direction.pick(R.id.destinationText, "hotel", "Hotel Melati")
        // One second is past the delay after which a complete pair would open the options.
        App.pass(1_000)
        // No screen opens, because the departure no longer holds a picked place, and focus goes
        // back to the departure field.
        assertNull(shadowOf(direction).nextStartedActivity)
        assertTrue(direction.findViewById<EditText>(R.id.departureText).hasFocus())
    }

    @Test
    fun theSearchWaitsForTypingToPauseAndAnEmptyAnswerShowsTheEmptyImage() {
        val direction = Directions.home().openDirections()
        val field = direction.findViewById<EditText>(R.id.destinationText)
        // "pas" is replaced by "zzz" within 500 ms, before the search delay runs out; "zzz" then
        // matches nothing.
        field.setText("pas")
        App.pass(500)
        field.setText("zzz")
        App.pass(1_000)
        App.waitFor { direction.findViewById<View>(R.id.imageEmpty).visibility == View.VISIBLE }
        assertTrue(direction.places.isEmpty())
        // The backend counts exactly one successful addressPlace request, so the "pas" search
        // never went out.
        assertEquals(1, JsonParser.parseString(BackendServer.control("state")).asJsonObject["data"].asJsonObject["requests"]
            .asJsonObject["pis/addressPlace"].asJsonObject["ok"].asInt)
    }

    @Test
    fun historyKeepsTheThreeNewestPicks() {
        val home = Directions.home()
        val direction = home.openDirections()
        // Four places are picked in turn; the history keeps only three of them.
        for ((keyword, name) in listOf("pasar" to "Pasar Ikan Wiralaga", "museum" to "Museum Kota Wiralaga",
                "hotel" to "Hotel Melati", "stadion" to "Stadion Wiralaga"))
            direction.pick(R.id.destinationText, keyword, name)
        // The nav image is tapped before the screen is opened again from the same Home.
        direction.findViewById<View>(R.id.imageNav).performClick()

        val again = home.openDirections()
        App.waitFor { again.places.size == 3 }
        // The history is newest first, so the first pick, Pasar Ikan Wiralaga, has been dropped.
        assertEquals(listOf("Stadion Wiralaga", "Hotel Melati", "Museum Kota Wiralaga"), again.places.map { it.name })
    }

    @Test
    fun myLocationFillsTheDeparture() {
        // Home starts with a GPS location, so the departure field fills with the current-location
        // text without a pick.
        val direction = Directions.home(Directions.fix(-6.9001, 109.6807)).openDirections()
        App.waitFor { direction.findViewById<EditText>(R.id.departureText).text.toString() == direction.getString(R.string.lokasimu_sekarang) }

        direction.pick(R.id.destinationText, "pasar", "Pasar Besar Wiralaga")
        App.pass(1_000)
        // The options screen receives an intentData bundle whose departureLocation is the
        // current-location label at the location's coordinates, compared within 1e-9.
        val departure = App.nextIntent(direction).getBundleExtra("intentData")!!.getParcelable<AddressPlaceEntity>("departureLocation")!!
        assertEquals(direction.getString(R.string.lokasimu_sekarang), departure.name)
        assertEquals(-6.9001, departure.lat, 1e-9)
        assertEquals(109.6807, departure.lng, 1e-9)
    }
}
