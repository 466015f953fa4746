/*
 * Keeps five token strings in the private SharedPreferences file prefToken, each under its own
 * key, with one setter and one getter per token. Every call looks the file up again through the
 * context. Setters commit with apply, so a getter sees the new value at once while the disk write
 * finishes later.
 */
package com.lorratia.sianteng.data.preference

import android.content.Context

class TokenPrefs (private val context: Context){

    companion object {
        private const val PREF_TOKEN = "prefToken"
        private const val FCM = "fcm"
        private const val MAIN_TOKEN = "mainToken"
        private const val GPS_TOKEN = "gpsToken"
        private const val PTIS_TOKEN = "ptisToken"
        private const val SOCKET_TOKEN = "socketToken"
    }

    /**
     * Passing null removes the key instead of storing a null, so the matching getter falls back to
     * its default.
     */
    fun fcm(value: String?) {
        context.getSharedPreferences(PREF_TOKEN, Context.MODE_PRIVATE).edit().putString(FCM, value).apply()
    }

    /**
     * Only this getter defaults to null; the other four return an empty string when nothing is
     * stored, so callers test those differently.
     */
    fun getFcm(): String? = context.getSharedPreferences(PREF_TOKEN, Context.MODE_PRIVATE).getString(FCM, null)

    fun mainToken(value: String?) {
        context.getSharedPreferences(PREF_TOKEN, Context.MODE_PRIVATE).edit().putString(MAIN_TOKEN, value).apply()
    }

    fun getMainToken(): String? = context.getSharedPreferences(PREF_TOKEN, Context.MODE_PRIVATE).getString(MAIN_TOKEN, "")

    fun gpsToken(value: String?) {
        context.getSharedPreferences(PREF_TOKEN, Context.MODE_PRIVATE).edit().putString(GPS_TOKEN, value).apply()
    }

    fun getGpsToken(): String? = context.getSharedPreferences(PREF_TOKEN, Context.MODE_PRIVATE).getString(GPS_TOKEN, "")

    fun ptisToken(value: String?) {
        context.getSharedPreferences(PREF_TOKEN, Context.MODE_PRIVATE).edit().putString(PTIS_TOKEN, value).apply()
    }

    fun getPtisToken(): String? = context.getSharedPreferences(PREF_TOKEN, Context.MODE_PRIVATE).getString(PTIS_TOKEN, "")

    fun socketToken(value: String?) {
        context.getSharedPreferences(PREF_TOKEN, Context.MODE_PRIVATE).edit().putString(SOCKET_TOKEN, value).apply()
    }

    fun getSocketToken(): String? = context.getSharedPreferences(PREF_TOKEN, Context.MODE_PRIVATE).getString(SOCKET_TOKEN, "")

}
