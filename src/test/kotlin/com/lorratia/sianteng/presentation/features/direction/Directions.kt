package com.lorratia.sianteng.presentation.features.direction

import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.Marker
import com.lorratia.sianteng.App
import com.lorratia.sianteng.R
import com.lorratia.sianteng.data.db.entity.AddressPlaceEntity
import com.lorratia.sianteng.presentation.features.direction.component.AddressPlaceAdapter
import com.lorratia.sianteng.presentation.features.direction.list.DirectionListActivity
import com.lorratia.sianteng.util.view.infoWindow.TrackingInfoWindowModel
import org.robolectric.Shadows.shadowOf

/** Steps the direction screens' tests share: Home with the device's location, and picking places. */
object Directions {

    /** Home, signed in, location allowed and on, the device holding [fix] when given. */
    fun home(fix: Location? = null): Activity {
        App.fresh(signedIn = true)
        App.permitted()
        fix?.let { shadowOf(App.context.getSystemService(LocationManager::class.java)).simulateLocation(it) }
        return App.startApp()
    }

    /** Home's search button. */
    fun Activity.openDirections(): DirectionActivity {
        findViewById<View>(R.id.search).performClick()
        App.pass(200)
        return App.follow(this) as DirectionActivity
    }

    fun fix(lat: Double, lng: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat
        longitude = lng
        accuracy = 5f
        time = System.currentTimeMillis()
    }

    val Marker.info get() = tag as TrackingInfoWindowModel

    val DirectionActivity.places: List<AddressPlaceEntity>
        get() = (findViewById<RecyclerView>(R.id.recyclerView).adapter as AddressPlaceAdapter).items

    /** Types [keyword] into [field], waits out the debounce and the answer. */
    fun DirectionActivity.search(field: Int, keyword: String): List<String?> {
        findViewById<EditText>(field).apply { requestFocus(); setText(keyword) }
        App.pass(1_000)
        App.waitFor { places.isNotEmpty() && places.all { it.name!!.contains(keyword, ignoreCase = true) } }
        return places.map { it.name }
    }

    /** Searches [keyword] in [field] and taps the place named [name]. */
    fun DirectionActivity.pick(field: Int, keyword: String, name: String) {
        search(field, keyword)
        App.pass(20)
        val shown = places.toList()
        findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(places.indexOfFirst { it.name == name })!!
            .itemView.findViewById<View>(R.id.content).performClick()
        // The saved pick comes back with the history, which then takes the list's place.
        App.waitFor { places != shown && places.firstOrNull()?.name == name }
    }

    /** Departure and destination picked by keyword; the options screen it opens a second later. */
    fun DirectionActivity.route(from: Pair<String, String>, to: Pair<String, String>): DirectionListActivity {
        pick(R.id.destinationText, to.first, to.second)
        pick(R.id.departureText, from.first, from.second)
        App.pass(1_000)
        return App.follow(this) as DirectionListActivity
    }
}
