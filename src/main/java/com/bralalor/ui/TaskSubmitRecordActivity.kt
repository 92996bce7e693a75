/*
 * Shows a refreshable, pageable list of task submission records. Loading starts in initData;
 * pull-to-refresh reloads with the first-page flag and pull-up asks the view model for more. Each
 * emission of page or coin rebuilds the adapter from the current page's data, wrapping every row
 * together with the latest coin value, and the loading flag turning false stops both refresh
 * animations.
 */
package com.bralalor.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityTaskSubmitRecordBinding
import com.bralalor.ui.adapter.TaskSubmitRecordDTO
import com.bralalor.ui.adapter.TaskSubmitRecordHolder
import com.bralalor.viewmodel.TaskSubmitRecordViewModel
import com.my365.base.BaseActivity
import com.my365.base.rv.BaseAdapter
import com.my365.base.rv.DtoStyle
import com.my365.util.StatusBarUtil
import com.my365.util.ToastUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout

class TaskSubmitRecordActivity :
    BaseActivity<TaskSubmitRecordViewModel, ActivityTaskSubmitRecordBinding>(R.layout.activity_task_submit_record){
    private lateinit var adapter: BaseAdapter
    /**
     * Holds the latest coin value from the view model and is handed to every row; 100 applies only
     * until coin first emits.
     */
    private var pageSize = 100

    override fun afterViewModelInit() {
        super.afterViewModelInit()

        mViewModel.coin.observe(this){ coin ->
            pageSize = coin
            showRecords()
        }
        mViewModel.page.observe(this){
            showRecords()
        }
        mViewModel.loading.observe(this){
            // Stopping both indicators on any completion covers whichever gesture started the
            // load.
            if (!it) {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }
        }
        // 监听消息事件
        mViewModel.errorMessage.observe(this){ msg ->
            if (msg.isNotEmpty()) {
                ToastUtil.toast(msg)
                mViewModel.clearErrorMessage()
            }
        }
    }

    override fun initData() {
        super.initData()

        mViewModel.loadRecords(true)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // 状态栏设置
        ImmersionBar.with(this).init()
        ImmersionBar.setTitleBar(this, binding.topBar)
        StatusBarUtil.StatusBarLightMode(this)

        // 设置返回按钮
        binding.titleBar.setOnBackClickListener {
            finish()
        }

        adapter = BaseAdapter(
            this,
            listOf(
                DtoStyle(
                    TaskSubmitRecordDTO::class,
                    R.layout.item_task_submit_record,
                    TaskSubmitRecordHolder::class
                ),
            )
        )
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        binding.refreshLayout.setOnRefreshListener(::onRefreshRequested)
        binding.refreshLayout.setOnLoadMoreListener(::onLoadMoreRequested)

    }


    private fun onRefreshRequested(it: RefreshLayout) {
        mViewModel.loadRecords(true)
    }

    private fun onLoadMoreRequested(it: RefreshLayout) {
        mViewModel.loadMoreRecords()
    }


    private fun showRecords() {
        val recordPage = mViewModel.page.value
        // The adapter's whole list is replaced by whatever page.value holds; a null page or null
        // data leaves the list untouched.
        recordPage?.data?.let { content ->
            adapter.update(
                content.map {
                    TaskSubmitRecordDTO(it, pageSize)
                }.toMutableList()
            )
            // 第一页无数据时提示
            if (content.isEmpty() && recordPage.current_page == 1) {
                ToastUtil.toast("暂无提交记录")
            }
        }
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, TaskSubmitRecordActivity::class.java)
            context.startActivity(intent)
        }
    }
}
