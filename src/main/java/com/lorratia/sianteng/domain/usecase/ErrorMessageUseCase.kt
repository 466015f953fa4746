/*
 * Turns any Throwable into a user-facing string from the app's string resources. The public invoke
 * first picks a message by exception type. IOExceptions that are not the no-connection case, and
 * any type it does not list, go on to customMessageError, which matches keywords in the exception
 * message. Each level falls back to a generic string if resolving a message throws, so invoke
 * itself returns a string rather than propagating an Exception.
 */
package com.lorratia.sianteng.domain.usecase

import android.content.Context
import com.google.gson.JsonSyntaxException
import com.lorratia.sianteng.R
import com.lorratia.sianteng.data.remote.api.Config
import com.lorratia.sianteng.extension.getHost
import com.lorratia.sianteng.util.network.NoConnectionException
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject

class ErrorMessageUseCase @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * The outer try makes a failure during mapping fall back to the raw message instead of
     * propagating.
     */
    operator fun invoke(throwable: Throwable): String = try {
        // Branch order matters: SocketTimeoutException and UnknownHostException are both
        // subclasses of IOException, so they must be tested before the IOException branch or they
        // would get its handling.
        when (throwable) {
            is SocketTimeoutException -> context.resources.getString(R.string.message_unstable_internet)
            is UnknownHostException -> context.resources.getString(R.string.internet_connection_lost)
            is IOException -> if (throwable.message == NoConnectionException().message)
                context.resources.getString(R.string.no_internet_connection)
                else customMessageError(throwable.message)

            is IllegalStateException ->  context.resources.getString(R.string.default_error_message)

            is JsonSyntaxException ->  context.resources.getString(R.string.default_error_message)

            else -> customMessageError(throwable.message)
        }
    } catch (e: Exception) {
       // Because toString is called on a nullable String, a null message yields the literal text
       // "null".
       throwable.message.toString()
    }

    /**
     * Checks keywords in order and returns the string for the first match. For example "HTTP 404
     * Not Found" hits the first branch. "Failed to connect to host" passes every earlier check and
     * ends at "failed to connect", giving internet_connection_lost.
     */
    private fun customMessageError(message: String?): String {
        return try {
            if (message.isNullOrEmpty()) {
                context.resources.getString(R.string.unknown_error)
            } else {
                try {
                    // Most checks lowercase the message first, so their matching ignores case.
                    if (message.lowercase().contains("404 not found")) {
                        context.resources.getString(R.string.error_message_uri_not_found)
                    } else if (message.lowercase().contains("not found")) {
                        context.resources.getString(R.string.error_message_uri_not_found)
                    } else if (message.lowercase().contains("404")) {
                        context.resources.getString(R.string.error_message_uri_not_found)
                    } else if (message.lowercase().contains("request timeout")) {
                        context.resources.getString(R.string.message_unstable_internet)
                    } else if (message.lowercase().contains("408")) {
                        context.resources.getString(R.string.message_unstable_internet)
                    } else if (message.lowercase().contains("server")) {
                        context.resources.getString(R.string.default_error_message)
                    } else if (message.lowercase().contains("gateway timeout")) {
                        context.resources.getString(R.string.default_error_message)
                    } else if (message.lowercase().contains("bad gateway")) {
                        context.resources.getString(R.string.default_error_message)
                    } else if (message.lowercase().contains("http 5")) {
                        context.resources.getString(R.string.default_error_message)
                    } else if (message.lowercase().contains("500")) {
                        context.resources.getString(R.string.default_error_message)
                    } else if (message.lowercase().contains("501")) {
                        context.resources.getString(R.string.default_error_message)
                    } else if (message.lowercase().contains("502")) {
                        context.resources.getString(R.string.default_error_message)
                    } else if (message.lowercase().contains("503")) {
                        context.resources.getString(R.string.default_error_message)
                    } else if (message.lowercase().contains("504")) {
                        context.resources.getString(R.string.default_error_message)
                    } else if (message.lowercase().contains("505")) {
                        context.resources.getString(R.string.default_error_message)
                    } else if (message.contains("closed")) {
                        context.resources.getString(R.string.default_error_message)
                    } else if (message.contains("Expected BEGIN_OBJECT")) {
                        context.resources.getString(R.string.default_error_message)
                    }  else if (message.lowercase().contains("unexpected")) {
                        context.resources.getString(R.string.default_error_message)
                    } else if (message.lowercase().contains("failed to connect")) {
                        context.resources.getString(R.string.internet_connection_lost)
                    } else if (message.lowercase().contains("failed connect")) {
                        context.resources.getString(R.string.internet_connection_lost)
                    } else if (message.lowercase().contains("network error")) {
                        context.resources.getString(R.string.internet_connection_lost)
                    } else if (message.lowercase().contains(Config.mainApi().getHost().toString())
                        || message.lowercase().contains(Config.gpsApi().getHost().toString())
                    ) {
                        // Messages that mention an API host are not shown as they are
                        context.resources.getString(R.string.default_error_message)
                    } else {
                        // No keyword matched, so the message is shown unchanged.
                        message.toString()
                    }
                } catch (e: UnsatisfiedLinkError) {
                    context.resources.getString(R.string.error_message_apps)
                }

            }
        } catch (e: Exception) {
            // Any other Exception while matching or loading resources falls back to
            // error_message_apps.
            context.resources.getString(R.string.error_message_apps)
        }
    }
}
