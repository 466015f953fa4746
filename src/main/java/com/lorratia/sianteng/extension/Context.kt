/*
 * Context helpers for short toasts, a Glide-usability check, the app's storage folder (created on
 * demand) and opening a URL via ACTION_VIEW.
 */
package com.lorratia.sianteng.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.widget.Toast
import com.lorratia.sianteng.R
import java.io.File

/**
 * A null message becomes the text "null" through toString.
 */
fun Context?.toast(message: String?) =
    Toast.makeText(this, message.toString(), Toast.LENGTH_SHORT).show()

/**
 * Only null or a destroyed or finishing Activity fails this check.
 */
fun Context?.isValidContextForGlide(): Boolean{
    if(this == null)
        return false
    if(this is Activity){
        if(this.isDestroyed || this.isFinishing)
            return false
    }
    return true
}

/**
 * The folder is public Downloads/app_name from R onward, and external-storage-root/app_name below
 * that.
 */
fun Context.defaultDirectory() = if(isAtLeastSdkVersion(Build.VERSION_CODES.R)){
    File("${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)}${File.separator}${resources.getString(R.string.app_name)}")
}else{
    File("${Environment.getExternalStorageDirectory().absolutePath}${File.separator}${resources.getString(R.string.app_name)}")
}.also {
    if(!it.exists()){
        it.mkdirs()
    }
}

/**
 * Failures such as no matching activity are printed and swallowed.
 */
fun Context.openBrowser(url: String): Any = try {
    val uri = Uri.parse(url)
    val intent = Intent(Intent.ACTION_VIEW, uri)
    startActivity(intent)
} catch (e: Exception) {
    e.printStackTrace()
}
