/*
 * A full-screen DialogFragment that, once its view exists, requests one permission through
 * XXPermissions and runs onConfirm only on a full grant. On a plain denial it closes itself. When
 * the user chose not to be asked again, it shows a PermissionAskDialog whose confirm opens the
 * system permission screen and whose cancel closes this fragment. On return from that screen,
 * onPermissionResult rechecks the permission and finishes the flow.
 */
package com.branevan.audit.page_mmxj.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.branevan.audit.page_mmxj.R

import unnamed.StringDecoder

class PermissionRequestDialog(
    private val onConfirm: () -> Unit = {},
) : DialogFragment(R.layout.dialog_audit_permission_rquest) {

    // Resolved on first read and then kept; requireActivity throws if that first read happens
    // while detached.
    val hostActivity: Activity by lazy { requireActivity() }

    private lateinit var mTvPermissionToast: TextView

    private fun initView() {
        // Runs from onViewCreated, where view is already set, so the !! fails only if the layout
        // lacks this id.
        mTvPermissionToast = view?.findViewById<TextView>(R.id.tv_permission_toast)!!
        requestStoragePermission(onConfirm)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    // Writes to mTvPermissionToast first, so it must not be called before initView has bound it.
    fun requestStoragePermission(onGranted: () -> Unit) {
        mTvPermissionToast.text = StringDecoder.decode("")
        XXPermissions.with(requireContext()).permission(StringDecoder.decode(""))
            .request(object : OnPermissionCallback {

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    // Declared before construction so the confirm lambda can capture it. By the
                    // time the permission screen returns, it holds the shown dialog.
                    var askDialog: PermissionAskDialog? = null
                    if (doNotAskAgain) {
                        askDialog = PermissionAskDialog(
                            hostActivity,
                            {
                                XXPermissions.startPermissionActivity(
                                    hostActivity,
                                    permissions
                                ) {
                                    onPermissionResult(this@PermissionRequestDialog, onGranted, askDialog)
                                }
                            },
                            { dismissAllowingStateLoss() }
                        )
                            .apply {
                                show()
                            }
                    } else {
                        // dismissAllowingStateLoss closes the dialog even if the host's state has
                        // already been saved.
                        dismissAllowingStateLoss()
                    }
                }

                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    // A partial grant neither runs the callback nor dismisses, so this dialog
                    // stays open.
                    if (!allGranted) return
                    onGranted()
                    dismissAllowingStateLoss()
                }
            })
    }

    private fun onPermissionResult(
        dialog: PermissionRequestDialog,
        onGranted: () -> Unit,
        askDialog: PermissionAskDialog?
    ) {
        // If the host is finishing or destroyed, or the permission is still missing, nothing runs
        // and both dialogs stay as they are.
        if (!dialog.hostActivity.isFinishing && !dialog.hostActivity.isDestroyed
            && XXPermissions.isGranted(
                dialog.hostActivity,
                StringDecoder.decode("")
            )
        ) {
            onGranted()
            askDialog?.dismiss()
            dialog.dismissAllowingStateLoss()
        }
    }
}
