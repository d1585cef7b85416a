/*
 * Shows a picked image under a decoration overlay chosen from a horizontal strip of templates, and
 * saves the result. initView reads the image path from the launching intent, wires the list and
 * buttons, then fills mDataList; tapping an item moves the adapter's highlight and swaps the
 * overlay drawable. Saving draws the whole picture container, with both image layers, into one
 * bitmap, hands it to MediaSaver, and writes a PNG copy under filesDir whose path is registered
 * with DataManager.
 */
package com.branevan.audit.page_mmxj.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.branevan.audit.page_mmxj.R
import com.branevan.audit.page_mmxj.data.DataManager
import com.branevan.audit.page_mmxj.data.ProductBean
import com.branevan.audit.page_mmxj.data.TemplateBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.io.File
import java.io.FileOutputStream
import unnamed.ImageLoader
import unnamed.MediaSaver
import unnamed.ItemClickListener
import unnamed.StringDecoder

class DecorateActivity : BaseActivity(R.layout.activity_decorate) {

    /** 图片本地路径 */
    private var mPath = ""
    /**
     * Passed to DecorateAdapter at construction and only filled afterwards by getData.
     */
    private val mDataList: MutableList<TemplateBean> = mutableListOf()

    private lateinit var mAdapter: DecorateAdapter
    private lateinit var mPictureView: View
    private lateinit var mIvPicture: ImageView
    private lateinit var mIvDecorate: ImageView
    private lateinit var mBtnClose: View
    private lateinit var mBtnSave: View
    private lateinit var mRcyView: RecyclerView

    override fun initView() {
        // A missing extra becomes an empty path, which the blank check below uses to skip loading.
        mPath = intent.getStringExtra(StringDecoder.decode("")) ?: ""
        mPictureView = findViewById(R.id.picture_view)
        mIvPicture = findViewById(R.id.iv_picture)
        mIvDecorate = findViewById(R.id.iv_decorate)
        mBtnClose = findViewById(R.id.btn_close)
        mBtnSave = findViewById(R.id.btn_save)
        mRcyView = findViewById(R.id.rcy_view)
        if (!mPath.isBlank()) {
            ImageLoader.with(applicationContext).load(mPath).into(mIvPicture)
        }

        mRcyView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mAdapter = DecorateAdapter(mDataList)
        mRcyView.adapter = mAdapter
        mAdapter.setOnItemClickListener(object : ItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Stores the new selection, then rebinds every row so the old highlight clears and
                // the new one shows.
                mAdapter.selectPosition = position
                mAdapter.notifyDataSetChanged()
                handleSelect(position)
            }
        })

        mBtnClose.setOnClickListener {
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mBtnSave.setOnClickListener {
            save()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Must run after mAdapter is assigned, because getData notifies it.
        getData()
    }

    private fun getData() {
        // Position 0 is the default entry, which handleSelect treats as no overlay; positions 1 to
        // 6 map to the six templates.
        mDataList.add(TemplateBean(R.mipmap.img_decorate_default))
        mDataList.add(TemplateBean(R.mipmap.img_decorate_template0))
        mDataList.add(TemplateBean(R.mipmap.img_decorate_template1))
        mDataList.add(TemplateBean(R.mipmap.img_decorate_template2))
        mDataList.add(TemplateBean(R.mipmap.img_decorate_template3))
        mDataList.add(TemplateBean(R.mipmap.img_decorate_template4))
        mDataList.add(TemplateBean(R.mipmap.img_decorate_template5))
        mAdapter.notifyDataSetChanged()
    }

    private fun handleSelect(position: Int) {
        if (position == 0) {
            // Resource id 0 leaves the overlay with no drawable, so only the picture shows.
            mIvDecorate.setImageResource(0)
        } else {
            val bean: TemplateBean = mAdapter.getItem(position)
            mIvDecorate.setImageResource(bean.coverUrl)
        }
    }

    private fun save() {
        // Posting defers the capture until after the pending layout, so width and height reflect
        // the measured container.
        mPictureView.post {
            // ARGB_8888 takes 4 bytes per pixel, so a 1080 by 1080 container needs 4,665,600
            // bytes.
            val bitmap = Bitmap.createBitmap(
                mPictureView.width,
                mPictureView.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            mPictureView.draw(canvas)
            MediaSaver.saveToGallery(this, bitmap)
            addProduct(bitmap)
            Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
        }
    }

    private fun addProduct(bitmap: Bitmap) {
        val fileDir = filesDir.toString() + StringDecoder.decode("")
        val dir = File(fileDir)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val fileName = StringDecoder.decode("") + System.currentTimeMillis() + StringDecoder.decode("")
        val saveFile = File(dir, fileName)
        val fos = FileOutputStream(saveFile)
        // PNG is lossless, so compress ignores the quality value of 100.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
        fos.flush()
        fos.close()
        // Registered only after flush and close, so the recorded path points to a fully written
        // file.
        DataManager.addProduct(ProductBean(saveFile.absolutePath))
    }
}
