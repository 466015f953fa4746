/*
 * Runs one permission request as a suspending call. Permissions already held return
 * PermissionGranted at once. Otherwise, the first request under a code for which the system wants
 * an explanation returns ShowRational without prompting, and asking again under the same code
 * reaches the system dialog. The dialog runs through a one-off launcher registered on the
 * activity's result registry. Afterwards, the grant state is read again to sort the answer into
 * granted, denied or permanently denied. The rationale set and the key counter are the only state
 * kept between calls, and they are shared across every activity.
 */
package com.lorratia.sianteng.util.permission

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Asks for runtime permissions through the activity's result registry and suspends until the user
 * answers.
 */
object PermissionManager {

    /**
     * Gives each registration a key of its own, so two requests in flight never share a registry
     * entry.
     */
    private val nextKey = AtomicInteger()

    /**
     * Request codes whose last answer was ShowRational; their next request goes to the system.
     */
    private val rationaleShown = mutableSetOf<Int>()

    suspend fun requestPermissions(
        activity: ComponentActivity,
        requestCode: Int,
        vararg permissions: String
    ): PermissionResult = request(activity, requestCode, arrayOf(*permissions))

    /**
     * Throws IllegalStateException when the fragment is not attached to an activity.
     */
    suspend fun requestPermissions(
        fragment: Fragment,
        requestCode: Int,
        vararg permissions: String
    ): PermissionResult = request(fragment.requireActivity(), requestCode, arrayOf(*permissions))

    private suspend fun request(
        activity: ComponentActivity,
        requestCode: Int,
        permissions: Array<String>
    ): PermissionResult {
        // Only the missing permissions decide the early grant and the rationale; the launcher is
        // still given every permission that was asked for.
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) return PermissionResult.PermissionGranted(requestCode)

        val rationale = missing.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
        // add returns false when the code has already had its rationale, so the second request in
        // a row goes to the system. For example, code 7 first returns ShowRational, and calling
        // again with 7 shows the prompt.
        if (rationale && rationaleShown.add(requestCode)) {
            return PermissionResult.ShowRational(requestCode)
        }
        // Cleared on every prompt, so a later denial under this code can return ShowRational
        // again.
        rationaleShown.remove(requestCode)

        // The callback only resumes the coroutine; the outcome is read from the grant state
        // afterwards, not from the callback's map.
        suspendCancellableCoroutine<Unit> { continuation ->
            lateinit var launcher: ActivityResultLauncher<Array<String>>
            // Registering directly on the registry, without a lifecycle owner, is allowed at any
            // time but is never cleaned up automatically, so both paths below unregister by hand.
            launcher = activity.activityResultRegistry.register(
                "PermissionManager#${nextKey.getAndIncrement()}",
                ActivityResultContracts.RequestMultiplePermissions()
            ) {
                launcher.unregister()
                // A coroutine that has already been cancelled is not resumed.
                if (continuation.isActive) continuation.resume(Unit)
            }
            // If the request is cancelled while the dialog is open, the callback is still removed
            // from the registry.
            continuation.invokeOnCancellation { launcher.unregister() }
            launcher.launch(permissions)
        }

        val denied = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (denied.isEmpty()) return PermissionResult.PermissionGranted(requestCode)

        // After a denial the system shows a rationale only while it will still prompt again.
        val permanentlyDenied = denied.filter {
            !ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
        }
        // One permanently denied permission makes the whole result PermissionDeniedPermanently,
        // listing only those permissions. For example, location refused with "don't ask again" and
        // camera refused once gives PermissionDeniedPermanently with location alone.
        return if (permanentlyDenied.isEmpty()) {
            PermissionResult.PermissionDenied(requestCode, denied)
        } else {
            PermissionResult.PermissionDeniedPermanently(requestCode, permanentlyDenied)
        }
    }
}
