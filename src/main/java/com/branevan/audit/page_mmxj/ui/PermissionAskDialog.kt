/*
 * A full-width, vertically centered dialog with confirm and cancel buttons that hands each tap to
 * callbacks from its creator. onCreate sets the layout, then sizes the window, then binds the
 * buttons. Binding must follow setContentView because findViewById searches that layout. Confirm
 * leaves the dialog open, so the caller decides when to close it, while cancel runs its callback
 * and then dismisses.
 */
package com.branevan.audit.page_mmxj.ui

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDialog

import com.branevan.audit.page_mmxj.R

class PermissionAskDialog(
    context: Context,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit,
) : AppCompatDialog(context) {

    private lateinit var mBtnConfirm: View
    private lateinit var mBtnCancel: View

    private fun initView() {
        // 确定
        mBtnConfirm = findViewById<View>(R.id.btn_confirm)!!
        // 取消
        mBtnCancel = findViewById<View>(R.id.btn_cancel)!!
        mBtnConfirm.setOnClickListener {
            onConfirm()
        }
        mBtnCancel.setOnClickListener {
            onCancel()
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_audit_permission_ask)
        setWindowSize()
        initView()
    }

    private fun setWindowSize() {
        window?.apply {
            // Replaces the default window background with the transparent color resource.
            setBackgroundDrawableResource(R.color.transparent)
            val layoutParams = attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.gravity = Gravity.CENTER
            // Writing attributes back is what applies the edited width, height and gravity to the
            // window.
            attributes = layoutParams
        }
    }
}
