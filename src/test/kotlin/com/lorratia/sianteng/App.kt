package com.lorratia.sianteng

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lorratia.sianteng.data.preference.UserPrefs
import com.lorratia.sianteng.data.preference.UserStore
import com.lorratia.sianteng.domain.model.User
import com.lorratia.sianteng.presentation.nav.home.HomeFragment
import java.time.Duration
import java.util.WeakHashMap
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stub.backend.BackendServer

/**
 * Steps the screen tests share: the backend stand-in, the device's network, the signed-in user,
 * and running the app from its launcher intent as Android would.
 */
object App {

    val context: Context get() = RuntimeEnvironment.getApplication()

    /** The user the backend stand-in's data holds. */
    val user = User("1", "rina@example.com", "Rina Lestari", "")

    /**
     * The backend with its data from the start, a device online, and the app's stores empty or
     * holding [user] as sign-in saves it. The stores outlive a test in one JVM, so each test sets them.
     */
    fun fresh(signedIn: Boolean = false) {
        BackendServer.start()
        quiet()
        BackendServer.control("reset")
        // AndroidX keeps the first Application in a static factory; each test has its own.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        // Material keeps the snack bar on show in a static; an earlier test's would hold back this one's.
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
        online()
        val store = UserStore(context)
        val prefs = UserPrefs(context)
        runBlocking {
            store.clear()
            prefs.clear()
            if (signedIn) {
                store.setUser(user)
                prefs.setUser(user)
            }
        }
    }

    /** Waits until the calls that an earlier test's screens still have in flight have landed. */
    fun quiet() {
        var seen = ""
        while (seen != BackendServer.control("state").substringAfter("\"requests\"").also { seen = it }) Thread.sleep(400)
    }

    /** The device has a network with internet access. */
    fun online() {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /** The user has allowed location and notifications and location is on: Main starts nothing at its start. */
    fun permitted() {
        shadowOf(context as Application).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS
        )
        shadowOf(context.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    /** Runs the main looper, letting background work post back, until [done] holds. */
    fun waitFor(timeoutMs: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "not reached in $timeoutMs ms" }
            Thread.sleep(20)
        }
    }

    /** Runs the main looper for [ms] of real time, so that background work settles. */
    fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Lets [ms] of the app's clock pass on the main looper. */
    fun pass(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Launches the manifest's launcher intent. */
    fun launch(): Activity =
        start(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)

    private val controllers = WeakHashMap<Activity, ActivityController<Activity>>()

    /** Creates and resumes the activity an intent names, as Android does for a started intent. */
    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().also { controllers[it.get()] = it }.get()
    }

    /** Recreates a started [activity] as a rotation does: the new instance, restored from the old one's state. */
    fun recreate(activity: Activity): Activity =
        controllers.remove(activity)!!.recreate().also { controllers[it.get()] = it }.get().also { settle(300) }

    /** The intent [from] starts next, waiting until it does. */
    fun nextIntent(from: Activity, timeoutMs: Long = 15_000): Intent {
        var next: Intent? = null
        waitFor(timeoutMs) { shadowOf(from).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /** Starts the next activity that [from] starts. */
    fun follow(from: Activity, timeoutMs: Long = 15_000): Activity = start(nextIntent(from, timeoutMs))

    /** From the launcher to the first screen the app routes to, once the calls of its start have landed. */
    fun startApp(): Activity {
        val routing = launch()
        pass(2_500)
        return follow(routing).also { quiet(); settle(300) }
    }

    /** Taps Home's menu item at [position] in Main and starts the screen it opens. */
    fun openMenu(main: Activity, position: Int): Activity {
        val home = (main as FragmentActivity).supportFragmentManager.fragments.first { it is HomeFragment }
        home.requireView().findViewById<RecyclerView>(R.id.recyclerView).getChildAt(position)
            .findViewById<View>(R.id.content).performClick()
        pass(200)
        return follow(main)
    }

    /** The markers on the map of [activity]'s fragment [R.id.viewMap]: the stand-in's marker views carry them as tags. */
    fun markers(activity: Activity): List<Marker> {
        val map = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.viewMap) as SupportMapFragment
        val surface = map.requireView() as ViewGroup
        return (0 until surface.childCount).mapNotNull { surface.getChildAt(it).tag as? Marker }
    }

    /** Taps [marker] on [activity]'s map, then the info window it opens. */
    fun tapInfoWindow(activity: Activity, marker: Marker) {
        val map = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.viewMap) as SupportMapFragment
        val surface = map.requireView() as ViewGroup
        (0 until surface.childCount).map { surface.getChildAt(it) }.first { it.tag === marker }.performClick()
        (0 until surface.childCount).map { surface.getChildAt(it) }.last { it is android.widget.FrameLayout && it.tag == null }
            .performClick()
    }

    /** Whether a text view showing [text] is in [activity]'s window (snackbars included). */
    fun textShown(activity: Activity, text: String): Boolean {
        fun find(view: View): Boolean = (view is android.widget.TextView && view.text.toString() == text) ||
            (view is ViewGroup && (0 until view.childCount).any { find(view.getChildAt(it)) })
        return find(activity.window.decorView)
    }

    /** The backend's answer to a POST of [form] to [path], sent with a token of its own. */
    fun post(path: String, form: String): JsonObject {
        val token = JsonParser.parseString(BackendServer.call("GET", "/v2/app/pis/jwt/token", null, null))
            .asJsonObject["data"].asJsonObject["token"].asString
        return JsonParser.parseString(BackendServer.call("POST", "/v2/app/$path", form, "Bearer $token")).asJsonObject
    }
}

/** A tap, and the 150 ms bounce through which many of the app's clicks act. */
fun View.click() {
    performClick()
    App.pass(200)
}

/** The row at [position], scrolled to and bound. */
fun RecyclerView.row(position: Int): View {
    scrollToPosition(position)
    App.waitFor { findViewHolderForAdapterPosition(position) != null }
    return findViewHolderForAdapterPosition(position)!!.itemView
}
