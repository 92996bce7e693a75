/*
 * Shows the user's point balance and a paged list of point log entries for one chosen year and
 * month. The view model is the source of data: its point and logs LiveData push results into the
 * header labels and the list adapter. Refresh and load-more gestures, the "today" button and the
 * filter button all call the view model. The year and month labels hold the picked date as text,
 * and the filter button parses that text back into numbers. The logs observer uses logsAdapter, so
 * initView must assign it before any page arrives.
 */
package com.bralalor.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityPointsDetailBinding
import com.bralalor.ui.adapter.PointLogDTO
import com.bralalor.ui.adapter.PointLogHolder
import com.bralalor.util.LogsDatePickerUtil
import com.bralalor.viewmodel.PointDetailViewModel
import com.my365.base.BaseActivity
import com.my365.base.rv.BaseAdapter
import com.my365.base.rv.DtoStyle
import com.my365.util.StatusBarUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout

import java.util.Calendar

class PointDetailActivity : BaseActivity<PointDetailViewModel, ActivityPointsDetailBinding>(R.layout.activity_points_detail) {

    /**
     * Assigned in initView; reading it before then throws because it is lateinit.
     */
    private lateinit var logsAdapter: BaseAdapter

    override fun afterViewModelInit() {
        super.afterViewModelInit()

        // 观察积分数据
        mViewModel.pointLiveData.observe(this) { point ->
            binding.tvPoint.text = point.point
            binding.tvPointGet.text = point.point_get
        }

        // 观察积分记录数据
        mViewModel.logsLiveData.observe(this) { page ->
            val logs = ArrayList<PointLogDTO>()

            // A null or empty data list clears the rows on page 1 and leaves them in place on later pages.
            val data = page.data
            if (!data.isNullOrEmpty()) {
                // Only the first month group is shown, so any other month groups in the same page
                // are dropped.
                val monthDataList = data[0].month_data // 获取第一个月份数据
                monthDataList.forEach { pointLog ->
                    logs.add(PointLogDTO(pointLog))
                }

                // Page 1 replaces the rows, for example after a new date or a pull-to-refresh.
                // Later pages append to the existing rows and redraw the whole list.
                if (page.current_page == 1) {
                    logsAdapter.update(logs)
                } else {
                    logsAdapter.getData().addAll(logs)
                    logsAdapter.notifyDataSetChanged()
                }
            } else if (page.current_page == 1) {
                logsAdapter.update(logs)
            }

            // Ends whichever gesture matches the page, so the spinner for a refresh or a load-more
            // stops even when the page held no rows.
            if (page.current_page == 1) {
                binding.refreshLayout.finishRefresh()
            } else {
                binding.refreshLayout.finishLoadMore()
            }

            // Load-more stays on only while pages remain: page 2 of 3 enables it, while page 3 of
            // 3 disables it.
            binding.refreshLayout.setEnableLoadMore(page.current_page < page.last_page)

        }

        mViewModel.loadPoint()

        // 获取当前日期
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        // January reads as 0 from Calendar, so it is shifted to 1 to give the 1–12 value the view
        // model takes.
        val currentMonth = calendar.get(Calendar.MONTH) + 1 // Calendar.MONTH从0开始

        // 执行初始查询
        mViewModel.onDateSelected(currentYear, currentMonth)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        ImmersionBar.with(this).init()
        ImmersionBar.setTitleBar(this, binding.layoutTop)
        StatusBarUtil.StatusBarLightMode(this)

        // One style maps PointLogDTO rows to item_point_log, bound through PointLogHolder.
        logsAdapter = BaseAdapter(
            this,
            listOf(
                DtoStyle(
                    PointLogDTO::class,
                    R.layout.item_point_log,
                    PointLogHolder::class
                )
            )
        )

        binding.rvLogs.apply {
            adapter = logsAdapter
            layoutManager = LinearLayoutManager(this@PointDetailActivity)
        }

        binding.titleView.setRightClick {
            openExchange(it)
        }

        binding.refreshLayout.setOnRefreshListener { onRefresh(it) }
        binding.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }

        // 初始化当前日期显示
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        val currentMonth = calendar.get(Calendar.MONTH) + 1 // Calendar.MONTH从0开始

        // 设置当前日期到UI
        binding.dateFilter.tvYear.text = currentYear.toString()
        // Pads to two digits, so March shows as "03". onFilterClick later parses "03" back to 3.
        binding.dateFilter.tvMonth.text = String.format("%02d", currentMonth)

        // 设置日期选择器事件监听
        binding.dateFilter.tvYear.setOnClickListener {
            onYearClick(it)
        }
        binding.dateFilter.tvMonth.setOnClickListener {
            onMonthClick(it)
        }
        binding.dateFilter.btnFilter.setOnClickListener {
            onFilterClick(it)
        }
        // 添加今天按钮点击事件
        binding.dateFilter.btnToday.setOnClickListener {
            onTodayClick(it)
        }
    }

    /**
     * Unlike the pickers, this resets both labels to the current month and runs the query at once.
     */
    private fun onTodayClick(view: android.view.View) {
        // 获取当前日期
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        val currentMonth = calendar.get(Calendar.MONTH) + 1 // Calendar.MONTH 从0开始，需要加1

        // 更新UI显示
        binding.dateFilter.tvYear.text = currentYear.toString()
        binding.dateFilter.tvMonth.text = String.format("%02d", currentMonth)

        // 调用 ViewModel 方法来通知日期已改变
        mViewModel.onDateSelected(currentYear, currentMonth)
    }

    private fun openExchange(view: android.view.View) {
        PointExchangeActivity.start(this)
    }

    private fun onRefresh(it: RefreshLayout) {
        mViewModel.refresh()
    }

    private fun onLoadMore(it: RefreshLayout) {
        mViewModel.loadMore()
    }

    /**
     * The picker only changes the label. No query runs until the filter button reads the labels.
     */
    private fun onYearClick(view: android.view.View) {
        LogsDatePickerUtil.showYearPicker(this) { year ->
            binding.dateFilter.tvYear.text = year.toString()
        }
    }

    private fun onMonthClick(view: android.view.View) {
        LogsDatePickerUtil.showMonthPicker(this) { month ->
            binding.dateFilter.tvMonth.text = String.format("%02d", month)
        }
    }

    private fun onFilterClick(view: android.view.View) {
        android.util.Log.d("PointDetailActivity", "过滤按钮被点击")

        // Reads the date back from the label text, which the pickers or the today button have set.
        val yearText = binding.dateFilter.tvYear.text.toString().trim()
        val monthText = binding.dateFilter.tvMonth.text.toString().trim()

        android.util.Log.d("PointDetailActivity", "yearText: $yearText, monthText: $monthText")

        // A blank label stops here with a prompt, before any parsing.
        if (yearText.isEmpty() || monthText.isEmpty()) {
            android.widget.Toast.makeText(this, "请选择年份和月份", android.widget.Toast.LENGTH_SHORT).show()
            return
        }

        // Non-numeric text gives null instead of throwing, which leads to the second prompt below.
        val year = yearText.toIntOrNull()
        val month = monthText.toIntOrNull()

        android.util.Log.d("PointDetailActivity", "yearInt: $year, monthInt: $month")

        // The year and month are passed on without any range check beyond being parseable.
        if (year != null && month != null) {
            android.util.Log.d("PointDetailActivity", "调用 mViewModel.onDateSelected($year, $month)")
            // 调用 ViewModel 方法来通知日期已改变
            mViewModel.onDateSelected(year, month)
        } else {
            android.widget.Toast.makeText(this, "请选择有效的年份和月份", android.widget.Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        /**
         * Launches this screen from any Context, with no extras.
         */
        fun start(context: Context) {
            val starter = Intent(context, PointDetailActivity::class.java)
            context.startActivity(starter)
        }
    }

}
