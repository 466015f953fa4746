/*
 * Drives the complaint form of FeedbackActivity under Robolectric and reads the stub backend's
 * state to see what was sent. main signs in, grants the permissions the screens use and drains
 * intents already started; openFromProfile then reaches the form through Profile's feedback entry.
 * The helpers views and texts flatten the window's view tree to find on-screen text. The tests
 * cover a complaint with a camera photo, an empty title that sends nothing, and a form opened from
 * a bus's info window on the all-bus map.
 */
package com.lorratia.sianteng.presentation.features.feedback

import android.Manifest
import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.dhaval2404.imagepicker.ImagePickerActivity
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.lorratia.sianteng.App
import com.lorratia.sianteng.R
import com.lorratia.sianteng.presentation.features.feedback.tab.FeedbackAddFragment
import com.lorratia.sianteng.presentation.main.MainActivity
import com.lorratia.sianteng.presentation.nav.profile.ProfileFragment
import com.lorratia.sianteng.util.view.infoWindow.TrackingInfoWindowModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import stub.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {

    private fun main(): MainActivity {
        App.fresh(signedIn = true)
        // Granting these up front keeps permission requests from interrupting the flows below.
        shadowOf(App.context as Application).grantPermissions(
            Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES
        )
        return (App.startApp() as MainActivity).also { main ->
            App.settle(300)
            // nextStartedActivity removes the intent it returns, so the loop empties the queue and
            // App.follow later sees only intents the test started.
            while (shadowOf(main).nextStartedActivity != null) Unit
        }
    }

    private fun openFromProfile(): FeedbackActivity {
        val main = main()
        main.findViewById<BottomNavigationView>(R.id.navigationBottom).selectedItemId = R.id.navProfile
        App.settle(300)
        val profile = main.supportFragmentManager.fragments.first { it is ProfileFragment }
        profile.requireView().findViewById<View>(R.id.feedback).performClick()
        return (App.follow(main) as FeedbackActivity).also { App.settle(300) }
    }

    /**
     * The walk is depth-first with each parent before its children; a group holding a button and a
     * text gives [group, button, text].
     */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun Activity.texts() = views(window.decorView).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    /**
     * The stub keeps complaints under data.complaints and starts with one, so a sent complaint
     * makes the count 2.
     */
    private fun complaints() = JsonParser.parseString(BackendServer.control("state"))
        .asJsonObject.getAsJsonObject("data").getAsJsonArray("complaints")

    @Test
    fun complaintWithPhotoIsSentAndListed() {
        // As on a device, the public folders (where the photo is saved) lie in external storage.
        ShadowEnvironment.setExternalStorageDirectory(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).parentFile!!.toPath()
        )
        val feedback = openFromProfile()
        val view = feedback.supportFragmentManager.fragments.first { it is FeedbackAddFragment }.requireView()
        view.findViewById<EditText>(R.id.title).setText("Door stuck")
        view.findViewById<EditText>(R.id.desc).setText("The rear door did not open at the stop.")

        view.findViewById<View>(R.id.attachment).performClick()
        App.settle(200)
        // The attachment choice is a dialog, and its camera entry fires the intent for the image
        // picker.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.camera).performClick()
        App.pass(200)
        val pick = App.nextIntent(feedback)
        // Building and setting up the picker from that intent makes it start its own camera
        // capture.
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, pick).setup().get()
        val capture = shadowOf(picker).nextStartedActivity
        val output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        // Writes a 64x48 JPEG to the uri the capture asked for, as a camera app would, before the
        // capture reports RESULT_OK.
        picker.contentResolver.openOutputStream(output)!!.use {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(picker).receiveResult(capture, Activity.RESULT_OK, null)
        // The picker's result is then handed to the feedback screen with the original pick intent,
        // which completes the two-step chain.
        shadowOf(feedback).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        App.pass(200)
        val attachment = view.findViewById<TextView>(R.id.attachmentText)
        App.waitFor { attachment.text.isNotEmpty() }

        view.findViewById<View>(R.id.button).performClick()
        App.pass(200)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonPositive).performClick()
        App.pass(200)
        // Sending goes through the positive button of a confirmation dialog; the new complaint is
        // the second entry, after the one already on the stub.
        App.waitFor { complaints().size() == 2 }
        val sent = complaints()[1].asJsonObject
        assertEquals("Door stuck", sent["judul"].asString)
        // A non-zero lampiran_bytes shows that the photo went with the complaint.
        assertTrue(sent["lampiran_bytes"].asInt > 0)

        App.waitFor { feedback.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 2 }
        App.pass(100)
        assertTrue("Door stuck" in feedback.texts())
        // After a send, the attachment label is cleared.
        assertEquals("", attachment.text.toString())
    }

    @Test
    fun emptyTitleShowsTheFormMessageAndSendsNothing() {
        val feedback = openFromProfile()
        val view = feedback.supportFragmentManager.fragments.first { it is FeedbackAddFragment }.requireView()
        view.findViewById<EditText>(R.id.desc).setText("The rear door did not open at the stop.")
        view.findViewById<View>(R.id.button).performClick()
        App.pass(200)
        assertTrue(feedback.getString(R.string.form_is_empty) in feedback.texts())
        // No dialog with buttonPositive means no confirmation was offered, so nothing could be
        // sent.
        assertTrue(ShadowDialog.getShownDialogs().none { it.findViewById<View>(R.id.buttonPositive) != null })
        App.settle(300)
        // The settle gives any send time to land; the stub must still hold only its one complaint.
        assertEquals(1, complaints().size())
    }

    @Test
    fun openedFromABusInfoWindowHoldsTheBus() {
        val main = main()
        val home = main.supportFragmentManager.fragments.first { it.isResumed && it.view != null }.requireView()
        // The label found is a TextView inside the menu item, so the search climbs through the
        // parents until it reaches a clickable view.
        views(home).first { it is TextView && it.text == main.getString(R.string.menu_all_bus) }
            .let { var v: View = it; while (!v.isClickable) v = v.parent as View; v }.performClick()
        App.pass(200)
        val allBus = App.follow(main)
        lateinit var bus: View
        App.waitFor {
            App.pass(100)
            // Marker views carry their Marker as a tag, and the Marker carries a
            // TrackingInfoWindowModel. The first view whose type is bus is taken, and the search
            // is retried until the markers are drawn.
            views(allBus.window.decorView).firstOrNull {
                ((it.tag as? Marker)?.tag as? TrackingInfoWindowModel)?.type == "bus"
            }?.also { bus = it } != null
        }
        bus.performClick()
        App.pass(300)
        val name = ((bus.tag as Marker).tag as TrackingInfoWindowModel).name
        // The info window is found by the bus's name text and climbed to the nearest view with a
        // click listener, which may be the text itself.
        val window = views(allBus.window.decorView).first { it is TextView && it.text == name }
            .let { var v: View = it; while (!v.hasOnClickListeners()) v = v.parent as View; v }
        window.performClick()
        val feedback = App.follow(allBus)
        App.settle(300)
        val view = (feedback as FeedbackActivity).supportFragmentManager.fragments.first { it is FeedbackAddFragment }.requireView()
        assertTrue(view.findViewById<View>(R.id.busForm).isShown)
        // The form opened this way shows busForm with the tapped bus's name filled in.
        assertEquals(name, view.findViewById<TextView>(R.id.busName).text.toString())
    }
}
