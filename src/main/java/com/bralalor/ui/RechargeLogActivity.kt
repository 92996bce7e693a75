/*
 * Shows a paged list of recharge records. The view model's rechargeRecords LiveData delivers one
 * page at a time, and each page is mapped into RechargeLogDTO items for a BaseAdapter in the
 * RecyclerView. Pull-to-refresh asks the view model for the first page, and load-more asks for the
 * next one. The page's current_page decides whether the list is replaced or appended and which
 * refresh animation ends. The observer writes into the lateinit adapter created in initView, so
 * that adapter must exist before the first page arrives.
 */
package com.bralalor.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityRechargeLogBinding
import com.bralalor.ui.adapter.RechargeLogDTO
import com.bralalor.ui.adapter.RechargeLogHolder
import com.bralalor.viewmodel.RechargeViewModel
import com.my365.base.BaseActivity
import com.my365.base.rv.BaseAdapter
import com.my365.base.rv.DtoStyle
import com.my365.util.StatusBarUtil

/**
 * 充值记录
 */
class RechargeLogActivity : BaseActivity<RechargeViewModel, ActivityRechargeLogBinding>(
    R.layout.activity_recharge_log
) {
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, RechargeLogActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Created in initView and filled only by the rechargeRecords observer, which either replaces
     * or appends its rows.
     */
    private lateinit var withdrawLogAdapter: BaseAdapter

    override fun afterViewModelInit() {
        super.afterViewModelInit()

        mViewModel.rechargeRecords.observe(this) {page ->
            page.data?.let {
                // A null or empty data list leaves the adapter unchanged, but the refresh or
                // load-more state below is still finished.
                if (it.isNotEmpty()) {
                    val dataList = ArrayList<RechargeLogDTO>()
                    it.forEach { record ->
                        dataList.add(RechargeLogDTO(record))
                    }
                    // Page 1 replaces the whole list, as on a refresh, and any later page is
                    // appended; for example, a page 2 with 10 records added to 10 shown rows gives
                    // 20.
                    if(page.current_page == 1) {
                        withdrawLogAdapter.update(dataList)
                    } else {
                        withdrawLogAdapter.data.addAll(dataList)
                        // Appending straight to data skips update, so this full notify is what
                        // makes the RecyclerView show the new rows.
                        withdrawLogAdapter.notifyDataSetChanged()
                    }
                }
            }

            // Ends whichever gesture asked for this page: the pull-down header on page 1, the
            // load-more footer otherwise.
            if (page.current_page == 1) {
                binding.refreshLayout.finishRefresh()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
            // Load-more stays on only while pages remain; with current_page 3 and last_page 3 it
            // is switched off.
            binding.refreshLayout.setEnableLoadMore(page.current_page < page.last_page)
        }

        // Requests the first page, which the observer above receives as current_page 1.
        mViewModel.refreshRecharge()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        ImmersionBar.with(this).init()
        ImmersionBar.setTitleBar(this, binding.footerView)
        StatusBarUtil.StatusBarLightMode(this)

        withdrawLogAdapter = BaseAdapter(
            this,
            listOf(DtoStyle(RechargeLogDTO::class, R.layout.item_recharge_log, RechargeLogHolder::class)),
        )

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = withdrawLogAdapter

        binding.refreshLayout.setOnRefreshListener {
            mViewModel.refreshRecharge()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            mViewModel.loadNextRechargePage()
        }

        mViewModel.refreshRecharge()
    }
}
