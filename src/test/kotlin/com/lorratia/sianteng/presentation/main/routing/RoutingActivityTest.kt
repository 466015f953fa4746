/*
 * Checks where app start-up routes. Signed out, the launched screen's next intent must target
 * Login and carry a true fromLaunch flag in its intentData bundle. Signed in, startApp must end on
 * MainActivity.
 */
package com.lorratia.sianteng.presentation.main.routing

import com.lorratia.sianteng.App
import com.lorratia.sianteng.presentation.login.LoginActivity
import com.lorratia.sianteng.presentation.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoutingActivityTest {

    @Test
    fun signedOutStartShowsLogin() {
        App.fresh(signedIn = false)
        // pass(2_500) runs inside also, so nextIntent still reads from the launched activity once
        // that time has passed.
        val intent = App.nextIntent(App.launch().also { App.pass(2_500) })
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBundleExtra("intentData")!!.getBoolean("fromLaunch"))
    }

    @Test
    fun signedInStartShowsMain() {
        App.fresh(signedIn = true)
        val main = App.startApp()
        assertTrue(main is MainActivity)
    }
}
