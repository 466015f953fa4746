/*
 * Reads Parcelable extras and Parcelable array lists from an Intent or Bundle. Each function
 * checks the SDK level against TIRAMISU and picks either the class-typed getter or the deprecated
 * untyped getter.
 */
package com.lorratia.sianteng.extension

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

/**
 * These are inline with reified T so that T::class.java exists for the typed overload, while the
 * untyped fallback takes T from the declared return type.
 */
inline fun <reified T: Parcelable> Intent.parcelable(key: String): T? = when {
    isAtLeastSdkVersion(Build.VERSION_CODES.TIRAMISU) -> getParcelableExtra(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableExtra(key)
}

inline fun <reified T: Parcelable> Bundle.parcelable(key: String): T? = when {
    isAtLeastSdkVersion(Build.VERSION_CODES.TIRAMISU) -> getParcelable(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelable(key)
}

inline fun <reified T: Parcelable> Bundle.parcelableArrayList(key: String): ArrayList<T>? = when {
    isAtLeastSdkVersion(Build.VERSION_CODES.TIRAMISU) -> getParcelableArrayList(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableArrayList(key)
}

inline fun <reified T: Parcelable> Intent.parcelableArrayList(key: String): ArrayList<T>? = when {
    isAtLeastSdkVersion(Build.VERSION_CODES.TIRAMISU) -> getParcelableArrayListExtra(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableArrayListExtra(key)
}
