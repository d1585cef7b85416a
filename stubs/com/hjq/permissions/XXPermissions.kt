// Stand-in for XXPermissions (com.github.getActivity:XXPermissions, not served): asks Android for
// runtime permissions and opens the app's system settings page, reporting back through the
// activity's result registry.
package com.hjq.permissions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

class XXPermissions private constructor(private val context: Context) {

    private val permissions = mutableListOf<String>()

    fun permission(permission: String) = apply { permissions.add(permission) }

    /** Reports the granted ones, or the denied ones with whether Android will ask for them again. */
    fun request(callback: OnPermissionCallback) {
        val activity = context as ComponentActivity
        launch(activity, ActivityResultContracts.RequestMultiplePermissions(), permissions.toTypedArray()) { result ->
            val granted = permissions.filter { result[it] == true }
            val denied = permissions - granted
            if (denied.isEmpty()) {
                callback.onGranted(granted, true)
            } else {
                if (granted.isNotEmpty()) callback.onGranted(granted, false)
                callback.onDenied(denied, denied.none { activity.shouldShowRequestPermissionRationale(it) })
            }
        }
    }

    companion object {
        private val requestKeys = AtomicInteger()

        init {
            // Hand every request to Android as it is, as XXPermissions does, rather than through
            // ActivityCompat's own checks of the names.
            ActivityCompat.setPermissionCompatDelegate(object : ActivityCompat.PermissionCompatDelegate {
                override fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int): Boolean {
                    activity.requestPermissions(permissions, requestCode)
                    return true
                }

                override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) = false
            })
        }

        @JvmStatic
        fun with(context: Context) = XXPermissions(context)

        @JvmStatic
        fun isGranted(context: Context, vararg permissions: String) = permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

        /** Opens the app's system settings page and calls back when the user returns. */
        @JvmStatic
        fun startPermissionActivity(activity: Activity, permissions: List<String>, callback: OnPermissionPageCallback) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            launch(activity as ComponentActivity, ActivityResultContracts.StartActivityForResult(), intent) {
                callback.onPageReturned()
            }
        }

        private fun <I, O> launch(activity: ComponentActivity, contract: ActivityResultContract<I, O>, input: I, onResult: (O) -> Unit) {
            lateinit var launcher: ActivityResultLauncher<I>
            launcher = activity.activityResultRegistry.register("XXPermissions#" + requestKeys.incrementAndGet(), contract) {
                launcher.unregister()
                onResult(it)
            }
            launcher.launch(input)
        }
    }
}
