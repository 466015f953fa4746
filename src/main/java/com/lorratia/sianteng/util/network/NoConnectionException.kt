/*
 * An IOException subclass whose message getter always returns the same fixed string.
 */
package com.lorratia.sianteng.util.network

import java.io.IOException

class NoConnectionException : IOException() {
    override val message: String
        get() = "xxx"
}
