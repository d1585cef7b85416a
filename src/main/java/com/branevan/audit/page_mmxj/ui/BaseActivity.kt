/*
 * Subclasses give their layout to the constructor and fill in initView, which runs once that
 * layout is in place.
 */
package com.branevan.audit.page_mmxj.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity(layoutId: Int) : AppCompatActivity(layoutId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    abstract fun initView()
}
