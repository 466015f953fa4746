/*
 * Extension helpers for activities and fragments that cover navigation, screen size, system
 * settings, back handling, in-app review and opening social links. Most helpers wrap their work in
 * try/catch and print the stack trace on failure, so several return Any: the success value or the
 * Unit from printStackTrace. safetyNavigateBundle stores a Bundle under the "intentData" extra,
 * and getBundle and the bundle property read it back on the receiving activity. Version checks go
 * through isAtLeastSdkVersion to choose between newer and older platform APIs.
 */
package com.lorratia.sianteng.extension

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.Display
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.hardware.display.DisplayManagerCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.lorratia.sianteng.presentation.login.LoginActivity

/**
 * Request code that goToSettings passes to startActivityForResult, so the activity's
 * onActivityResult can recognise the return from settings.
 */
const val REQUEST_APP_SETTINGS = 100

inline fun Activity.goToPlayStore() =
    openBrowser("https://play.google.com/store/apps/details?id=" + this.packageName)

/**
 * Writes the system brightness only when Settings.System.canWrite is true; without that permission
 * nothing changes and Unit is returned.
 */
fun Activity.setBrightness(brightness: Int = 255): Any = try {
    if (Settings.System.canWrite(this)) {
        Settings.System.putInt(this.contentResolver, Settings.System.SCREEN_BRIGHTNESS, brightness)
    }
    Unit
} catch (err: Exception) {
    err.printStackTrace()
}

fun Activity.goToSettings(action: String): Any = try {
    // The "package:" URI points the settings action at this app's own package.
    val intentSettings = Intent(action, Uri.parse("package:$packageName")).apply {
        addCategory(Intent.CATEGORY_DEFAULT)
    }
    startActivityForResult(intentSettings, REQUEST_APP_SETTINGS)
} catch (e: Exception) {
    e.printStackTrace()
}

/**
 * On API 30 and above the width comes from a display context built for the default display; older
 * versions use the defaultDisplay metrics. A null display or null metrics gives 0.
 */
fun Activity.widthPixels() = if (isAtLeastSdkVersion(Build.VERSION_CODES.R)) {
    DisplayManagerCompat.getInstance(this).getDisplay(Display.DEFAULT_DISPLAY)?.run {
        this@widthPixels.createDisplayContext(this).resources?.displayMetrics?.widthPixels
    }
} else {
    DisplayMetrics().also(windowManager.defaultDisplay::getMetrics).widthPixels
} ?: 0

/**
 * Same lookup as widthPixels, returning the height and falling back to 0.
 */
fun Activity.heightPixels() = if (isAtLeastSdkVersion(Build.VERSION_CODES.R)) {
    DisplayManagerCompat.getInstance(this).getDisplay(Display.DEFAULT_DISPLAY)?.run {
        this@heightPixels.createDisplayContext(this).resources?.displayMetrics?.heightPixels
    }
} else {
    DisplayMetrics().also(windowManager.defaultDisplay::getMetrics).heightPixels
} ?: 0

/**
 * The target is the runtime class of the object passed in, so callers pass an instance of the
 * destination activity. The bundle goes under "intentData", where getBundle reads it.
 */
fun Activity.safetyNavigateBundle(activity:Any, bundle: Bundle) = try {
    Intent(this, activity::class.java).apply {
        putExtra("intentData", bundle)
        startActivity(this)
    }
} catch (e: Exception) {
    e.printStackTrace()
}


/**
 * Same as the Activity version, but it builds the intent from the fragment's context.
 */
fun Fragment.safetyNavigateBundle(activity:Any, bundle: Bundle) = try {
    Intent(context, activity::class.java).apply {
        putExtra("intentData", bundle)
        startActivity(this)
    }
} catch (e: Exception) {
    e.printStackTrace()
}

/**
 * Returns null when the intent has no extras or no "intentData" bundle.
 */
fun Activity.getBundle(): Bundle? {
    val data = intent.extras
    return data?.getBundle("intentData")
}

/**
 * The JvmName keeps this getter from clashing with getBundle() in JVM signatures.
 */
val Activity.bundle: Bundle?
    @JvmName("intentDataBundle") get() = getBundle()

/**
 * On API 33 and above the callback is registered with the platform dispatcher at default priority.
 * Older versions use the AndroidX dispatcher, bound to this activity's lifecycle, with a callback
 * that is always enabled.
 */
fun AppCompatActivity.onBackPressedCallback(onPressBack:()->Unit){
    if (isAtLeastSdkVersion(Build.VERSION_CODES.TIRAMISU)) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(
            OnBackInvokedDispatcher.PRIORITY_DEFAULT,
            OnBackInvokedCallback {
                onPressBack.invoke()
            }
        )
    } else {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onPressBack.invoke()
            }
        })
    }
}

/**
 * The review flow launches only after requestReviewFlow completes successfully, and the launch
 * result is ignored. The catch only covers synchronous failures, not anything thrown later inside
 * the listeners.
 */
fun Activity.inAppsReview() = try {
    val reviewManager: ReviewManager = ReviewManagerFactory.create(this)
    val reviewInfo: Task<ReviewInfo> = reviewManager.requestReviewFlow()

    reviewInfo.addOnCompleteListener { request->
        if(request.isSuccessful){
            val task = reviewManager.launchReviewFlow(this, request.result)
            task.addOnCompleteListener {  }
        }
    }
}catch (err: Exception){
    err.printStackTrace()
}

// Opens links of known social apps directly in their app, falling back to the browser
fun Activity.openAppsViaLink(uri: Uri?) = try {
    // YouTube links become a vnd.youtube: URI built from the last path segment, for example
    // youtube.com/shorts/abc gives vnd.youtube:abc. The other listed hosts pass through unchanged,
    // and an unknown or null host gives null.
    val data = when (uri?.host) {
        "youtube.com" -> Uri.parse("vnd.youtube:"+uri.lastPathSegment)
        "www.youtube.com" -> Uri.parse("vnd.youtube:"+uri.lastPathSegment)
        "instagram.com" ->  uri
        "www.instagram.com" ->  uri
        "facebook.com" -> uri
        "www.facebook.com" -> uri
        "x.com" -> uri
        "www.x.com" -> uri
        "whatsapp.com" -> uri
        "www.whatsapp.com" -> uri
        "tiktok.com" -> uri
        "www.tiktok.com" -> uri
        "wa.me" -> uri
        else -> null
    }

    // Returns true once an activity has been started and false for hosts not in the list.
    if (data!=null){
        val intent = Intent(Intent.ACTION_VIEW, data)
        this.startActivity(intent)
        true
    }else{
        false
    }
} catch (e: ActivityNotFoundException) {
    openBrowser(uri.toString())
    true
} catch (e: Exception) {
    e.printStackTrace()
    false
}

/**
 * Starts LoginActivity from the fragment's context and prints any failure.
 */
fun Fragment.startLogin(): Any = try {
    startActivity(Intent(context, LoginActivity::class.java))
}catch (err: Exception){
    err.printStackTrace()
}
