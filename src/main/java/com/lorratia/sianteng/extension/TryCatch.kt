/*
 * Wraps a caller's block so that chosen exceptions or errors have their stack trace printed
 * instead of being thrown, and can optionally be replaced by a fallback value. Each helper is an
 * expression-bodied try, so on success it returns the block's result. Variants without a fallback
 * return Unit from the catch branch, so their result type widens to the common supertype of T and
 * Unit. Variants with a fallback lambda return T from every branch. Anything not matched by a
 * listed catch clause propagates to the caller.
 */
package com.lorratia.sianteng.extension

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import com.google.gson.JsonSyntaxException
import java.net.URISyntaxException
import java.security.NoSuchAlgorithmException
import java.text.ParseException
import org.json.JSONException

/**
 * Catches only Exception subclasses, so Errors such as OutOfMemoryError or StackOverflowError
 * still propagate.
 */
fun <T> tryCatch(
    block: () -> T
) = try {
    block()
} catch (e: Exception) {
    e.printStackTrace()
}

fun <T> tryCatch(
    block: () -> T,
    function: (String) -> T
) = try {
    block()
} catch (e: Exception) {
    e.printStackTrace()
    // A null message becomes the string "null" through Kotlin's nullable toString, so the fallback
    // always receives a non-null String.
    function(e.message.toString())
}

fun <T> tryCatchIllegalState(
    block: () -> T
) = try {
    block()
} catch (e: IllegalStateException) {
    e.printStackTrace()
}

fun <T> tryCatchIllegalState(
    block: () -> T,
    function: (String) -> T
) = try {
    block()
} catch (e: IllegalStateException) {
    e.printStackTrace()
    function(e.message.toString())
}

fun <T> tryCatchIllegalArgument(
    block: () -> T
) = try {
    block()
} catch (e: IllegalArgumentException) {
    e.printStackTrace()
}

fun <T> tryCatchNullPointer(
    block: () -> T
) = try {
    block()
} catch (e: NullPointerException) {
    e.printStackTrace()
}

fun <T> tryCatchClassCastException(
    block: () -> T
) = try {
    block()
} catch (e: ClassCastException) {
    e.printStackTrace()
}

/**
 * OutOfMemoryError is an Error, not an Exception, so it has to be named to be caught; ordinary
 * exceptions pass through this helper.
 */
fun <T> tryCatchOutOfMemoryError(
    block: () -> T
) = try {
    block()
} catch (e: OutOfMemoryError) {
    e.printStackTrace()
}

/**
 * Catch clauses are tried top to bottom: an IllegalStateException lands in the first clause, any
 * other RuntimeException in the second, and every remaining Exception in the last, and each path
 * only prints the trace.
 */
fun <T> tryCatchViewStateDelay(
    block: () -> T
) = try {
    block()
} catch (e: IllegalStateException) {
    e.printStackTrace()
} catch (e: RuntimeException) {
    e.printStackTrace()
} catch (e: Exception) {
    e.printStackTrace()
}

fun <T> tryCatchOnMapMarker(
    block: () -> T
) = try {
    block()
} catch (e: NullPointerException) {
    e.printStackTrace()
} catch (e: IllegalArgumentException) {
    e.printStackTrace()
} catch (e: IllegalStateException) {
    e.printStackTrace()
} catch (e: RuntimeException) {
    e.printStackTrace()
} catch (e: Exception) {
    e.printStackTrace()
}

/**
 * Uses the same clause order as the single-argument version, but every branch returns the fallback
 * built from the exception message, so the result is typed T.
 */
fun <T> tryCatchOnMapMarker(
    block: () -> T,
    function: (String) -> T
) = try {
    block()
} catch (e: NullPointerException) {
    e.printStackTrace()
    function(e.message.toString())
} catch (e: IllegalArgumentException) {
    e.printStackTrace()
    function(e.message.toString())
} catch (e: IllegalStateException) {
    e.printStackTrace()
    function(e.message.toString())
} catch (e: RuntimeException) {
    e.printStackTrace()
    function(e.message.toString())
} catch (e: Exception) {
    e.printStackTrace()
    function(e.message.toString())
}

fun <T> tryCatchNumberFormat(
    block: () -> T
) = try {
    block()
} catch (e: NumberFormatException) {
    e.printStackTrace()
} catch (e: Exception) {
    e.printStackTrace()
}

fun <T> tryCatchNumberFormat(
    block: () -> T,
    function: (String) -> T
) = try {
    block()
} catch (e: NumberFormatException) {
    e.printStackTrace()
    function(e.message.toString())
} catch (e: Exception) {
    e.printStackTrace()
    function(e.message.toString())
}

/**
 * The fallback takes no arguments, so the caller supplies a default without seeing the error; a
 * ParseException and any other Exception both lead to it.
 */
fun <T> tryCatchDateFormat(
    block: () -> T,
    function: () -> T
) = try {
    block()
} catch (e: ParseException) {
    e.printStackTrace()
    function()
} catch (e: Exception) {
    e.printStackTrace()
    function()
}

fun <T> tryCatchJSONException(
    block: () -> T
) = try {
    block()
} catch (e: NullPointerException) {
    e.printStackTrace()
} catch (e: JsonSyntaxException) {
    e.printStackTrace()
} catch (e: JSONException) {
    e.printStackTrace()
} catch (e: Exception) {
    e.printStackTrace()
}

fun <T> tryCatchJSONException(
    block: () -> T,
    function: () -> T
) = try {
    block()
} catch (e: NullPointerException) {
    e.printStackTrace()
    function()
} catch (e: JsonSyntaxException) {
    e.printStackTrace()
    function()
} catch (e: JSONException) {
    e.printStackTrace()
    function()
} catch (e: Exception) {
    e.printStackTrace()
    function()
}

/**
 * Only URISyntaxException and UnsatisfiedLinkError are handled; any other exception, including
 * IllegalArgumentException, reaches the caller.
 */
fun <T> tryCatchURISyntaxException(
    block: () -> T
) = try {
    block()
} catch (e: URISyntaxException) {
    e.printStackTrace()
} catch (e: UnsatisfiedLinkError) {
    e.printStackTrace()
}

fun <T> tryDataLocalException(
    block: () -> T
) = try {
    block()
} catch (e: IllegalArgumentException) {
    e.printStackTrace()
} catch (e: IllegalStateException) {
    e.printStackTrace()
} catch (e: RuntimeException) {
    e.printStackTrace()
} catch (e: java.lang.Exception) {
    e.printStackTrace()
}

/**
 * Errors are listed explicitly because the final Exception clause would not catch AssertionError,
 * StackOverflowError or OutOfMemoryError; any other Error still propagates.
 */
fun <T> tryCatchInterceptor(
    block: () -> T
) = try {
    block()
} catch (e: IllegalStateException) {
    e.printStackTrace()
} catch (e: JsonSyntaxException) {
    e.printStackTrace()
} catch (e: AssertionError) {
    e.printStackTrace()
} catch (e: NoSuchAlgorithmException) {
    e.printStackTrace()
} catch (e: StackOverflowError) {
    e.printStackTrace()
} catch (e: OutOfMemoryError) {
    e.printStackTrace()
} catch (e: RuntimeException) {
    e.printStackTrace()
} catch (e: Exception) {
    e.printStackTrace()
}

/**
 * StackOverflowError is an Error, so it needs its own clause ahead of the generic Exception
 * clause.
 */
fun <T> tryCatchTokenSignature(
    block: () -> T
) = try {
    block()
} catch (e: StackOverflowError) {
    e.printStackTrace()
} catch (e: Exception) {
    e.printStackTrace()
}

fun <T> tryCatchInterceptorCrypto(
    block: () -> T
) = try {
    block()
} catch (e: IllegalStateException) {
    e.printStackTrace()
} catch (e: JsonSyntaxException) {
    e.printStackTrace()
} catch (e: RuntimeException) {
    e.printStackTrace()
} catch (e: UnsatisfiedLinkError) {
    e.printStackTrace()
} catch (e: Exception) {
    e.printStackTrace()
}

/**
 * Protobuf parse failures, data-store corruption and any other Exception all produce the fallback,
 * so the caller gets a T unless an Error is thrown.
 */
fun <T> tryCatchDataStoreException(
    block: () -> T,
    function: () -> T
) = try {
    block()
} catch (e: InvalidProtocolBufferException) {
    e.printStackTrace()
    function()
} catch (e: CorruptionException) {
    e.printStackTrace()
    function()
} catch (e: RuntimeException) {
    e.printStackTrace()
    function()
} catch (e: Exception) {
    e.printStackTrace()
    function()
}
