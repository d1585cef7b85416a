/*
 * Feeds ViewPager2 a fixed list of fragments, one page per entry, returning the existing instance
 * at each position instead of creating new ones.
 */
package com.branevan.audit.page_mmxj.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabFragmentAdapter(fragment: Fragment, private val fragmentList: List<Fragment>) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }
}
