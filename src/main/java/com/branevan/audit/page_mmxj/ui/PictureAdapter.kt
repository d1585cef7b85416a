/*
 * Binds each PictureBean in the list to an item_picture row, loading its coverUrl into the image
 * view and showing the name only when it has non-whitespace text.
 */
package com.branevan.audit.page_mmxj.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.branevan.audit.page_mmxj.R
import com.branevan.audit.page_mmxj.data.PictureBean

import unnamed.ImageLoader

class PictureAdapter @JvmOverloads constructor(
    data: MutableList<PictureBean>? = null
) : BaseQuickAdapter<PictureBean, BaseViewHolder>(R.layout.item_picture, data) {

    override fun convert(holder: BaseViewHolder, item: PictureBean) {
        val ivCover = holder.getView<ImageView>(R.id.iv_cover)
        val tvName = holder.getView<TextView>(R.id.tv_name)

        ImageLoader.with(context.applicationContext)
            .load(item.coverUrl)
            .into(ivCover)

        // Visibility is set in both branches because a recycled holder keeps the previous item's
        // state; a name like "  " hides the label.
        if (item.name.isBlank()) {
            tvName.visibility = View.GONE
        } else {
            tvName.visibility = View.VISIBLE
            tvName.text = item.name
        }
    }

}
