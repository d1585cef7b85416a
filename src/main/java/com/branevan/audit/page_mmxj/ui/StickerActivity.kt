/*
 * Lets the user place sticker templates over a picture and save the result. initView loads the
 * picture whose path arrives in the launch intent, builds a four-column grid of 27 templates and
 * wires the buttons. Tapping a cell marks it selected and adds that template as a sticker. Saving
 * draws the picture container into a bitmap, sends it to MediaSaver for the gallery, then writes a
 * PNG copy in the app's private files directory and records its path through DataManager.
 */
package com.branevan.audit.page_mmxj.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.branevan.audit.page_mmxj.R
import com.branevan.audit.page_mmxj.data.DataManager
import com.branevan.audit.page_mmxj.data.ProductBean
import com.branevan.audit.page_mmxj.data.TemplateBean

import java.io.File
import java.io.FileOutputStream

import miaoyongjun.stickerview.StickerView

import unnamed.MediaSaver
import unnamed.ImageLoader
import unnamed.StringDecoder

class StickerActivity : BaseActivity(R.layout.activity_sticker) {

    private lateinit var mPictureView: View
    private lateinit var mIvPicture: ImageView
    private lateinit var mStickerView: StickerView
    private lateinit var mBtnClose: View
    private lateinit var mBtnSave: View
    private lateinit var mRcyView: RecyclerView

    /**
     * Stays empty when the intent carries no path; the picture load is then skipped and mIvPicture
     * shows nothing loaded here.
     */
    private var mPath: String = ""
    private lateinit var mAdapter: StickerAdapter
    /**
     * The same list instance is handed to StickerAdapter, so anything appended here becomes the
     * adapter's data once the adapter is notified.
     */
    private val mDataList = mutableListOf<TemplateBean>()

    override fun initView() {
        mPath = intent.getStringExtra(StringDecoder.decode("")) ?: ""
        mPictureView = findViewById(R.id.picture_view)
        mIvPicture = findViewById(R.id.iv_picture)
        mStickerView = findViewById(R.id.sticker_view)
        mBtnClose = findViewById(R.id.btn_close)
        mBtnSave = findViewById(R.id.btn_save)
        mRcyView = findViewById(R.id.rcy_view)

        if (mPath.isNotBlank()) {
            ImageLoader.with(applicationContext).load(mPath).into(mIvPicture)
        }
        mStickerView.setMinStickerSizeScale(0.2F)

        // With four columns the 27 templates fill seven rows: six full rows of four make 24, and
        // the last row holds three.
        mRcyView.layoutManager = GridLayoutManager(this, 4)
        mAdapter = StickerAdapter(mDataList)
        mRcyView.adapter = mAdapter

        // The highlight is updated before the sticker is added. Nothing checks whether that
        // template was already added, so tapping the same cell again calls addSticker again.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.selectPosition = position
            // Rebinds every visible cell, so the previously selected cell hides its mask and the
            // new one shows it.
            mAdapter.notifyDataSetChanged()
            handleSelect(position)
        }

        mBtnClose.setOnClickListener {
            finish()
        }

        mBtnSave.setOnClickListener {
            save()
        }

        // Runs after the adapter is attached, so the notify at the end of getData reaches it.
        getData()
    }

    /**
     * Adds the templates in a fixed order, so template N sits at grid position N, from 0 to 26.
     */
    private fun getData() {
        mDataList.add(TemplateBean(R.mipmap.img_sticker_template0))
        mDataList.add(TemplateBean(R.mipmap.img_sticker_template1))
        mDataList.add(TemplateBean(R.mipmap.img_sticker_template2))
        mDataList.add(TemplateBean(R.mipmap.img_sticker_template3))
        mDataList.add(TemplateBean(R.mipmap.img_sticker_template4))
        mDataList.add(TemplateBean(R.mipmap.img_sticker_template5))
        mDataList.add(TemplateBean(R.mipmap.img_sticker_template6))
        mDataList.add(TemplateBean(R.mipmap.img_sticker_template7))
        mDataList.add(TemplateBean(R.mipmap.img_sticker_template8))
        mDataList.add(TemplateBean(R.mipmap.img_sticker_template9))

        mDataList.add(TemplateBean(R.mipmap.img_sticker_template10))
        mDataList.add(TemplateBean(R.mipmap.img_sticker_template11))
        mDataList.add(TemplateBean(R.mipmap.img_sticker_template12))
        mDataList.add(TemplateBean(R.mipmap.img_sticker_template13))
        mDataList.add(TemplateBean(R.mipmap.img_sticker_template14))
        mDataList.add(TemplateBean(R.mipmap.img_sticker_template15))
        mDataList.add(TemplateBean(R.mipmap.img_sticker_template16))
        mDataList.add(TemplateBean(R.mipmap.img_sticker_template17))
        mDataList.add(TemplateBean(R.mipmap.img_sticker_template18))
        mDataList.add(TemplateBean(R.mipmap.img_sticker_template19))

        mDataList.add(TemplateBean(R.mipmap.img_sticker_template20))
        mDataList.add(TemplateBean(R.mipmap.img_sticker_template21))
        mDataList.add(TemplateBean(R.mipmap.img_sticker_template22))
        mDataList.add(TemplateBean(R.mipmap.img_sticker_template23))
        mDataList.add(TemplateBean(R.mipmap.img_sticker_template24))
        mDataList.add(TemplateBean(R.mipmap.img_sticker_template25))
        mDataList.add(TemplateBean(R.mipmap.img_sticker_template26))
        mAdapter.notifyDataSetChanged()

    }

    /**
     * The position comes straight from the click. The template's coverUrl is the same value the
     * adapter loads as a resource, and it is passed unchanged to the sticker view.
     */
    private fun handleSelect(position: Int) {
        val bean = mAdapter.getItem(position)
        mStickerView.addSticker(bean.coverUrl)
    }

    /**
     * The capture is posted to the view's message queue, so it runs after any layout already
     * pending and reads measured sizes.
     */
    private fun save() {
        mPictureView.post {
            // 获取视图的宽度和高度
            val width = mPictureView.width
            val height = mPictureView.height

            // 创建一个 Bitmap 对象来保存视图截图
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // Renders mPictureView and every child it contains, so only content inside that
            // container reaches the saved image.
            mPictureView.draw(canvas)

            // The gallery copy and the private copy are both made from this same bitmap, gallery
            // first.
            MediaSaver.saveToGallery(this@StickerActivity, bitmap)
            addProduct(bitmap)
            Toast.makeText(this@StickerActivity, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Using the current time in milliseconds keeps successive saves from reusing a file name. The
     * quality value of 100 has no effect for PNG, which is lossless.
     */
    private fun addProduct(bitmap: Bitmap) {
        val dirPath = this.filesDir.toString() + StringDecoder.decode("")
        val dir = File(dirPath)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val name = StringDecoder.decode("") + System.currentTimeMillis() + StringDecoder.decode("")
        val file = File(dir, name)
        val fos = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
        fos.flush()
        fos.close()

        // Stores the absolute path so later readers can open the file without rebuilding the
        // directory.
        val product = ProductBean(file.absolutePath)
        DataManager.addProduct(product)
    }
}
