/*
 * Hands out strings produced by native code: keys, cipher settings and base addresses come
 * straight from external calls, while two values are read once, when the object is first used, and
 * kept in mutable fields.
 */
package com.lorratia.sianteng.data.remote.api

@Suppress("FunctionName")
object Config {

    /**
     * Each call goes straight to native code, so a missing library surfaces here as
     * UnsatisfiedLinkError, unlike the two cached values below.
     */
    external fun secretKeyMain(): String
    external fun secretKeyPtis(): String
    external fun secretKeyGps(): String
    external fun secretKeySocket(): String
    external fun cypherInstance(): String
    external fun algorithmInstance(): String

    external fun mainApi(): String
    external fun ptisApi(): String
    external fun gpsApi(): String
    external fun socketApi(): String

    private external fun keyBusGps(): String
    private external fun emitListener(): String

    /**
     * Stays empty if the native library failed to load, so callers get an empty string rather than
     * an exception.
     */
    var KEY_GPS = ""
    var EMIT_LISTENER = ""

    init {
        try {
            System.loadLibrary("sianteng")
        } catch (e: UnsatisfiedLinkError) {
            e.printStackTrace()
        }
        try {
            KEY_GPS = keyBusGps()
        } catch (e: UnsatisfiedLinkError) {
            // Keep the empty default when the native library is unavailable
        }
        try {
            EMIT_LISTENER = emitListener()
        } catch (e: UnsatisfiedLinkError) {
            // Keep the empty default when the native library is unavailable
        }

    }
}
