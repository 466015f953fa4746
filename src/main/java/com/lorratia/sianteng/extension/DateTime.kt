/*
 * Converts between strings and Dates through SimpleDateFormat built with LOCALE_DEFAULT, and reads
 * the current time in GMT+7 or in the device zone. No function throws: each catches exceptions,
 * prints them and falls back. The fallback is the input string, the current Date, 0 or -1,
 * depending on the function.
 */
package com.lorratia.sianteng.extension

import android.annotation.SuppressLint
import com.lorratia.sianteng.MyApplication.Companion.LOCALE_DEFAULT
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * Parses this with oldFormat and renders it again in newFormat; month names in the default output
 * depend on LOCALE_DEFAULT.
 */
fun String.formatterDate(oldFormat: String = "yyyy-MM-dd HH:mm:ss", newFormat: String = "dd MMM yyyy • HH:mm:ss"): String {
    var result = this
    try {
        @SuppressLint("SimpleDateFormat") val oldSimpleDateFormat = SimpleDateFormat(oldFormat, LOCALE_DEFAULT)
        @SuppressLint("SimpleDateFormat") val newSimpleDateFormat = SimpleDateFormat(newFormat, LOCALE_DEFAULT)
        result = newSimpleDateFormat.format(oldSimpleDateFormat.parse(this))
    } catch (e: ParseException) {
        e.printStackTrace()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // The input comes back unchanged when parsing fails.
    return result
}

fun Date.formatterDate(format: String = "yyyy-MM-dd"): String {
    @SuppressLint("SimpleDateFormat") val dateFormat = SimpleDateFormat(format, LOCALE_DEFAULT)
    return dateFormat.format(this)
}

/**
 * Unparseable text yields the current moment, which callers cannot tell from a real result.
 */
fun String.stringToDate(format: String = "yyyy-MM-dd"): Date {
    return try {
        @SuppressLint("SimpleDateFormat") val dateFormat = SimpleDateFormat(format, LOCALE_DEFAULT)
        dateFormat.parse(this)
    } catch (e: ParseException) {
        e.printStackTrace()
        Date()
    } catch (e: Exception) {
        e.printStackTrace()
        Date()
    }
}

/**
 * Reads the text as wall-clock time in timeZoneId and writes it in the device zone, so 14:00:00 in
 * GMT+7 becomes 09:00:00 on a GMT+2 device.
 */
fun String.formatterServerToLocalTimeZone(timeZoneId: String = "GMT+7"): String {
    var result = this
    try {
        @SuppressLint("SimpleDateFormat") val oldSimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LOCALE_DEFAULT).apply {
            timeZone = TimeZone.getTimeZone(timeZoneId)
        }
        @SuppressLint("SimpleDateFormat") val newSimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LOCALE_DEFAULT).apply {
            timeZone = TimeZone.getTimeZone(TimeZone.getDefault().id)
        }
        result = newSimpleDateFormat.format(oldSimpleDateFormat.parse(this))
    } catch (e: ParseException) {
        e.printStackTrace()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}

fun getLocaleDateTimeGMT7(format: String = "yyyy-MM-dd HH:mm:ss"): String {
    val calendar = try {
        Calendar.getInstance(TimeZone.getTimeZone("GMT+7"), LOCALE_DEFAULT)
    } catch (e: ParseException) {
        e.printStackTrace()
        Calendar.getInstance()
    } catch (e: Exception) {
        e.printStackTrace()
        Calendar.getInstance()
    }

    // The Calendar's zone does not change this instant; the GMT+7 rendering comes from
    // sdf.timeZone below.
    val date = calendar.time
    @SuppressLint("SimpleDateFormat") val sdf = SimpleDateFormat(format, LOCALE_DEFAULT)
    try {
        sdf.timeZone = TimeZone.getTimeZone("GMT+7")
    }catch (e:Exception){ e.printStackTrace()}
    return sdf.format(date)
}

// date must match the given format
fun dateToMillis(date: String, format: String = "yyyy-MM-dd"): Long {
    // Zero, the epoch, is returned on failure, and parsing uses the device zone because none is
    // set.
    var millis: Long = 0
    try {
        @SuppressLint("SimpleDateFormat") val dateFormat = SimpleDateFormat(format, LOCALE_DEFAULT)
        millis = dateFormat.parse(date).time
    } catch (e: ParseException) {
        e.printStackTrace()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return millis
}

/**
 * Returns the hour 0–23 in the device's default zone, or -1 on failure.
 */
fun getHour(): Int =
    try {
        Calendar.getInstance(LOCALE_DEFAULT).get(Calendar.HOUR_OF_DAY)
    } catch (e:ParseException){ e.printStackTrace(); -1 }
    catch (e:Exception){ e.printStackTrace(); -1 }
