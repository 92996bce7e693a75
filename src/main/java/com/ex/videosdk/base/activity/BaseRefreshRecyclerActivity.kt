/*
 * Base for list screens whose layout holds a SmartRefreshLayout with id refresh_base: after the
 * parent's setup, pull-to-refresh calls initData(true) and load-more calls initData(false).
 */
package com.ex.videosdk.base.activity

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.ex.videosdk.R
import com.ex.videosdk.base.viewmodel.BaseViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 基础列表页面的刷新容器Activity
 */
abstract class BaseRefreshRecyclerActivity<VB : ViewBinding, VM : BaseViewModel> :
    BaseActivity<VB, VM>() {
    abstract fun initData(isRefresh: Boolean = true)

    open fun initAdapter() {
        // Throws a NullPointerException if the layout lacks refresh_base.
        val refresh = findViewById<SmartRefreshLayout>(R.id.refresh_base)!!
        refresh.setOnLoadMoreListener {
            initData(false)
        }
        refresh.setOnRefreshListener {
            initData(true)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Runs first so the loading popup exists before any refresh callback can fire.
        super.initView(savedInstanceState)
        initAdapter()
    }
}
