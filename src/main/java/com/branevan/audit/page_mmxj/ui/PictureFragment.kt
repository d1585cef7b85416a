/*
 * Shows a two-column grid of pictures whose header image and items are chosen by the title stored
 * in the fragment's arguments. initView binds the views, gives the adapter the fragment's own
 * dataList and sets a click handler that opens PictureActivity for the tapped item, then calls
 * getData. getData fills that same list from the branch matching the title and refreshes the
 * adapter. The order matters: getData relies on ivTitle and pictureAdapter, which initView assigns
 * first.
 */
package com.branevan.audit.page_mmxj.ui

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.branevan.audit.page_mmxj.R
import com.branevan.audit.page_mmxj.data.PictureBean

import java.util.ArrayList

import unnamed.StringDecoder

class PictureFragment(): BaseTabFragment(R.layout.fragment_audit_picture){

    /**
     * Storing the title in the arguments bundle, not a field, keeps it available when the system
     * recreates the fragment through the no-argument constructor.
     */
    constructor(title: String) : this() {
        arguments = Bundle().apply { putString("title", title) }
    }

    /**
     * Read from the arguments on every access: requireArguments throws if no bundle was set, and
     * the !! throws if the bundle has no title key.
     */
    val title: String get() = requireArguments().getString("title")!!

    private lateinit var ivTitle: ImageView
    private lateinit var recyclerView: RecyclerView
    private lateinit var pictureAdapter: PictureAdapter
    /**
     * The adapter holds this same list, so getData adds items here and then only has to notify the
     * adapter.
     */
    private val dataList = ArrayList<PictureBean>()

    override fun initView() {
        // If the fragment has no view yet, nothing is bound and getData is not called.
        view?.let { root ->
            ivTitle = root.findViewById(R.id.iv_title)
            recyclerView = root.findViewById(R.id.rcy_view)
            recyclerView.layoutManager = GridLayoutManager(requireContext(),2)
            pictureAdapter = PictureAdapter(dataList)
            recyclerView.adapter = pictureAdapter
            // The position comes from the adapter, so getItem returns the entry of dataList at
            // that index, which the cast treats as a PictureBean.
            pictureAdapter.setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItem(position) as PictureBean
                Intent(requireContext(), PictureActivity::class.java).apply {
                    // The item's name and cover URL are passed as extras, each under a key
                    // produced by StringDecoder.
                    putExtra(StringDecoder.decode(""), item.name)
                    putExtra(StringDecoder.decode(""), item.coverUrl)
                    startActivity(this)
                }
            }
            // Called last: getData writes to ivTitle and pictureAdapter, and reading either
            // lateinit field earlier would throw UninitializedPropertyAccessException.
            getData()
        }
    }

    private fun getData(){
        // The title is compared with decoded strings; if neither matches, no header image is set
        // and the list stays empty.
        when(title){
            StringDecoder.decode("") -> {
                ivTitle.setImageResource(R.mipmap.img_picture_thinking_title)
                // This branch adds 15 items, and each gets both its name and its cover from
                // StringDecoder.
                dataList.add(PictureBean(StringDecoder.decode(""), StringDecoder.decode("")))
                dataList.add(PictureBean(StringDecoder.decode(""), StringDecoder.decode("")))
                dataList.add(PictureBean(StringDecoder.decode(""), StringDecoder.decode("")))
                dataList.add(PictureBean(StringDecoder.decode(""), StringDecoder.decode("")))
                dataList.add(PictureBean(StringDecoder.decode(""), StringDecoder.decode("")))
                dataList.add(PictureBean(StringDecoder.decode(""), StringDecoder.decode("")))
                dataList.add(PictureBean(StringDecoder.decode(""), StringDecoder.decode("")))
                dataList.add(PictureBean(StringDecoder.decode(""), StringDecoder.decode("")))
                dataList.add(PictureBean(StringDecoder.decode(""), StringDecoder.decode("")))
                dataList.add(PictureBean(StringDecoder.decode(""), StringDecoder.decode("")))
                dataList.add(PictureBean(StringDecoder.decode(""), StringDecoder.decode("")))
                dataList.add(PictureBean(StringDecoder.decode(""), StringDecoder.decode("")))
                dataList.add(PictureBean(StringDecoder.decode(""), StringDecoder.decode("")))
                dataList.add(PictureBean(StringDecoder.decode(""), StringDecoder.decode("")))
                dataList.add(PictureBean(StringDecoder.decode(""), StringDecoder.decode("")))
            }
            StringDecoder.decode("") -> {
                ivTitle.setImageResource(R.mipmap.img_selected_poster_title)
                // This branch adds 14 items; only the cover argument goes through StringDecoder.
                dataList.add(PictureBean("", StringDecoder.decode("")))
                dataList.add(PictureBean("", StringDecoder.decode("")))
                dataList.add(PictureBean("", StringDecoder.decode("")))
                dataList.add(PictureBean("", StringDecoder.decode("")))
                dataList.add(PictureBean("", StringDecoder.decode("")))
                dataList.add(PictureBean("", StringDecoder.decode("")))
                dataList.add(PictureBean("", StringDecoder.decode("")))
                dataList.add(PictureBean("", StringDecoder.decode("")))
                dataList.add(PictureBean("", StringDecoder.decode("")))
                dataList.add(PictureBean("", StringDecoder.decode("")))
                dataList.add(PictureBean("", StringDecoder.decode("")))
                dataList.add(PictureBean("", StringDecoder.decode("")))
                dataList.add(PictureBean("", StringDecoder.decode("")))
                dataList.add(PictureBean("", StringDecoder.decode("")))
            }
        }
        // A full refresh, since items are only appended before this call.
        pictureAdapter.notifyDataSetChanged()
    }

}
