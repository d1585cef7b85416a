/*
 * Binds each sticker template to a grid cell, loading its image as a resource and showing the
 * selection mask only on the cell whose layout position equals selectPosition.
 */
package com.branevan.audit.page_mmxj.ui

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.branevan.audit.page_mmxj.R
import com.branevan.audit.page_mmxj.data.TemplateBean

import unnamed.ImageLoader

class StickerAdapter(data: MutableList<TemplateBean>? = null) :
    BaseQuickAdapter<TemplateBean, BaseViewHolder>(
        R.layout.item_sticker, data
    ) {

    /**
     * Starts at 0, so the first template is highlighted before any tap. The activity changes it
     * and then triggers a full rebind.
     */
    var selectPosition = 0
    override fun convert(holder: BaseViewHolder, item: TemplateBean) {
        val ivCover = holder.getView<ImageView>(R.id.iv_cover)
        val selectMask = holder.getView<View>(R.id.select_mask)
        val layoutPosition = holder.layoutPosition

        ImageLoader.with(context).loadResource(item.coverUrl).into(ivCover)
        if (layoutPosition == selectPosition) {
            selectMask.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the mask's space, so cell layout does not shift
            // when the selection changes.
            selectMask.visibility = View.INVISIBLE
        }

    }
}
