/*
 * Shows products from DataManager in a two-column grid, with an empty-state view when there are
 * none; the back button closes the activity.
 */
package com.branevan.audit.page_mmxj.ui

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.branevan.audit.page_mmxj.R
import com.branevan.audit.page_mmxj.data.DataManager
import com.branevan.audit.page_mmxj.data.ProductBean

class ProductActivity: BaseActivity(R.layout.activity_products) {

    private lateinit var ivEmpty: View
    private lateinit var btnBack: View
    private lateinit var rcyProduct: RecyclerView
    private lateinit var adapter: ProductAdapter
    private val dataList = mutableListOf<ProductBean>()

    override fun initView() {
        ivEmpty = findViewById(R.id.iv_empty)
        btnBack = findViewById(R.id.btn_back)
        rcyProduct = findViewById(R.id.rcy_view)
        rcyProduct.layoutManager = GridLayoutManager(this,2)
        adapter = ProductAdapter(dataList)
        rcyProduct.adapter = adapter
        btnBack.setOnClickListener {
            finish()
        }
        getData()
    }

    private fun getData(){
        // The DataManager result is appended to the list that the adapter shares.
        val dataFromModel = DataManager.getProductData()
        if (dataFromModel.isNotEmpty()){
            dataList.addAll(dataFromModel)
        }
        // Visibility is decided from dataList rather than from the fetched list, so with zero
        // products iv_empty is shown and the grid has no items.
        if (dataList.isEmpty()){
            ivEmpty.visibility = View.VISIBLE
        }else{
            ivEmpty.visibility = View.GONE
        }
        adapter.notifyDataSetChanged()
    }
}
