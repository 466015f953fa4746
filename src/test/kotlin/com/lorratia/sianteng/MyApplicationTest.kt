/*
 * Checks that starting the app's own Application class stores the push token, so the value in
 * TokenPrefs equals the token FirebaseMessaging reports.
 */
package com.lorratia.sianteng

import android.os.Looper
import com.google.firebase.messaging.FirebaseMessaging
import com.lorratia.sianteng.data.preference.TokenPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyApplicationTest {

    @Test
    fun pushTokenIsStoredAtStart() {
        assertTrue(App.context is MyApplication)
        // Runs the main looper's queued work before reading, so any callback posted at start that
        // stores the token has already run.
        shadowOf(Looper.getMainLooper()).idle()
        val token = FirebaseMessaging.getInstance().token.result
        assertEquals(token, TokenPrefs(App.context).getFcm())
    }
}
