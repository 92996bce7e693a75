/*
 * Shows a screen listing orders in a recycler view. initView wires a throttled reload callback,
 * stretches the header by the status bar height, switches to a light status bar and then loads
 * rows through initData into the adapter that initAdapter creates and binds.
 */
package com.ex.videosdk.ui.activity

import android.os.Bundle
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.ex.videosdk.base.activity.BaseRefreshRecyclerActivity
import com.ex.videosdk.bean.OrderListItemBean
import com.ex.videosdk.databinding.EvsActivityOrderListBinding
import com.ex.videosdk.ext.getStatusBarHeight
import com.ex.videosdk.ext.statusBarLight
import com.ex.videosdk.ext.view.init
import com.ex.videosdk.ui.adapter.OrderListAdapter
import com.ex.videosdk.ui.viewmodel.OrderViewModel

import unnamed.throttleClick
import unnamed.handleListResult
import unnamed.showEmptyPage
import unnamed.showErrorState

class OrderListActivity :
    BaseRefreshRecyclerActivity<EvsActivityOrderListBinding, OrderViewModel>() {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // Retrying from the load state view reloads the list
        loadsir = (
            throttleClick(200,
                viewBinding.baseRecOrderList.recBase,
                callback = {
                    initData(true)
                })
        )
        // The cast requires the header's parent to be a FrameLayout; += grows the header, so a 56
        // px header with a 24 px status bar becomes 80 px.
        val layoutParams= viewBinding.head.layoutParams as FrameLayout.LayoutParams
        layoutParams.height += getStatusBarHeight(this)
        this.statusBarLight(true)
        initData(true)
    }

    /**
     * Reads the lateinit adapter, so initAdapter must have run first or Kotlin throws
     * UninitializedPropertyAccessException; isRefresh is not consulted and rows are appended.
     */
    override fun initData(isRefresh: Boolean) {
        var list = mutableListOf(OrderListItemBean(1,"123",42.0f))
        list.add(OrderListItemBean(1,"123",42.0f))
        mOrderListAdapter.addAll(list)
    }

    override fun dismissLoading() {

    }

    override fun showLoading(message: String) {

    }

    override fun initAdapter() {
        super.initAdapter()
        // Starts empty; rows arrive later through addAll in initData.
        mOrderListAdapter = OrderListAdapter(arrayListOf())
        viewBinding.baseRecOrderList.recBase.init(LinearLayoutManager(this),mOrderListAdapter)
    }

    override fun initClick() {

    }

    private lateinit var mOrderListAdapter: OrderListAdapter
    override fun createObserver() {

    }
}
