/*
 * Checks under Robolectric that the map picker opened by selectMap on the directions screen writes
 * the place it looked up into destinationText when its button is clicked. Both tests find the
 * dialog by its "MapAddressDialog" tag and wait for addressTitle to fill. The second test
 * recreates the activity first, so the restored dialog must reach the new screen.
 */
package com.lorratia.sianteng.presentation.features.direction.mapAddress

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.lorratia.sianteng.App
import com.lorratia.sianteng.R
import com.lorratia.sianteng.presentation.features.direction.DirectionActivity
import com.lorratia.sianteng.presentation.features.direction.Directions
import com.lorratia.sianteng.presentation.features.direction.Directions.openDirections
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MapAddressDialogTest {

    @Test
    fun aMapPickReturnsThePlaceNearestThePin() {
        val direction = Directions.home().openDirections()
        direction.findViewById<View>(R.id.selectMap).performClick()
        App.pass(200)
        // The pass before this lookup gives the click time to add the dialog; if the dialog is not
        // there yet, the cast of null fails and the test stops.
        val dialog = direction.supportFragmentManager.findFragmentByTag("MapAddressDialog") as MapAddressDialog
        App.pass(200)
        // getMapAsync hands the map over in a callback, so the map is caught in a var and the test
        // waits on it; the map!! below relies on that wait.
        var map: GoogleMap? = null
        (dialog.childFragmentManager.findFragmentById(R.id.viewMap) as SupportMapFragment).getMapAsync { map = it }
        App.waitFor { map != null }
        // With no place in the field the pin starts at the default spot, and its place is looked up first.
        val title = dialog.requireView().findViewById<TextView>(R.id.addressTitle)
        App.waitFor { title.text.isNotEmpty() }

        // The pin follows the camera, so moving the camera here makes the dialog look up a new
        // place; the wait ends only when the title shows the expected name.
        map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(-6.8990, 109.6890), 16f))
        App.waitFor { title.text.toString() == "Museum Kota Wiralaga" }
        dialog.requireView().findViewById<View>(R.id.button).performClick()
        App.pass(200)
        assertEquals("Museum Kota Wiralaga", direction.findViewById<EditText>(R.id.destinationText).text.toString())
    }

    @Test
    fun aPlaceConfirmedAfterARotationFillsTheRotatedScreen() {
        val direction = Directions.home().openDirections()
        direction.findViewById<View>(R.id.selectMap).performClick()
        App.pass(200)

        val rotated = App.recreate(direction) as DirectionActivity
        val dialog = rotated.supportFragmentManager.findFragmentByTag("MapAddressDialog") as MapAddressDialog
        val title = dialog.requireView().findViewById<TextView>(R.id.addressTitle)
        App.waitFor { title.text.isNotEmpty() }
        dialog.requireView().findViewById<View>(R.id.button).performClick()
        App.pass(200)
        // The test compares against whatever the restored dialog looked up, so it checks the
        // hand-over to the rotated screen rather than a particular place.
        assertEquals(title.text.toString(), rotated.findViewById<EditText>(R.id.destinationText).text.toString())
    }
}
