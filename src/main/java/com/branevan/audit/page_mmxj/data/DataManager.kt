package com.branevan.audit.page_mmxj.data

/** Keeps the products recorded while the app runs. */
object DataManager {

    private val productList = mutableListOf<ProductBean>()

    fun addProduct(product: ProductBean) {
        productList.add(product)
    }

    fun getProductData(): List<ProductBean> = productList
}
