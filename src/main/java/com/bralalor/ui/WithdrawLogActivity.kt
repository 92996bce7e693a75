/*
 * Shows a paged withdrawal log list. Pull-to-refresh asks the view model for the first page, and
 * pull-up asks it for the next page. The observer on withdrawLogs replaces the adapter's rows for
 * page 1 and appends them for later pages. It then closes whichever indicator was running and
 * allows load-more only while pages remain.
 */
package com.bralalor.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityWithdrawLogBinding
import com.bralalor.ui.adapter.WithdrawLogDTO
import com.bralalor.ui.adapter.WithdrawLogHolder
import com.bralalor.viewmodel.WithdrawViewModel
import com.my365.base.BaseActivity
import com.my365.base.rv.BaseAdapter
import com.my365.base.rv.DtoStyle
import com.my365.util.StatusBarUtil

class WithdrawLogActivity : BaseActivity<WithdrawViewModel, ActivityWithdrawLogBinding>(R.layout.activity_withdraw_log) {
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, WithdrawLogActivity::class.java)
            context.startActivity(intent)
        }
    }

    lateinit var withdrawLogAdapter: BaseAdapter
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        ImmersionBar.with(this)
            .init()
        ImmersionBar.setTitleBar(this,binding.titleBar)
        StatusBarUtil.StatusBarLightMode(this)


        // Only one row style is registered: each WithdrawLogDTO is shown with item_withdraw_log
        // and bound by WithdrawLogHolder.
        withdrawLogAdapter = BaseAdapter(this, listOf(DtoStyle(WithdrawLogDTO::class,R.layout.item_withdraw_log, WithdrawLogHolder::class)))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = withdrawLogAdapter
        // 下拉刷新重新加载第一页，上拉加载下一页
        binding.refreshLayout.setOnRefreshListener {
            mViewModel.reloadFirstPage()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            mViewModel.loadNextPage()
        }

    }

    override fun afterViewModelInit() {
        super.afterViewModelInit()
        mViewModel.withdrawLogs.observe(this) { it ->
            val data = it.data
            // A null or empty page leaves the rows unchanged, but the indicator handling below
            // still runs, so the spinner stops.
            if (!data.isNullOrEmpty()) {
                val list = arrayListOf<WithdrawLogDTO>()
                for (i in data) {
                    list.add(WithdrawLogDTO(i))
                }
                // Page 1 means a refresh, so it replaces every row; any other page is appended,
                // e.g. page 3 adds its items after those of pages 1 and 2.
                if (it.current_page == 1) {
                    withdrawLogAdapter.update(list)
                } else {
                    withdrawLogAdapter.data.addAll(list)
                    withdrawLogAdapter.notifyDataSetChanged()
                }
            }
            if (it.current_page == 1) {
                binding.refreshLayout.finishRefresh()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
            // Page 2 of 5 keeps load-more on; page 5 of 5 turns it off.
            binding.refreshLayout.setEnableLoadMore(it.current_page < it.last_page)

        }
        // The first page is requested only here, after the observer is in place.
        mViewModel.reloadFirstPage()
    }


}
