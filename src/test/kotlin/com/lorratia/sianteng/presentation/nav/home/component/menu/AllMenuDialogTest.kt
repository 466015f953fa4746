/*
 * Exercises Home's all-menu bottom sheet from a signed-out MainActivity reached through Login's
 * skip button. tapAllMenu opens the sheet, finds it by its AllMenuDialog tag, expects five rows,
 * taps one and checks the sheet has closed. Tests then read the resulting intent or dialog. One
 * test recreates the activity while the sheet is open, so the tap must start from the new
 * activity. The other turns the gyroscope feature on between two taps of row 4.
 */
package com.lorratia.sianteng.presentation.nav.home.component.menu

import android.content.pm.PackageManager
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorratia.sianteng.App
import com.lorratia.sianteng.R
import com.lorratia.sianteng.presentation.features.ar.ArShelterActivity
import com.lorratia.sianteng.presentation.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AllMenuDialogTest {

    /** Opens Home's "all menu" and taps its item at [position]. */
    private fun FragmentActivity.tapAllMenu(position: Int) {
        findViewById<View>(R.id.showMenu).performClick()
        App.pass(200)
        val dialog = supportFragmentManager.findFragmentByTag("AllMenuDialog") as AllMenuDialog
        // Five rows must be bound. getChildAt gives null for an index past them, and the tap below
        // then throws.
        assertEquals(5, dialog.binding.recyclerView.childCount)
        dialog.binding.recyclerView.getChildAt(position).findViewById<View>(R.id.content).performClick()
        App.pass(200)
        // The tap must dismiss the sheet, so the next tapAllMenu call does not find a stale one.
        assertNull(supportFragmentManager.findFragmentByTag("AllMenuDialog"))
    }

    /** Main reached signed out, by skipping sign-in. */
    private fun signedOutMain(): FragmentActivity {
        App.fresh(signedIn = false)
        App.permitted()
        val login = App.startApp()
        login.findViewById<View>(R.id.skip).performClick()
        App.pass(200)
        // The activity reached from Login is cast and given 300 ms through settle before any menu
        // tap.
        return (App.follow(login) as FragmentActivity).also { App.settle(300) }
    }

    @Test
    fun anItemTappedAfterARotationOpensFromTheRotatedHome() {
        val main = signedOutMain()
        main.findViewById<View>(R.id.showMenu).performClick()
        App.pass(200)

        // recreate returns the new activity. The dialog is looked up in its fragment manager,
        // because the old activity is gone.
        val rotated = App.recreate(main) as FragmentActivity
        val dialog = rotated.supportFragmentManager.findFragmentByTag("AllMenuDialog") as AllMenuDialog
        dialog.binding.recyclerView.getChildAt(0).findViewById<View>(R.id.content).performClick()
        // Signed out, row 0 leads to Login, and the intent must be started from the recreated
        // activity.
        assertEquals(LoginActivity::class.java.name, App.nextIntent(rotated).component!!.className)
    }

    @Test
    fun signedOutTheTicketAsksForSignInAndArNeedsAGyroscope() {
        val main = signedOutMain()

        main.tapAllMenu(0)
        assertEquals(LoginActivity::class.java.name, App.nextIntent(main).component!!.className)

        main.tapAllMenu(4)
        // Without the gyroscope feature, row 4 shows a bottom sheet with the msg_not_gyroscope
        // text instead of starting a screen.
        val notSupported = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertEquals(main.getString(R.string.msg_not_gyroscope), notSupported.findViewById<android.widget.TextView>(R.id.textView)!!.text.toString())
        notSupported.findViewById<View>(R.id.imageNav)!!.performClick()
        assertFalse(notSupported.isShowing)
        // Closing that sheet through imageNav starts nothing.
        assertNull(shadowOf(main).nextStartedActivity)

        // With the feature declared, the same row now starts the AR shelter screen.
        shadowOf(main.packageManager).setSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE, true)
        main.tapAllMenu(4)
        assertEquals(ArShelterActivity::class.java.name, App.nextIntent(main).component!!.className)
    }
}
