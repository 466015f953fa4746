/*
 * Opens the AR stops screen from Home's all-menu dialog on a simulated device with a back camera,
 * the gyroscope feature and a rotation-vector sensor, then steers it with sensor events and GPS
 * locations. The tapArMenu helper sets up that device and taps the menu's fifth row. The face
 * helper sends one rotation event. The sixFixes helper sends six identical locations 10 s apart so
 * the labels are laid out again. The labels helper reads only the shown children of the inflated
 * layout, so assertions see just the labels in view and within the radius. The tests cover
 * labelling, opening a stop's arrivals, retrying after being offline, and a refused camera
 * permission.
 */
package com.lorratia.sianteng.presentation.features.ar

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorratia.sianteng.App
import com.lorratia.sianteng.R
import com.lorratia.sianteng.presentation.features.trackingBus.nearby.NearbyBusByStopActivity
import com.lorratia.sianteng.presentation.main.MainActivity
import com.lorratia.sianteng.presentation.nav.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class ArShelterActivityTest {

    private val sensors get() = App.context.getSystemService(SensorManager::class.java)
    /**
     * The same sensor instance is registered with the manager and set on every event in face, so
     * listeners registered for it receive those events.
     */
    private val rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR)

    /** A device with a back camera and a rotation sensor; from Home's all-menu dialog, its AR item. */
    private fun tapArMenu(): MainActivity {
        App.fresh(signedIn = true)
        App.permitted()
        shadowOf(App.context.packageManager).setSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE, true)
        shadowOf(sensors).addSensor(rotation)
        // A default CameraInfo has facing 0, CAMERA_FACING_BACK, so the device reports one back
        // camera with id 0.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo())
        val main = App.startApp() as MainActivity
        App.settle(300)
        // The Home fragment is found by type among the activity's fragments before its menu button
        // is tapped.
        main.supportFragmentManager.fragments.first { it is HomeFragment }.requireView().findViewById<View>(R.id.showMenu).performClick()
        App.pass(200)
        // Row index 4 is the fifth laid-out row of the dialog's list, so the test relies on the AR
        // item sitting there; the !! fails if the dialog is not showing.
        main.supportFragmentManager.findFragmentByTag("AllMenuDialog")!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .getChildAt(4).findViewById<View>(R.id.content).performClick()
        App.pass(200)
        return main
    }

    /** The device held upright, its camera facing north or south. */
    private fun face(north: Boolean) {
        // s = √0.5 ≈ 0.7071, so each array has two components of s and two zeros and a length of
        // 1, a unit rotation vector. The north and south arrays differ only in which components
        // carry s.
        val s = Math.sqrt(0.5).toFloat()
        val values = if (north) floatArrayOf(s, 0F, 0F, s) else floatArrayOf(0F, s, s, 0F)
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(rotation).setValues(values).build())
    }

    /** The labels are laid out again at every sixth fix, one fix each 10 s. */
    private fun sixFixes() {
        val gps = shadowOf(App.context.getSystemService(LocationManager::class.java))
        // Six locations 10 s apart add up to the sixth location that triggers a new layout, 60 s
        // of simulated time.
        repeat(6) {
            gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = -6.959; longitude = 109.669
                // Each location is stamped with the wall clock and elapsed realtime at the moment
                // it is sent, so the six carry times 10 s apart.
                time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            })
            App.pass(10_000)
        }
    }

    /**
     * isShown needs the view and each of its ancestors to be visible, so labels hidden for being
     * behind or out of range are left out.
     */
    private fun ArShelterActivity.inSight() = (0 until binding.inflateLayout.childCount).map { binding.inflateLayout.getChildAt(it) }.filter { it.isShown }

    /** The labels in sight, as "name distance". */
    private fun ArShelterActivity.labels() =
        inSight().map { "${it.findViewById<TextView>(R.id.name).text} ${it.findViewById<TextView>(R.id.distance).text}" }.sorted()

    @Test
    fun stopsAheadWithinTheRadiusAreLabelledWithTheirDistanceAndALabelOpensItsArrivals() {
        // The camera permission is granted before the screen opens, so no permission request or
        // settings dialog appears.
        shadowOf(App.context as Application).grantPermissions(Manifest.permission.CAMERA)
        val ar = App.follow(tapArMenu()) as ArShelterActivity
        // An enabled seek bar marks the stops as loaded; the offline test shows it stays disabled
        // without them.
        App.waitFor { ar.binding.seekBar.isEnabled }
        face(north = true)
        // South of corridor 1's stops: three lie within 5 km, the others farther.
        sixFixes()
        // The labels helper sorts its result, so the order of the layout's children does not
        // matter.
        assertEquals(listOf("Griya Asri 3.6 km", "Kampus Wiralaga 4.7 km", "Terminal Selatan 2.7 km"), ar.labels())
        // With locations arriving, the location message is hidden.
        assertFalse(ar.binding.messageLocation.isShown)

        // Turned round, none of them is in sight.
        face(north = false)
        // Facing south, none of the three stops lies in view, so no label is shown.
        assertEquals(emptyList<String>(), ar.labels())
        // Turned back north before the radius changes, so any labels the radius keeps can show
        // again.
        face(north = true)

        // A radius of 3 km drops the farther ones.
        ar.binding.seekBar.progress = 2
        // Setting progress in code does not call onStopTrackingTouch, so the listener is called by
        // hand to apply the new radius.
        shadowOf(ar.binding.seekBar).onSeekBarChangeListener.onStopTrackingTouch(ar.binding.seekBar)
        assertEquals("3 ${ar.getString(R.string.kilometer)}", ar.binding.radiusText.text.toString())
        // Only the 2.7 km stop lies within 3 km, and it is dropped or kept without waiting for
        // another location.
        assertEquals(listOf("Terminal Selatan 2.7 km"), ar.labels())
        // Laid out again at 3 km, then back at 5 km: the farther ones come back.
        sixFixes()
        ar.binding.seekBar.progress = 4
        shadowOf(ar.binding.seekBar).onSeekBarChangeListener.onStopTrackingTouch(ar.binding.seekBar)
        assertEquals(listOf("Griya Asri 3.6 km", "Kampus Wiralaga 4.7 km", "Terminal Selatan 2.7 km"), ar.labels())

        // Tapping a shown label opens the arrivals screen for that stop, which then names it.
        ar.inSight().first { it.findViewById<TextView>(R.id.name).text == "Terminal Selatan" }.performClick()
        val arrivals = App.follow(ar) as NearbyBusByStopActivity
        App.waitFor { arrivals.binding.location.text.toString() == "Terminal Selatan" }
    }

    @Test
    fun offlineTheRetryButtonLoadsTheStopsOnceBackOnline() {
        shadowOf(App.context as Application).grantPermissions(Manifest.permission.CAMERA)
        val main = tapArMenu()
        val network = App.context.getSystemService(ConnectivityManager::class.java)
        // The network is cut before the screen is followed, so its first load of stops fails.
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val ar = App.follow(main) as ArShelterActivity
        App.waitFor { ar.binding.retryButton.isShown }
        // Without stops, the radius cannot be changed.
        assertFalse(ar.binding.seekBar.isEnabled)

        App.online()
        ar.binding.retryButton.performClick()
        App.waitFor { ar.binding.seekBar.isEnabled }
        assertFalse(ar.binding.retryButton.isShown)
        // After a successful retry, neither the retry button nor the progress bar stays on screen.
        assertFalse(ar.binding.progressBar.isShown)
    }

    @Test
    fun withoutTheCameraPermissionTheSettingsDialogShowsAndNothingStarts() {
        // No camera permission is granted here, so the screen starts a request that the next line
        // answers.
        val ar = App.follow(tapArMenu()) as ArShelterActivity
        // The user turns the camera down.
        shadowOf(ar).receiveResult(App.nextIntent(ar), Activity.RESULT_CANCELED, Intent())
        // pass(0) runs work already queued, which is enough for the settings dialog to show.
        App.pass(0)
        assertEquals(ar.getString(R.string.permission_denied), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.textView).text.toString())
        assertTrue(ar.binding.messageLocation.isShown)
        // No rotation listener was registered, so sensing never started.
        assertFalse(shadowOf(sensors).hasListener(ar))
    }
}
