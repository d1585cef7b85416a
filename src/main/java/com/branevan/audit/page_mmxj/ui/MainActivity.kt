/*
 * The launcher activity stores a listener for the host in PageHandler when it is created.
 * MainFragment puts four pages into a ViewPager2 through TabFragmentAdapter, in this order: a home
 * page, two picture pages and a mine page.
 */
package com.branevan.audit.page_mmxj.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.branevan.audit.api.PageHandler
import com.branevan.audit.host.HostPageActionListener
import com.branevan.audit.page_mmxj.R
import unnamed.StringDecoder

/** The launcher: hands the host's listener to PageHandler and shows [MainFragment]. */
class MainActivity : BaseActivity(R.layout.activity_main) {

    override fun initView() {
        // This runs on each creation, so a recreated activity replaces the listener that was set
        // before.
        PageHandler.pageActionListener = HostPageActionListener(this)
    }
}

/** The pages, swiped through in a ViewPager2. */
class MainFragment : Fragment(R.layout.fragment_audit_main) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new list of pages is built each time the view is created; MainActivityTest expects
        // this exact order.
        view.findViewById<ViewPager2>(R.id.view_pager).adapter = TabFragmentAdapter(
            this,
            listOf(
                HomeFragment(),
                PictureFragment(StringDecoder.decode("")),
                PictureFragment(StringDecoder.decode("")),
                MineFragment()
            )
        )
    }
}
