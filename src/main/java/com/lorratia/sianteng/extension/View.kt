/*
 * Extension helpers for views and contexts: image loading with a placeholder fallback, enabling
 * views and tabs, overscroll toggling, ping-to-color mapping and a time-of-day greeting built from
 * a string array.
 */
package com.lorratia.sianteng.extension

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.lorratia.sianteng.R

fun ImageView.loadImage(image: Any?, placeholder: Int = R.drawable.placeholder_images) {
    // A null or empty-string image skips Glide and shows the placeholder directly; the placeholder
    // also serves as Glide's loading and error image.
    if (context.isValidContextForGlide() && image != null && image != "") {
        try {
            Glide.with(context)
                .load(image)
                .placeholder(placeholder)
                .error(placeholder)
                .into(this)
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            setImageResource(placeholder)
        }
    } else {
        setImageResource(placeholder)
    }
}

fun View.enabled() = tryCatch {
    isEnabled = true
}

/**
 * Ranges are inclusive: -1 maps to the solid color, 80 to positive, 500 to warning, while 0, other
 * negatives or 1500 fall to negative.
 */
fun Context.connectionPingColor(ping: Long) = when (ping) {
    -1L -> getColor(R.color.colorImageSolid)
    in 1..120 -> getColor(R.color.colorPositive)
    in 121..1000 -> getColor(R.color.colorWarning)
    else -> getColor(R.color.colorNegative)
}

// The tab views are the children of the TabLayout's first child (the tab strip).
fun setIsEnabledTab(tabLayout: TabLayout, size: Int, isEnabled: Boolean) = tryCatch {
    for (i in 0 until size) {
        tabLayout.getChildAt(0).let { tabStrip ->
            (tabStrip as? ViewGroup)?.let {
                // When size exceeds the strip's child count, the missing children come back null
                // and are skipped.
                it.getChildAt(i)?.apply {
                    this.isEnabled = isEnabled
                }
            }
        }
    }
}

fun View.overScrollNever() {
    // On Android 12 (API 31) and later, the overscroll mode is left unchanged.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S)
        overScrollMode = View.OVER_SCROLL_NEVER
}

fun List<View>.overScrollNever() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
        for (view in this) {
            view.overScrollMode = View.OVER_SCROLL_NEVER
        }
    }
}

fun Context.getGreeting(username: String) =
    with(resources.getStringArray(R.array.time_greeting)) {
        // Hour 14 picks index 1 and hour 19 picks index 3; any value outside 0..23 uses the plain
        // hi string. The array needs at least four entries.
        val dayGreeting = when (getHour()) {
            in 0..10 -> get(0)
            in 11..14 -> get(1)
            in 15..18 -> get(2)
            in 19..23 -> get(3)
            else -> getString(R.string.hi)
        }
        "$dayGreeting $username"
    }
