/*
 * Hilt application class; at startup it requests the Firebase Messaging token and passes a
 * successful result to tokenPrefs.fcm.
 */
package com.lorratia.sianteng

import android.app.Application
import com.google.firebase.messaging.FirebaseMessaging
import com.lorratia.sianteng.data.preference.TokenPrefs
import com.lorratia.sianteng.extension.getLocale
import dagger.hilt.android.HiltAndroidApp
import java.util.Locale
import javax.inject.Inject

@HiltAndroidApp
class MyApplication : Hilt_MyApplication() {

    companion object {
        /**
         * Evaluated once, on first use of the companion; it keeps that value until something
         * reassigns it.
         */
        var LOCALE_DEFAULT: Locale = getLocale()
    }

    @Inject
    lateinit var tokenPrefs: TokenPrefs

    override fun onCreate() {
        super.onCreate()
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) return@addOnCompleteListener
            tokenPrefs.fcm(task.result)
        }
    }
}
