package com.lorratia.sianteng.util.permission

/**
 * The answer to one PermissionManager request, carrying the request code it was asked under.
 */
sealed class PermissionResult(val requestCode: Int) {

    class PermissionGranted(requestCode: Int) : PermissionResult(requestCode)

    /**
     * Denied, but the system still lets the app ask again.
     */
    class PermissionDenied(
        requestCode: Int,
        val deniedPermissions: List<String>
    ) : PermissionResult(requestCode)

    /**
     * The user turned the request down before; the app should explain why it asks. The next
     * request under the same code goes to the system.
     */
    class ShowRational(requestCode: Int) : PermissionResult(requestCode)

    /**
     * Denied and the system no longer shows its prompt for these, so only the app settings can
     * grant them.
     */
    class PermissionDeniedPermanently(
        requestCode: Int,
        val permanentlyDeniedPermissions: List<String>
    ) : PermissionResult(requestCode)
}
