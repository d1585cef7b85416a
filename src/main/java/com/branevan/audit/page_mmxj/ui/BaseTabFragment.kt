/*
 * Base for tab fragments: the layout id goes to Fragment's constructor, which inflates it, and
 * each subclass fills in initView, which runs once the view exists. Every overridden lifecycle and
 * visibility callback calls the framework's super first and then reports the event to
 * FragmentTrackHelper.
 */
package com.branevan.audit.page_mmxj.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper

abstract class BaseTabFragment(layoutId: Int) : Fragment(layoutId) {

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super, so getView() already returns the inflated layout, which
        // HomeFragment.initView reads.
        initView()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * Subclasses look up their views and attach listeners here; it is called from onViewCreated
     * each time the view is created.
     */
    abstract fun initView()

    /** Fragment重新显示或隐藏时就会被调用 */
    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    /** 当fragment完全不可见再恢复时会被调用 */
    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    /** 显示/隐藏 当用户能够看到此Fragment时，值为true，否则为false */
    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
