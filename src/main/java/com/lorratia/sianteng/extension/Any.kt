/*
 * General helpers for collection comparison, string cleanup, file size, URL hosts, device
 * features, colour strings and SDK checks. speechBusArrived builds one spoken sentence from a list
 * of BusPtis entries, using resource strings and literal "{,}" tokens as separators. It relies on
 * the private toSpeechBusName to turn bus names into that token form.
 */
package com.lorratia.sianteng.extension

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import com.lorratia.sianteng.R
import com.lorratia.sianteng.data.remote.dto.BusPtis
import java.io.File

/**
 * Returns null when the other collection is null. Otherwise it checks equal size plus containsAll,
 * so duplicate counts are ignored: [a,a,b] and [a,b,b] compare as true.
 */
fun <T> Collection<T>.sameContentWith(collection: Collection<T>?): Boolean? {
    return when {
        (collection != null) -> size == collection.size && this.containsAll(collection)

        else -> null
    }
}

/**
 * Removes every case-sensitive occurrence of the given text.
 */
internal fun String.charReplace(char: String): String {
    return replace(char, "", false)
}

/**
 * The net effect is that all ASCII spaces are removed, while tabs and other whitespace remain.
 */
internal fun String.spaceReplace(): String {
    return replace("   ", "", false).replace("  ", "", false)
        .replace(" ", "", false)
}

// Strips surrogates, non-spacing marks and other symbols (e.g. emoji)
internal fun String.emotionless():String {
    return try {
        val replace = StringBuilder()
        var c: Char
        var cType: Int
        // Works on single UTF-16 chars, so both halves of a surrogate pair are dropped separately.
        // A combining accent is also dropped, so "e" plus a combining acute becomes "e".
        for (i in 0 until this.length) {
            c = this[i]
            cType = Character.getType(c)
            if (cType == Character.SURROGATE.toInt() || cType == Character.OTHER_SYMBOL.toInt() || cType == Character.NON_SPACING_MARK.toInt()){
                continue
            }

            replace.append(c)
        }

        replace.toString()
    } catch (e: Exception) {
        e.printStackTrace()
        this
    }
}

/**
 * Integer kilobytes, truncated: 1500 bytes gives 1, and a missing file has length 0, which gives
 * 0.
 */
inline fun fileSize(path: String):Long{
    return File(path).length() / 1024
}
/**
 * Returns null when the string has no host, such as a bare path.
 */
internal fun String.getHost(): String? {
    return Uri.parse(this).host
}
/**
 * Longer separators are replaced first, so "A - B" becomes "A{,}B". Replacing "-" first would
 * leave "A {,} B", and the space pass would then give "A{,}{,}{,}B".
 */
private fun toSpeechBusName(name: String?): String {
    return if (name.isNullOrEmpty()) {
        ""
    } else {
        name.replace(" - ", "{,}", false)
            .replace("-", "{,}", false)
            .replace(" | ", "{,}", false)
            .replace("|", "{,}", false)
            .replace("  ", "{,}", false)
            .replace(" ", "{,}", false)
    }
}
/**
 * Each entry uses speech if present, otherwise its converted name, followed by
 * R.string.tujuan_akhir and toward when toward is set. Index 0 gets the bus word, the last index
 * gets R.string.dan before it, and middle entries get "{,} ". A single entry takes the index-0
 * branch. An empty list yields just " " plus R.string.akan_sgr_tiba.
 */
fun Context.speechBusArrived(data: List<BusPtis>): String {
    var string = ""

    data.forEachIndexed { index, it ->

        val name = if (it.speech.isNullOrEmpty()) {
            toSpeechBusName(it.name)
        } else {
            it.speech
        }

        val finalDestination = if (it.toward.isNullOrEmpty()) {
            ""
        } else {
            resources.getString(R.string.tujuan_akhir) + " " + it.toward
        }

        val bus = when (index) {
            0 -> {
                resources.getString(R.string.bus)
            }

            data.lastIndex -> {
                " " + resources.getString(R.string.dan) + " " + resources.getString(
                    R.string.bus
                )
            }

            else -> {
                "{,} " + resources.getString(R.string.bus)
            }
        }

        val busOrigin = bus + " " + name + " " + finalDestination
        string += busOrigin
    }

    val arrived = resources.getString(R.string.akan_sgr_tiba)
    val busResult = string + " " + arrived

    return busResult
}
fun Activity.isGyroscopeSensor():Boolean{
    return packageManager
        .hasSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE)
}
/**
 * A null or empty value gives the fixed default colour. Otherwise the first "#" is removed and one
 * is added back, so "FF0000" and "#FF0000" both return "#FF0000".
 */
inline fun String?.getColorDirection(): String {
    return if (this.isNullOrEmpty() or (this == "")){
        "#D30D28"
    }else{
        "#${this?.replaceFirst("#","",false)}"
    }
}
/**
 * Compares the running device's API level with the given version code.
 */
fun isAtLeastSdkVersion(versionCode: Int): Boolean {
    return Build.VERSION.SDK_INT >= versionCode
}
