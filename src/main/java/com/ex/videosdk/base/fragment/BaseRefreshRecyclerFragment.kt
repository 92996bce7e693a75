/*
 * Base for list fragments: once the view exists, initAdapter finds the SmartRefreshLayout with id
 * refresh_base and routes pull-to-refresh to initData(true) and load-more to initData(false);
 * lazyLoadData does nothing.
 */
package com.ex.videosdk.base.fragment

import android.os.Bundle
import android.view.View

import androidx.viewbinding.ViewBinding

import com.ex.videosdk.R
import com.ex.videosdk.base.viewmodel.BaseViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/***
 * 列表类Fragment的基类，配合adapter
 */
abstract class BaseRefreshRecyclerFragment<VB : ViewBinding, VM : BaseViewModel> : BaseFragment<VB, VM>() {

    var mRefreshLayout: SmartRefreshLayout? = null


    open fun initAdapter(view: View) {
        // Without a refresh_base view, mRefreshLayout stays null and no listeners are set;
        // overrides that skip super lose this wiring.
        mRefreshLayout = view.findViewById(R.id.refresh_base)
        mRefreshLayout?.setOnLoadMoreListener {
            initData(false)
        }
        mRefreshLayout?.setOnRefreshListener {
            initData(true)
        }
    }

    abstract fun initData(isRefresh: Boolean = true)

    override fun lazyLoadData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter(view)
    }


}
