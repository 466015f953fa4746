/*
 * Checks how ErrorMessageUseCase, called as a function with a Throwable, maps exception types and
 * IOException messages to string resources. A timeout, whether a SocketTimeoutException or an HTTP
 * 408 message, gives the unstable-internet text. An unknown host or a failed connect gives
 * connection-lost, NoConnectionException gives no-internet, and HTTP 404 gives not-found. Other
 * HTTP codes, a closed stream and parse errors give the default message, and an exception with no
 * message gives unknown-error.
 */
package com.lorratia.sianteng.domain.usecase

import android.app.Application
import com.google.gson.JsonSyntaxException
import com.lorratia.sianteng.R
import com.lorratia.sianteng.util.network.NoConnectionException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ErrorMessageUseCaseTest {

    @Test
    fun errorsMapToMessages() {
        val context = RuntimeEnvironment.getApplication()
        val message = ErrorMessageUseCase(context)
        // Compares against the resolved text rather than resource ids, since the use case returns
        // the string itself.
        fun text(id: Int) = context.getString(id)

        assertEquals(text(R.string.message_unstable_internet), message(SocketTimeoutException("timeout")))
        assertEquals(text(R.string.internet_connection_lost), message(UnknownHostException("transit-api.example")))
        assertEquals(text(R.string.no_internet_connection), message(NoConnectionException()))
        assertEquals(text(R.string.error_message_uri_not_found), message(IOException("HTTP 404 Not Found")))
        assertEquals(text(R.string.message_unstable_internet), message(IOException("HTTP 408 Request Timeout")))
        assertEquals(text(R.string.default_error_message), message(IOException("HTTP 502 Bad Gateway")))
        assertEquals(text(R.string.default_error_message), message(IOException("closed")))
        assertEquals(text(R.string.internet_connection_lost), message(IOException("Failed to connect to host")))
        // A Gson parse failure gives the default message, not unknown-error, whether it arrives as
        // IllegalStateException or as JsonSyntaxException.
        assertEquals(text(R.string.default_error_message), message(IllegalStateException("Expected BEGIN_OBJECT")))
        assertEquals(text(R.string.default_error_message), message(JsonSyntaxException("bad json")))
        assertEquals(text(R.string.unknown_error), message(RuntimeException()))
        // Other messages are checked against the hosts in the native library; without it the
        // message gives way to the app's own.
        assertEquals(text(R.string.error_message_apps), message(RuntimeException("Sign in first")))
    }
}
