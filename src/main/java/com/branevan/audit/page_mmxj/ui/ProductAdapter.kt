/*
 * Binds each ProductBean to an item_products cell by loading its cover URL into the cover image.
 */
package com.branevan.audit.page_mmxj.ui

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.branevan.audit.page_mmxj.R
import com.branevan.audit.page_mmxj.data.ProductBean

import unnamed.ImageLoader

class ProductAdapter(data: MutableList<ProductBean>? = null) : BaseQuickAdapter<ProductBean, BaseViewHolder>(
    R.layout.item_products,data){

    /**
     * Only the cover is bound: ImageLoader, using the adapter's context, loads item.coverUrl into
     * iv_cover.
     */
    override fun convert(holder: BaseViewHolder, item: ProductBean) {
        holder.getView<ImageView>(R.id.iv_cover).apply {
            ImageLoader.with(this@ProductAdapter.context).load(item.coverUrl).into(this)
        }
    }
}
