/*
 * Shows a paged list of return orders. initView sets up the adapter, ties pull-to-refresh and
 * load-more to the view model, and asks for page 1. Each returnListData emission then either
 * replaces the rows (page 1) or appends them, and switches between the list and the empty view. It
 * also stops whichever indicator is running and keeps load-more on only while pages remain.
 * Tapping a row opens the return detail screen through one shared callback.
 */
package com.bralalor.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityPersonalReturnOrderBinding
import com.bralalor.ui.adapter.OrderReturnDTO
import com.bralalor.ui.adapter.OrderReturnHolder
import com.bralalor.viewmodel.PersonalOrderReturnListViewModel
import com.my365.base.BaseActivity
import com.my365.base.rv.BaseAdapter
import com.my365.base.rv.DtoStyle
import com.my365.http.bean.RefundData
import com.my365.util.StatusBarUtil

/*
    退货
 */
class PersonalOrderReturnListActivity :
    BaseActivity<PersonalOrderReturnListViewModel, ActivityPersonalReturnOrderBinding>(R.layout.activity_personal_return_order) {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, PersonalOrderReturnListActivity::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var adapter: BaseAdapter
    /**
     * Kept so code inside the anonymous callback below, where this means the callback, can still
     * reach the activity.
     */
    val context: Context = this

    override fun afterViewModelInit() {
        super.afterViewModelInit()
        // The adapter is lateinit and is assigned in initView, so it must be set before the first
        // emission reaches this observer.
        mViewModel.returnListData.observe(this) { order ->
            order.data?.let {
                val list = mutableListOf<OrderReturnDTO>()
                it.forEach {
                    list.add(OrderReturnDTO(it, assetItemClickListener))
                }

                // Page 1, from the first load or a refresh, replaces all rows; any later page, say
                // page 3, is appended to the existing data.
                if (order.current_page == 1) {
                    adapter.update(list)
                } else {
                    adapter.data.addAll(list)
                    adapter.notifyDataSetChanged()
                }
                if (adapter.data.size > 0) {
                    binding.refreshLayout.visibility = View.VISIBLE
                    binding.emptyView.visibility = View.GONE
                } else {
                    binding.refreshLayout.visibility = View.GONE
                    binding.emptyView.visibility = View.VISIBLE
                }
            }
            // Runs even when data is null, so the indicator stops whatever the response holds; the
            // page number picks which indicator was running.
            if (order.current_page == 1) binding.refreshLayout.finishRefresh() else binding.refreshLayout.finishLoadMore()
            // For example, current_page 3 with last_page 5 keeps load-more on, while 5 with 5
            // turns it off.
            binding.refreshLayout.setEnableLoadMore(order.current_page < order.last_page)
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        ImmersionBar.with(this).init()
        ImmersionBar.setTitleBar(this, binding.statusBar)
        StatusBarUtil.StatusBarLightMode(this)
        adapter =
            BaseAdapter(context, listOf(DtoStyle(OrderReturnDTO::class, R.layout.item_order_return, OrderReturnHolder::class)))
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.refreshLayout.setOnRefreshListener { mViewModel.refresh() }
        binding.refreshLayout.setOnLoadMoreListener { mViewModel.loadNextPage() }
        mViewModel.loadReturnOrders(1)
    }


    private val assetItemClickListener = object : OrderReturnDTO.Callback {
        override fun onReturnItemClick(returnData: RefundData) {
            PersonalOrderReturnDetailActivity.start(returnData, context)
        }

    }
}
