// Replacement for the dhaval2404 image picker (not served): the file path of a picture's Uri, copying the content into the cache when it has no file of its own.
package com.github.dhaval2404.imagepicker.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.File

object FileUriUtils {
    fun getRealPath(context: Context, uri: Uri): String? = when (uri.scheme) {
        ContentResolver.SCHEME_FILE -> uri.path
        // Document Uris are not resolved through their documents provider, unlike the library's
        // FileUriUtils. A content Uri uses its DATA column or a cache copy.
        ContentResolver.SCHEME_CONTENT -> dataPath(context, uri) ?: copyToCache(context, uri)
        else -> null
    }

    private fun dataPath(context: Context, uri: Uri): String? = try {
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0)?.takeIf { File(it).canRead() } else null
        }
    } catch (e: Exception) {
        null
    }

    private fun copyToCache(context: Context, uri: Uri): String? = try {
        val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        }
        val file = File(context.cacheDir, File(name ?: "IMG_${System.currentTimeMillis()}.jpg").name)
        context.contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
            file.absolutePath
        }
    } catch (e: Exception) {
        null
    }
}
