/*
 * Starts the app signed in, opens the profile tab and opens LogoutDialog twice: cancel first,
 * which keeps the sign-in, then ok, which signs out. After ok it checks that UserStore, UserPrefs,
 * Firebase auth and the saved address history are cleared. It also checks that the profile shows
 * the signed-out texts. Each check that follows a click goes through App.waitFor, because the
 * dialog is shown and removed after the click returns.
 */
package com.lorratia.sianteng.presentation.common.logout

import android.Manifest
import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.firebase.Firebase
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.auth
import com.lorratia.sianteng.App
import com.lorratia.sianteng.R
import com.lorratia.sianteng.data.db.entity.AddressPlaceEntity
import com.lorratia.sianteng.data.preference.UserPrefs
import com.lorratia.sianteng.data.preference.UserStore
import com.lorratia.sianteng.di.DatabaseModule
import java.util.Base64
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LogoutDialogTest {

    @Test
    fun logoutClearsTheUserAndShowsTheSignedOutProfile() {
        // The permissions the app may ask for at start are granted before it starts.
        shadowOf(App.context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        App.fresh(signedIn = true)
        // The payload part is built from readable JSON and base64url-encoded without padding; the
        // parts around it are fixed. Signing in with it gives Firebase a current user, which the
        // sign-out must clear.
        val payload = Base64.getUrlEncoder().withoutPadding().encodeToString("""{"sub":"1","email":"rina@example.com"}""".toByteArray())
        Firebase.auth.signInWithCredential(GoogleAuthProvider.getCredential("e30.$payload.c2ln", null))
        val db = DatabaseModule.provideDatabase(App.context as Application)
        // A saved address is inserted so the test can show that signing out empties the address
        // history.
        runBlocking { db.addressPlaceDao().insert(AddressPlaceEntity(1.0, -6.9, 109.68, "Pasar Besar Wiralaga")) }

        val main = App.startApp() as FragmentActivity
        main.findViewById<View>(R.id.navProfile).performClick()
        App.waitFor { main.findViewById<TextView>(R.id.username)?.text == App.user.name }
        // Looks the dialog up by its tag each time, since it becomes null once dismissed.
        fun logoutDialog() = main.supportFragmentManager.findFragmentByTag("LogoutDialog") as LogoutDialog?

        // Back keeps the user.
        main.findViewById<View>(R.id.logout).performClick()
        App.waitFor { logoutDialog()?.dialog?.isShowing == true }
        logoutDialog()!!.dialog!!.findViewById<View>(R.id.cancel).performClick()
        // After cancel, the clock moves 1 s so the dismissal has finished before the test checks
        // that the fragment is gone.
        App.pass(1_000)
        assertNull(logoutDialog())
        assertTrue(runBlocking { UserStore(App.context).isLogin.first() })

        main.findViewById<View>(R.id.logout).performClick()
        App.waitFor { logoutDialog()?.dialog?.isShowing == true }
        logoutDialog()!!.dialog!!.findViewById<View>(R.id.ok).performClick()
        // After ok, the clock moves 200 ms, then the test waits for the fragment to be removed.
        App.pass(200)
        App.waitFor { logoutDialog() == null }

        assertFalse(runBlocking { UserStore(App.context).isLogin.first() })
        // The user id falls back to "0", the id a guest has.
        assertEquals("0", UserPrefs(App.context).userId)
        assertNull(Firebase.auth.currentUser)
        assertEquals(0, runBlocking { db.addressPlaceDao().getData().first() }.size)
        // Once signed out, the logout row's label shows the login text.
        App.waitFor { main.findViewById<TextView>(R.id.logoutText).text == main.getString(R.string.login) }
        assertEquals(main.getString(R.string.name_default), main.findViewById<TextView>(R.id.username).text)
    }
}
