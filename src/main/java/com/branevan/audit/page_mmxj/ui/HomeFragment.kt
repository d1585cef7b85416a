/*
 * Home tab with two entry buttons. Each makes sure storage access is granted, opens the image
 * picker tagged with a request code, and routes the picked image's path by that code to
 * DecorateActivity or StickerActivity. requestStoragePermission runs its callback at once when
 * access is already granted and otherwise passes it to PermissionRequestDialog.
 */
package com.branevan.audit.page_mmxj.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import com.hjq.permissions.XXPermissions
import com.branevan.audit.page_mmxj.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.FileUtils
import unnamed.StringDecoder

class HomeFragment : BaseTabFragment(R.layout.fragment_audit_home) {

    companion object {
        /** 装饰请求码 */
        val REQUEST_CODE_DECORATE = 10000
        /** 贴纸请求码 */
        val REQUEST_CODE_STICKER = 10001
    }

    private lateinit var mBtnDecorate: View
    private lateinit var mBtnSticker: View

    fun goToAlbum(requestCode: Int){
        val intent = Intent(StringDecoder.decode(""), MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        // setDataAndType sets the URI and MIME type together; the constructor's URI is replaced by
        // the same value.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, StringDecoder.decode(""))
        startActivityForResult(intent, requestCode)
    }

    override fun initView() {
        // Returns quietly if there is no view; when called from onViewCreated the view is already
        // set.
        val view = view ?: return
        mBtnDecorate = view.findViewById(R.id.btn_decorate)
        mBtnSticker = view.findViewById(R.id.btn_sticker)

        mBtnDecorate.setOnClickListener {
            requestStoragePermission {
                goToAlbum(REQUEST_CODE_DECORATE)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mBtnSticker.setOnClickListener {
            requestStoragePermission {
             goToAlbum(REQUEST_CODE_STICKER)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and results without an intent end here; a result without a URI stops on
        // the next line.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return
        }
        val selectImg: Uri = data.data ?: return
        val path = FileUtils.getPath(requireContext(), selectImg)

        // For example, a pick started with 10000 opens DecorateActivity, 10001 opens
        // StickerActivity, and any other code is ignored.
        if (requestCode == REQUEST_CODE_DECORATE) {
            val intent = Intent(requireContext(), DecorateActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), path)
            startActivity(intent)
        } else if (requestCode == REQUEST_CODE_STICKER) {
            val intent = Intent(requireContext(), StickerActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), path)
            startActivity(intent)
        }
    }

    /** 申请权限 */
    fun requestStoragePermission(onGranted: () -> Unit) {
        // When access is already granted the callback runs synchronously and no dialog is shown.
        if (XXPermissions.isGranted(requireContext(), StringDecoder.decode(""))) {
            onGranted.invoke()
        } else {
            PermissionRequestDialog(onGranted).show(childFragmentManager, StringDecoder.decode(""))
        }
    }
}
