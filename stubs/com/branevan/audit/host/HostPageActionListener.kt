// Stand-in for the host app that these pages are part of (not in this project): it hands PageHandler
// its version name and opens the system pages for settings and feedback.
package com.branevan.audit.host

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import com.branevan.audit.api.PageActionListener

class HostPageActionListener(private val activity: Activity) : PageActionListener {

    override val versionName: String
        get() = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName ?: ""

    override fun launchMoreSettingPage() {
        activity.startActivity(Intent(Settings.ACTION_SETTINGS))
    }

    override fun launchFeedbackPage() {
        activity.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain"), null))
    }
}
