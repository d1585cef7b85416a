/*
 * Shows one picture, using the name and cover URL passed in the launching intent, and lets the
 * user save it. Tapping save goes through requestStoragePermission. If permission is already
 * granted, that runs the save at once; otherwise it hands the same callback to a
 * PermissionRequestDialog. save reloads the URL as a Bitmap. When the bitmap is ready, it is
 * written to a PNG under filesDir and recorded with DataManager, then saved to the gallery, and a
 * toast is shown.
 */
package com.branevan.audit.page_mmxj.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.hjq.permissions.XXPermissions
import com.branevan.audit.page_mmxj.R
import com.branevan.audit.page_mmxj.data.DataManager
import com.branevan.audit.page_mmxj.data.ProductBean

import java.io.File
import java.io.FileOutputStream

import unnamed.ImageLoader
import unnamed.ImageTarget
import unnamed.MediaSaver
import unnamed.StringDecoder
import unnamed.Transition

class PictureActivity : BaseActivity(R.layout.activity_picture) {

    private lateinit var mBtnBack: View
    private lateinit var mTvName: TextView
    private lateinit var mIvCover: ImageView
    private lateinit var mBtnSave: View

    override fun initView() {
        mBtnBack = findViewById(R.id.btn_back)
        mTvName = findViewById(R.id.tv_name)
        mIvCover = findViewById(R.id.iv_cover)
        mBtnSave = findViewById(R.id.btn_save)

        // Both extras are looked up by decoded keys and either may be null; a null name leaves the
        // TextView empty.
        val name: String? = intent.getStringExtra(StringDecoder.decode(""))
        val coverUrl = intent.getStringExtra(StringDecoder.decode(""))
        mTvName.text = name
        ImageLoader.with(applicationContext)
            .load(coverUrl)
            .into(mIvCover)

        mBtnBack.setOnClickListener {
            finish()
        }
        mBtnSave.setOnClickListener {
            // The coverUrl captured here is the same one loaded into the cover, so the saved image
            // matches what is shown.
            requestStoragePermission { save(coverUrl) }
        }
    }

    fun save(url: String?) {
        // With a null URL nothing is loaded, so no file, record, gallery entry or toast is
        // produced.
        if (url == null) return
        ImageLoader.with(applicationContext)
            .asBitmap()
            .load(url)
            .into(object : ImageTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The private PNG copy and DataManager record come before the gallery save and
                    // toast, so if writing the file throws, the later steps do not run.
                    addProduct(resource)
                    MediaSaver.saveToGallery(this@PictureActivity, resource)
                    Toast.makeText(this@PictureActivity, StringDecoder.decode(""), Toast.LENGTH_SHORT)
                        .show()
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
    }

    // Writes the bitmap as a PNG into the app's files directory and records it as a product
    private fun addProduct(bitmap: Bitmap) {
        val docDir = "${filesDir}${StringDecoder.decode("")}"
        val docs = File(docDir)
        if (!docs.exists()) {
            docs.mkdirs()
        }
        // The name joins a decoded prefix, the current time in milliseconds and a decoded suffix,
        // so saves made in different milliseconds get distinct files.
        val fileName = "${StringDecoder.decode("")}${System.currentTimeMillis()}${StringDecoder.decode("")}"
        val file = File(docs, fileName)
        val fos = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
        fos.flush()
        fos.close()
        DataManager.addProduct(ProductBean(file.absolutePath))
    }

    fun requestStoragePermission(onGranted: () -> Unit) {
        // When permission is already held, the callback runs synchronously and no dialog is shown.
        if (XXPermissions.isGranted(this, StringDecoder.decode(""))) {
            onGranted.invoke()
            return
        }
        PermissionRequestDialog(onGranted).show(supportFragmentManager, StringDecoder.decode(""))
    }

}
