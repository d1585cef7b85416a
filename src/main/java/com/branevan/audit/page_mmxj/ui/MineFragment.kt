/*
 * Shows the app's version text and wires the settings, products and feedback rows to actions.
 * Settings and feedback go through the optional PageHandler.pageActionListener. The products row
 * starts ProductActivity directly.
 */
package com.branevan.audit.page_mmxj.ui

import android.content.Intent
import android.view.View
import android.widget.TextView

import com.branevan.audit.api.PageHandler
import com.branevan.audit.page_mmxj.R

class MineFragment : BaseTabFragment(R.layout.fragment_audit_mine) {

    private lateinit var mTvVersion: TextView
    private lateinit var mItemVersion: View
    private lateinit var mItemSetting: View
    private lateinit var mItemProducts: View
    private lateinit var mItemFeedback: View

    override fun initView() {
        // When the fragment has no view, the whole block is skipped and none of the lateinit
        // fields are assigned.
        view?.apply {
            mTvVersion = findViewById(R.id.tv_version)
            // With no listener registered, this assigns null and the TextView shows empty text.
            mTvVersion.text = PageHandler.pageActionListener?.versionName
            // 版本信息
            mItemVersion = findViewById(R.id.item_version)
            // 设置
            mItemSetting = findViewById(R.id.item_setting)
            mItemProducts = findViewById(R.id.item_products)
            // 意见反馈
            mItemFeedback = findViewById(R.id.item_feedback)
            // pageActionListener is read again on each click, so a listener set after initView
            // still takes effect, and a null one makes the tap do nothing.
            mItemSetting.setOnClickListener {
                PageHandler.pageActionListener?.launchMoreSettingPage()
            }
            mItemProducts.setOnClickListener {
                // requireContext throws if the fragment is detached when the row is tapped.
                startActivity(Intent(requireContext(), ProductActivity::class.java))
            }
            mItemFeedback.setOnClickListener {
                PageHandler.pageActionListener?.launchFeedbackPage()
            }
        }
    }
}
