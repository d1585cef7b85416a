/*
 * Starts the launcher under Robolectric and checks that its pager holds four pages in order and
 * that the host listener was set. It also checks that the home page's decorate button and the mine
 * page's products item are visible.
 */
package com.branevan.audit.page_mmxj.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.branevan.audit.api.PageHandler
import com.branevan.audit.page_mmxj.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun launcherShowsThePagesInItsViewPager() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the queued main-looper work so the pager attaches its first page before any view is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager)
        val adapter = pager.adapter as TabFragmentAdapter
        // A count of 4 plus the types at positions 0 to 3 pin the order: home, picture, picture,
        // mine.
        assertEquals(4, adapter.itemCount)
        assertTrue(adapter.createFragment(0) is HomeFragment)
        assertTrue(adapter.createFragment(1) is PictureFragment)
        assertTrue(adapter.createFragment(2) is PictureFragment)
        assertTrue(adapter.createFragment(3) is MineFragment)
        assertNotNull(PageHandler.pageActionListener)

        val home = activity.findViewById<View>(R.id.btn_decorate)
        assertTrue(home.isShown)
        // Prints the visible texts of the first page to help debugging; nothing is asserted on
        // them.
        println("First page: " + texts(pager).joinToString(" | "))

        pager.currentItem = 3
        // The last page's views exist only after another idle lets the pager attach it.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.findViewById<View>(R.id.item_products).isShown)
    }

    /**
     * Collects the texts of shown TextViews depth-first; hidden views and other leaf views add
     * nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
