// Stand-in for XXPermissions' callbacks (not served): the outcome of a request, and the return from the settings page.
package com.hjq.permissions

interface OnPermissionCallback {
    fun onGranted(permissions: List<String>, allGranted: Boolean)

    fun onDenied(permissions: List<String>, doNotAskAgain: Boolean)
}

fun interface OnPermissionPageCallback {
    fun onPageReturned()
}
