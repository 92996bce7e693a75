/*
 * Shows a paged list of submission records with pull-to-refresh and load-more. initData asks for
 * the first page. After that, the refresh and load-more gestures call refresh() and loadMore() on
 * ZhiZhiSubmitRecordViewModel, which reports back through the observers in afterViewModelInit.
 * Each records value is wrapped into ZhiZhiSubmitRecordDTO items and handed to the adapter.
 * Separate flags stop the refresh animations, switch load-more off when there is no more data, and
 * swap the list for the empty view. Because adapter is lateinit, initRecyclerView must have run
 * before the first records value arrives.
 */
package com.bralalor.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityZhizhiSubmitRecordBinding
import com.bralalor.ui.adapter.ZhiZhiSubmitRecordDTO
import com.bralalor.ui.adapter.ZhiZhiSubmitRecordHolder
import com.bralalor.viewmodel.ZhiZhiSubmitRecordViewModel
import com.my365.base.BaseActivity
import com.my365.base.rv.BaseAdapter
import com.my365.base.rv.DtoStyle
import com.my365.util.StatusBarUtil
import com.my365.util.ToastUtil

/**
 * 知知提交记录页面
 * 用于展示提交记录列表
 */
class ZhiZhiSubmitRecordActivity : BaseActivity<ZhiZhiSubmitRecordViewModel, ActivityZhizhiSubmitRecordBinding>(
    R.layout.activity_zhizhi_submit_record
) {
    
    private lateinit var adapter: BaseAdapter

    override fun afterViewModelInit() {
        super.afterViewModelInit()
        
        // 记录列表更新
        mViewModel.getRecords().observe(this) { records ->
            Log.d("ZhiZhiSubmitRecordActivity", "records更新: size=${records.size}")
            // Every value is mapped in full, one DTO per record, and the whole list is passed to
            // update.
            val data = records.map { ZhiZhiSubmitRecordDTO(it) }.toMutableList()
            adapter.update(data)
        }
        
        // 刷新结束
        mViewModel.getRefreshing().observe(this) { refresh ->
            if (!refresh) {
                // Only a false value ends the pull-down animation. A true value leaves it running
                // until the view model reports that the request is done.
                binding.refreshLayout.finishRefresh()
            }
        }
        
        // 加载更多结束
        mViewModel.getLoadingMore().observe(this) { loadingMore ->
            if (!loadingMore) {
                // Same pattern as refreshing. The load-more footer stops only when the flag
                // returns to false.
                binding.refreshLayout.finishLoadMore()
            }
        }
        
        // 上拉加载状态
        mViewModel.getNoMoreData().observe(this) { noMoreData ->
            binding.refreshLayout.setEnableLoadMore(!noMoreData)
        }
        
        // 空状态显示
        mViewModel.getShowEmpty().observe(this) { show ->
            binding.emptyView.visibility = if (show) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // The list always takes the opposite visibility of emptyView, so for any value of show
            // exactly one of the two views is visible.
            binding.recyclerView.visibility = if (!show) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        
        // 消息提示
        mViewModel.getMessage().observe(this) { event ->
            if (event.isNotEmpty()) {
                ToastUtil.toast(event)
                // Clearing after the toast means that a later delivery of the same value finds an
                // empty string, so the message is not shown twice.
                mViewModel.clearMessage()
            }
        }
    }

    override fun initData() {
        super.initData()
        // Loads the first page when the screen opens. The pull-down listener below calls this same
        // method.
        mViewModel.refresh()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        Log.d("ZhiZhiSubmitRecordActivity", "===== initView 开始 =====")
        
        ImmersionBar.with(this).init()
        ImmersionBar.setTitleBar(this, binding.statusBarView)
        StatusBarUtil.StatusBarLightMode(this)
        
        binding.titleBar.setOnBackClickListener {
            finish()
        }
        
        initRecyclerView()
        
        // 下拉刷新
        binding.refreshLayout.setOnRefreshListener {
            mViewModel.refresh()
        }
        
        // 上拉加载
        binding.refreshLayout.setOnLoadMoreListener {
            // This can only fire while load-more is enabled. The getNoMoreData observer turns it
            // off once the view model reports that there are no more pages.
            mViewModel.loadMore()
        }
        
        Log.d("ZhiZhiSubmitRecordActivity", "===== initView 结束 =====")
    }

    /**
     * 初始化列表
     */
    fun initRecyclerView() {
        // The adapter has a single DtoStyle. It links ZhiZhiSubmitRecordDTO to the item layout and
        // the holder that binds it, so every row uses that one style.
        adapter = BaseAdapter(
            this, listOf(
                DtoStyle(
                    ZhiZhiSubmitRecordDTO::class,
                    R.layout.item_zhizhi_submit_record,
                    ZhiZhiSubmitRecordHolder::class
                )
            )
        )
        // A vertical LinearLayoutManager is set here, before the adapter, so rows are laid out as
        // soon as items arrive.
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    companion object {
        /**
         * 启动记录页面
         */
        fun start(context: Context) {
            val intent = Intent(context, ZhiZhiSubmitRecordActivity::class.java)
            context.startActivity(intent)
        }
    }
}
