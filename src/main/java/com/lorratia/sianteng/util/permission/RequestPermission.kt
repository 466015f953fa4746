/*
 * Builds fixed sets of Android runtime permission names and passes each set, with a request code,
 * to PermissionManager.requestPermissions, suspending until it returns a PermissionResult. Each
 * function is an extension on an AppCompatActivity or a Fragment, so the caller's own screen is
 * handed over as the host of the request. The camera and storage entry points pick a set by the
 * device's API level and delegate to version-specific helpers, which have no exception handling of
 * their own. Entry points that catch IllegalStateException print its stack trace and return null
 * instead of a result, so callers must handle null.
 */
package com.lorratia.sianteng.util.permission

import android.Manifest
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Several requests pass this code: location with notifications, all three camera-and-storage sets,
 * and AR. A result carrying it does not by itself tell which of them it answers.
 */
const val PERMISSION_REQUEST = 999

const val LOCATION_REQUEST = 1002

const val NOTIFICATION_REQUEST = 1003

const val STORAGE_REQUEST = 1001

/**
 * Fine and coarse location are requested together in one call under LOCATION_REQUEST.
 */
suspend fun AppCompatActivity.permissionLocation(): PermissionResult? {
    return try {
        val permissions = mutableListOf<String>().apply {
            add(Manifest.permission.ACCESS_FINE_LOCATION)
            add(Manifest.permission.ACCESS_COARSE_LOCATION)
        }.toTypedArray()

        PermissionManager.requestPermissions(this, LOCATION_REQUEST, *permissions)

    } catch (e: IllegalStateException) {
        e.printStackTrace()
        null
    }
}

/**
 * Sends the same two location permissions as the activity version, with the fragment as host.
 */
suspend fun Fragment.permissionLocation(): PermissionResult? {
    return try {
        val permissions = mutableListOf<String>().apply {
            add(Manifest.permission.ACCESS_FINE_LOCATION)
            add(Manifest.permission.ACCESS_COARSE_LOCATION)
        }.toTypedArray()

        PermissionManager.requestPermissions(this, LOCATION_REQUEST, *permissions)

    } catch (e: IllegalStateException) {
        e.printStackTrace()
        null
    }
}


/**
 * The notification permission is listed first, ahead of the two location permissions, and all
 * three go out under PERMISSION_REQUEST.
 */
suspend fun AppCompatActivity.permissionLocationNotification(): PermissionResult? {
    return try {
        val permissions = mutableListOf<String>().apply {
            add(Manifest.permission.POST_NOTIFICATIONS)
            add(Manifest.permission.ACCESS_FINE_LOCATION)
            add(Manifest.permission.ACCESS_COARSE_LOCATION)
        }.toTypedArray()

        PermissionManager.requestPermissions(this, PERMISSION_REQUEST, *permissions)

    } catch (e: IllegalStateException) {
        e.printStackTrace()
        null
    }
}

suspend fun AppCompatActivity.permissionNotification(): PermissionResult? {
    return try {
        val permissions = mutableListOf<String>().apply {
            add(Manifest.permission.POST_NOTIFICATIONS)
        }.toTypedArray()

        PermissionManager.requestPermissions(this, NOTIFICATION_REQUEST, *permissions)

    } catch (e: IllegalStateException) {
        e.printStackTrace()
        null
    }
}

/**
 * Used for API 29 and lower, this is the only camera set here that includes the write-storage
 * permission; any IllegalStateException passes up to the caller.
 */
suspend fun Fragment.permissionCameraStorageMax29(): PermissionResult? {
    val storagePermission = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    return PermissionManager.requestPermissions(
        this,
        PERMISSION_REQUEST,
        *storagePermission
    )
}

suspend fun Fragment.permissionCameraStorageMax32(): PermissionResult? {
    val storagePermission = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    return PermissionManager.requestPermissions(
        this,
        PERMISSION_REQUEST,
        *storagePermission
    )
}

/**
 * Swaps the external-storage read permission for the media-images permission, for API 33 and
 * higher.
 */
suspend fun Fragment.permissionCameraStorageMin33(): PermissionResult? {
    val storagePermission = arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.CAMERA
    )

    return PermissionManager.requestPermissions(
        this,
        PERMISSION_REQUEST,
        *storagePermission
    )
}

suspend fun Fragment.permissionCameraStorage(): PermissionResult? {
    return try {
        // Q is API 29 and TIRAMISU is API 33, so a device on API 31, for example, fails both
        // checks and gets the read-storage and camera set.
        val permissionResult =
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) permissionCameraStorageMax29()
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) permissionCameraStorageMin33()
            else permissionCameraStorageMax32()

        permissionResult
    } catch (e: IllegalStateException) {
        e.printStackTrace()
        return null
    }
}

suspend fun AppCompatActivity.permissionStorageMax29(): PermissionResult? {
    val storagePermission = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    return PermissionManager.requestPermissions(
        this,
        STORAGE_REQUEST,
        *storagePermission
    )
}

suspend fun AppCompatActivity.permissionStorageMax32(): PermissionResult? {
    val storagePermission = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    return PermissionManager.requestPermissions(
        this,
        STORAGE_REQUEST,
        *storagePermission
    )
}

/**
 * There are only two cases: API 29 and lower adds write-storage, and every later level asks for
 * read-storage alone, with no separate branch for API 33.
 */
suspend fun AppCompatActivity.permissionStorage(): PermissionResult? {
    return try {
        val permissionResult =
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) permissionStorageMax29()
            else permissionStorageMax32()

        permissionResult
    } catch (e: IllegalStateException) {
        e.printStackTrace()
        return null
    }
}

/**
 * Requests the camera plus both location permissions in one call under PERMISSION_REQUEST.
 */
suspend fun AppCompatActivity.permissionAR(): PermissionResult? {
    return try {
        val permissions = mutableListOf<String>().apply {
            add(Manifest.permission.CAMERA)
            add(Manifest.permission.ACCESS_FINE_LOCATION)
            add(Manifest.permission.ACCESS_COARSE_LOCATION)
        }.toTypedArray()

        PermissionManager.requestPermissions(this, PERMISSION_REQUEST, *permissions)

    } catch (e: IllegalStateException) {
        e.printStackTrace()
        null
    }
}
