// Stand-in for BRVAH's BaseQuickAdapter (com.github.CymChad:BaseRecyclerViewAdapterHelper, not served):
// a RecyclerView adapter over the very list it is given, with the members this app calls.
package com.chad.library.adapter.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import unnamed.ItemClickListener

abstract class BaseQuickAdapter<T, VH : BaseViewHolder>(
    private val layoutResId: Int,
    data: MutableList<T>? = null
) : RecyclerView.Adapter<VH>() {

    val data: MutableList<T> = data ?: mutableListOf()

    private lateinit var recyclerView: RecyclerView
    private var onItemClickListener: ItemClickListener? = null

    val context: Context
        get() = recyclerView.context

    protected abstract fun convert(holder: VH, item: T)

    fun getItem(position: Int): T = data[position]

    fun setOnItemClickListener(listener: ItemClickListener?) {
        onItemClickListener = listener
    }

    /**
     * Counts only the data, unlike BRVAH, which also counts header, footer and load-more rows.
     */
    override fun getItemCount() = data.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // Builds a plain BaseViewHolder cast to VH, whereas BRVAH instantiates the adapter's own
        // holder subclass.
        val holder = BaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)) as VH
        holder.itemView.setOnClickListener { view ->
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                onItemClickListener?.onItemClick(this, view, position)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        convert(holder, getItem(position))
    }
}
