package com.branevan.audit.api

/** Where the host app hands in what the pages ask of it. */
object PageHandler {
    var pageActionListener: PageActionListener? = null
}

interface PageActionListener {
    val versionName: String

    fun launchMoreSettingPage()

    fun launchFeedbackPage()
}
