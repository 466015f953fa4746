/*
 * Tests Main's start-up behaviour against the stub backend, whose raw state string is read through
 * its control call. The first test waits for the push token upload, a successful version check and
 * the pop-up banner. It then follows the banner, simulates a return and turns every bottom tab.
 * Other tests cover a forced update when the server version is higher, the dialogs shown for
 * refused permissions or GPS turned off, and the in-app review flag after one more return from a
 * feature. dialogs keeps only the dialogs that belong to the given activity, because dialogs from
 * earlier tests may still be listed.
 */
package com.lorratia.sianteng.presentation.main

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorratia.sianteng.App
import com.lorratia.sianteng.R
import com.lorratia.sianteng.data.preference.TokenPrefs
import com.lorratia.sianteng.data.preference.UserStore
import com.lorratia.sianteng.presentation.common.webview.WebViewActivity
import com.lorratia.sianteng.presentation.nav.home.HomeFragment
import com.lorratia.sianteng.util.Resource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private fun state() = BackendServer.control("state")

    /**
     * Takes the text after the "popup_views" key up to the first "}". For example,
     * {"popup_views":{"7":1},...} gives {"7":1. It is only compared for equality.
     */
    private fun popUpViews() = state().substringAfter("\"popup_views\":").substringBefore("}")

    /** The dialogs [activity] has shown (an earlier test's screens may still show theirs). */
    private fun dialogs(activity: Activity) = ShadowDialog.getShownDialogs()
        .filter { dialog -> generateSequence(dialog.context) { (it as? ContextWrapper)?.baseContext }.any { it === activity } }

    @Test
    fun signedInStartShowsTabsPopUpBannerAndUploadsThePushToken() {
        App.fresh(signedIn = true)
        App.permitted()
        val main = App.startApp() as MainActivity
        // An earlier test's calls may still land on the backend: the counts are compared, not taken as they are.
        val token = "\"push_tokens\":{\"1\":\"${TokenPrefs(main).getFcm()}\""
        // The token must be stored under key "1", and the regex requires the "ok" count of
        // v_control to start with a digit from 1 to 9, so at least one successful check has
        // happened.
        App.waitFor { state().let { it.contains(token) && Regex("\"v_control\":\\{\"ok\":[1-9]").containsMatchIn(it) } }
        App.waitFor { dialogs(main).any { it is AlertDialog && it.isShowing } }

        // The pop-up banner shows and opens its page.
        val popUp = dialogs(main).single { it is AlertDialog }
        // The views snapshot is taken before the banner is clicked, so it can later show that
        // returning did not ask for the banner again.
        val views = popUpViews()
        popUp.findViewById<View>(R.id.imageView).performClick()
        val page = App.nextIntent(main)
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals("https://transit-api.example/v2/app/files/page/new-corridor-2a",
            page.getBundleExtra("intentData")!!.getString("webViewUrl"))

        // Back on Main, the banner is not asked for or shown again; the server's version is the app's: no update.
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        // Pausing and resuming Main stands in for coming back from the opened page.
        instrumentation.callActivityOnPause(main)
        instrumentation.callActivityOnResume(main)
        App.settle(500)
        assertEquals(views, popUpViews())
        assertEquals(1, dialogs(main).count { it is AlertDialog })
        assertFalse(dialogs(main).any { it is BottomSheetDialog })

        // The bottom navigation turns the pages.
        val pager = main.findViewById<ViewPager2>(R.id.viewPager)
        val nav = main.findViewById<BottomNavigationView>(R.id.navigationBottom)
        // Each bottom item must move the pager to its page and become the selected item. The loop
        // ends back on Home.
        for ((item, page) in listOf(R.id.navMyTicket to 1, R.id.navProfile to 2, R.id.navHome to 0)) {
            main.findViewById<View>(item).performClick()
            App.settle(100)
            assertEquals(page, pager.currentItem)
            assertEquals(item, nav.selectedItemId)
        }
    }

    @Test
    fun aServerVersionAboveTheAppsForcesTheUpdate() {
        App.fresh(signedIn = true)
        App.permitted()
        // The backend is told to report version code 23, which this test expects to be above the
        // app's.
        BackendServer.control("version?code=23")
        val main = App.startApp()
        App.waitFor { dialogs(main).any { it is BottomSheetDialog && it.isShowing } }

        val update = dialogs(main).single { it is BottomSheetDialog }
        // The back press must leave the update sheet showing, so the update cannot be dismissed.
        update.onBackPressed()
        assertTrue(update.isShowing)
        update.findViewById<View>(R.id.button).performClick()
        App.pass(200)
        val store = App.nextIntent(main)
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=${main.packageName}", store.dataString)
    }

    @Test
    fun deniedPermissionsOfferTheSettingsAndGpsOffAsksToTurnItOn() {
        // Expects the next intent to be a permission request, grants only the listed permissions,
        // and answers it. It then waits for a bottom sheet, reads its text and dismisses it so the
        // next start begins without it.
        fun deny(main: Activity, vararg granted: String): String {
            val request = App.nextIntent(main)
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.action)
            shadowOf(App.context as android.app.Application).grantPermissions(*granted)
            shadowOf(main).receiveResult(request, Activity.RESULT_OK, Intent())
            App.waitFor { dialogs(main).any { it is BottomSheetDialog && it.isShowing } }
            val dialog = dialogs(main).last { it is BottomSheetDialog }
            return dialog.findViewById<TextView>(R.id.textView).text.toString().also { dialog.dismiss() }
        }
        App.fresh(signedIn = true)
        var main = App.startApp()
        // With nothing granted, the general refusal text shows. With only location granted, the
        // notification-specific text shows.
        assertEquals(main.getString(R.string.permission_denied), deny(main))
        main = App.startApp()
        assertEquals(main.getString(R.string.permission_notification_denied),
            deny(main, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))

        // Location allowed and notifications too, with GPS off: the location settings are asked for.
        shadowOf(App.context as android.app.Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // With GPS disabled, a start that has every permission must open the location source
        // settings.
        shadowOf(App.context.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        main = App.startApp()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, App.nextIntent(main).action)
    }

    @Test
    fun theReviewIsAskedForAtEveryTenthReturnFromAFeature() {
        App.fresh(signedIn = true)
        App.permitted()
        // The stored count is set to 9. The start itself reports false, and one return from a
        // feature must then report true.
        runBlocking { UserStore(App.context).inAppsReview(9) }
        val main = App.startApp() as MainActivity
        val model = ViewModelProvider(main)[MainViewModel::class.java]
        App.waitFor { model.inAppsReview.value is Resource.Success }
        assertEquals(Resource.Success(false), model.inAppsReview.value)

        val home = main.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        // The second home row opens a feature. Answering its intent with RESULT_OK simulates the
        // return to Main.
        home.binding.recyclerView.getChildAt(1).findViewById<View>(R.id.content).performClick()
        App.pass(200)
        shadowOf(main).receiveResult(App.nextIntent(main), Activity.RESULT_OK, null)
        App.waitFor { model.inAppsReview.value == Resource.Success(true) }
        assertFalse(model.isAppsReview.value)
    }
}
