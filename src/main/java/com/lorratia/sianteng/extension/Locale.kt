/*
 * Picks and applies the app's locale and keeps the choice in MyApplication.LOCALE_DEFAULT, which
 * every other function here reads. getLocale maps any non-English device locale to the first
 * available "in" locale (else "en"), and checkLocaleDefaultUpdate stores that result.
 * setLocaleByLanguage switches language through LocaleManager on API 33+ or AppCompatDelegate
 * below it. The two getters reduce the stored locale to a display string or a language code.
 */
package com.lorratia.sianteng.extension

import android.app.LocaleManager
import android.content.Context
import android.os.Build
import android.os.LocaleList
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.lorratia.sianteng.MyApplication
import com.lorratia.sianteng.R
import java.util.Locale

private fun findLocaleByLanguage(language: String): Locale? {
    // Falls back to the first available "en" locale; null only if neither language exists.
    return Locale.getAvailableLocales().firstOrNull { it.language == language }?:Locale.getAvailableLocales().firstOrNull { it.language == "en" }
}

/**
 * Any exception is printed and swallowed, so the stored default is then left unchanged.
 */
fun checkLocaleDefaultUpdate(): Any = try {
	val locale = getLocale()
	if (MyApplication.LOCALE_DEFAULT != locale) MyApplication.LOCALE_DEFAULT = locale
	Unit
} catch (e: Exception) {
	e.printStackTrace()
}

fun getLocale(): Locale {
	val locale = Locale.getDefault()
	// For example, a device set to fr-FR gets the first available "in" locale rather than French.
	if (locale.language != "en") {
		val localeInd = Locale.getAvailableLocales().firstOrNull { it.language == "in" }
		if (localeInd != null) return localeInd
		val localeEn = Locale.getAvailableLocales().firstOrNull { it.language == "en" }
		if (localeEn != null) return localeEn
	}
	return locale
}

fun Context.setLocaleByLanguage(language: String): Any = try {
	val locale = MyApplication.LOCALE_DEFAULT
	// Nothing happens when the stored locale already has the requested language.
	if (locale.language != language) {
		val newLocale = findLocaleByLanguage(language)
		if (newLocale != null) {
			MyApplication.LOCALE_DEFAULT = newLocale
			if (isAtLeastSdkVersion(Build.VERSION_CODES.TIRAMISU)) {
				val localeManager = this.getSystemService(LocaleManager::class.java)
				// The system receives the requested tag itself, while LOCALE_DEFAULT holds the
				// matched locale, which may be the "en" fallback.
				localeManager.applicationLocales = LocaleList.forLanguageTags(language)
			} else {
				AppCompatDelegate.setApplicationLocales(
					LocaleListCompat.forLanguageTags(
						language
					)
				)
			}
		}
	}
	Unit
} catch (e: Exception) {
	e.printStackTrace()
}

fun Context.getLanguageText(): String {
	return if (MyApplication.LOCALE_DEFAULT.language == "en") {
		this.resources.getString(R.string.english)
	} else {
		this.resources.getString(R.string.indonesia)
	}
}

fun getLanguageCode(): String {
	// Any language other than English, including "in", yields "id".
	return if (MyApplication.LOCALE_DEFAULT.language != "en")"id" else "en"
}
