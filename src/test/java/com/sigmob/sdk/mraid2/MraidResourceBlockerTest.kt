/*
 * Checks that MraidResourceBlocker lets through urls whose last segment is not blocked, including
 * an upper-case MRAID.JS and an empty segment. Such requests should get null, so the WebView loads
 * them normally.
 */
package com.sigmob.sdk.mraid2

import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MraidResourceBlockerTest {

    @Test
    fun passesUrlsWhoseLastSegmentIsNotBlockedOnToTheBaseClient() {
        val blocker = MraidResourceBlocker()
        assertFalse(blocker.shouldBlock("https://localhost/ads/MRAID.JS"))
        assertFalse(blocker.shouldBlock("https://localhost/"))
        assertNull(blocker.shouldInterceptRequest(null, "https://localhost/ads/page.html"))
    }
}
