/*
 * Shows one token's asset totals and a paged list of its log entries, with year/month filter
 * controls and an action button that depends on the token. start() puts a display name and a raw
 * token name into the Intent. initData uses them for the title and the button, and
 * afterViewModelInit subscribes to the view model's asset and page data before requesting token
 * info. The filter and today buttons pass a year and month to the view model, while
 * pull-to-refresh and load-more ask it to reload or fetch the next page. The page observer then
 * uses current_page to decide whether to replace or append rows and which refresh animation to
 * finish.
 */
package com.bralalor.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityAssetsDetailBinding
import com.bralalor.ui.adapter.AssetsLogDTO
import com.bralalor.ui.adapter.AssetsLogHolder
import com.bralalor.util.LogsDatePickerUtil
import com.bralalor.viewmodel.AssetsDetailViewModel
import com.my365.base.BaseActivity
import com.my365.base.rv.BaseAdapter
import com.my365.util.StatusBarUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import java.util.Calendar

/**
 * 资产详情页面
 */
class AssetsDetailActivity : BaseActivity<AssetsDetailViewModel, ActivityAssetsDetailBinding>(R.layout.activity_assets_detail) {

    /**
     * Assigned in initView; the pageData observer writes into it, so it must be set before the
     * first page is delivered.
     */
    private lateinit var logsAdapter: BaseAdapter

    // 存储资产数量的变量
    private var amountValue: Double = 0.0

    companion object {
        private const val EXTRA_TOKEN = "KEY_TOKEN"
        private const val EXTRA_TOKEN_RAW = "KEY_TOKEN_RAW"

        /**
         * The raw name selects the action button and is used to load data, while the display name
         * only becomes the title.
         */
        fun start(context: Context, tokenName: String, tokenNameRaw: String) {
            val intent = Intent(context, AssetsDetailActivity::class.java).apply {
                putExtra(EXTRA_TOKEN, tokenName)
                putExtra(EXTRA_TOKEN_RAW, tokenNameRaw)
            }
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // 设置状态栏透明
        ImmersionBar.with(this).init()
        // ImmersionBar pads this view by the status bar height so the header is not drawn under
        // the transparent status bar.
        ImmersionBar.setTitleBar(this, binding.b)
        StatusBarUtil.StatusBarLightMode(this)

        // 初始化记录列表适配器
        logsAdapter =
            com.my365.base.rv.BaseAdapter(this, listOf(
                com.my365.base.rv.DtoStyle(AssetsLogDTO::class, R.layout.n1, AssetsLogHolder::class)
            ))
        // One DtoStyle binds every AssetsLogDTO to layout n1 and AssetsLogHolder; this is the only
        // row type the list renders.
        binding.a.adapter = logsAdapter
        binding.a.layoutManager = LinearLayoutManager(this)

        // 初始化日期显示（显示当前年月）
        val today = Calendar.getInstance()
        val currentYear = today.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so March reads 2 and becomes 3.
        val currentMonth = today.get(Calendar.MONTH) + 1

        binding.h.g.text = currentYear.toString()
        // Zero-padded to two digits, so 3 shows as "03"; onFilterClick parses it back to 3 with
        // toIntOrNull.
        binding.h.f.text = String.format("%02d", currentMonth)

        // 设置年份选择器点击事件
        binding.h.g.setOnClickListener {
            onYearClick(it)
        }

        // 设置月份选择器点击事件
        binding.h.f.setOnClickListener {
            onMonthClick(it)
        }

        // 设置过滤按钮点击事件
        binding.h.b.setOnClickListener {
            onFilterClick(it)
        }

        // 设置今天按钮点击事件
        binding.h.c.setOnClickListener {
            onTodayClick(it)
        }

        // 设置右上角按钮点击事件
        binding.f.setRightClick {
            onRightClick(it)
        }

        // 设置下拉刷新和上拉加载
        binding.c.setOnRefreshListener {
            handleRefresh(it)
        }
        binding.c.setOnLoadMoreListener {
            handleLoadMore(it)
        }
    }

    override fun initData() {
        super.initData()

        // 从Intent中获取数据
        val tokenName = intent.getStringExtra(EXTRA_TOKEN) ?: ""
        // If the raw extra is missing, the display name is used, so the when below matches on it
        // instead.
        val tokenRaw = intent.getStringExtra(EXTRA_TOKEN_RAW) ?: tokenName

        // 设置标题
        binding.f.setTitle(tokenName)

        // 根据代币类型设置右上角按钮
        when (tokenRaw) {
            "MMTC" -> {
                // MMTC代币：显示兑换按钮
                binding.f.setRightText("兑换")
                binding.f.setRightTextVisibility(View.VISIBLE)
            }
            "M2RMB" -> {
                // M2RMB代币：显示提现按钮
                binding.f.setRightText("提现")
                binding.f.setRightTextVisibility(View.VISIBLE)
            }
            else -> {
                // 其他代币：隐藏右上角按钮
                binding.f.setRightTextVisibility(View.GONE)
            }
        }
    }

    override fun afterViewModelInit() {
        super.afterViewModelInit()

        // 观察资产数据
        mViewModel.assetsData.observe(this) { asset ->
            binding.g.text = asset.accumulate
            binding.e.text = asset.locked
            binding.d.text = asset.amount
            // 保存资产数量
            amountValue = asset.amount.toDoubleOrNull() ?: 0.0
        }

        // 观察分页数据
        mViewModel.pageData.observe(this) { page ->
            // 更新适配器数据
            page.data?.let { data ->
                val logsList = data.map { AssetsLogDTO(it) }
                // Page 1 replaces the whole list, which also covers a refresh after a new date
                // filter; later pages are appended and the adapter is fully re-notified.
                if (page.current_page == 1) {
                    logsAdapter.update(logsList) // 第一页刷新
                } else {
                    logsAdapter.getData().addAll(logsList) // 加载更多
                    logsAdapter.notifyDataSetChanged()
                }
            }

            // 根据当前页码决定是刷新头部还是加载更多
            if (page.current_page == 1) {
                binding.c.finishRefresh() // 完成刷新动作
            } else {
                binding.c.finishLoadMore() // 完成加载动作
            }

            // 根据是否还有下一页决定是否启用上拉加载
            binding.c.setEnableLoadMore(page.current_page < page.last_page)
        }

        // 加载资产数据
        val tokenName = intent.getStringExtra(EXTRA_TOKEN_RAW) ?: intent.getStringExtra(EXTRA_TOKEN) ?: ""
        // Raw name is preferred, then display name; if both are missing, no token info is
        // requested and the totals stay unset.
        if (tokenName.isNotEmpty()) {
            mViewModel.loadTokenInfo(tokenName)
        }
    }

    /**
     * 年份选择器点击事件
     */
    fun onYearClick(view: View) {
        // The picker only changes the label; no data is requested until filter or today is
        // pressed.
        LogsDatePickerUtil.showYearPicker(this) { selectedYear ->
            binding.h.g.text = selectedYear.toString()
        }
    }

    /**
     * 月份选择器点击事件
     */
    fun onMonthClick(view: View) {
        LogsDatePickerUtil.showMonthPicker(this) { selectedMonth ->
            // 月份格式：01 - 12
            binding.h.f.text = String.format("%02d", selectedMonth)
        }
    }

    /**
     * 过滤按钮点击事件
     */
    fun onFilterClick(view: View) {
        // Reads the two labels back, rejects empty or non-numeric text with a toast, and only then
        // hands numbers to the view model.
        android.util.Log.d("AssetsDetailActivity", "过滤按钮被点击")

        // 获取年份和月份
        val yearText = binding.h.g.text.toString().trim()
        val monthText = binding.h.f.text.toString().trim()

        android.util.Log.d("AssetsDetailActivity", "yearText: $yearText, monthText: $monthText")

        // 验证输入
        if (yearText.isEmpty() || monthText.isEmpty()) {
            Toast.makeText(this, "请选择年份和月份", Toast.LENGTH_SHORT).show()
            return
        }

        // 转换为整数
        val year = yearText.toIntOrNull()
        val month = monthText.toIntOrNull()

        android.util.Log.d("AssetsDetailActivity", "yearInt: $year, monthInt: $month")

        // toIntOrNull returns null for any text that is not a whole number, so both checks stop
        // here before the view model is called.
        if (year == null || month == null) {
            Toast.makeText(this, "请选择有效的年份和月份", Toast.LENGTH_SHORT).show()
            return
        }

        // 触发日期选择事件
        android.util.Log.d("AssetsDetailActivity", "调用 mViewModel.onDateSelected($year, $month)")
        // Month arrives as 1–12, the same form the label shows.
        mViewModel.onDateSelected(year, month)
    }

    /**
     * 今天按钮点击事件
     */
    fun onTodayClick(view: View) {
        // 获取当前日期
        val today = Calendar.getInstance()
        val currentYear = today.get(Calendar.YEAR)
        val currentMonth = today.get(Calendar.MONTH) + 1

        // 设置年份和月份
        binding.h.g.text = currentYear.toString()
        // Unlike the pickers, this resets both labels and requests data right away.
        binding.h.f.text = String.format("%02d", currentMonth)

        // 触发日期选择事件
        mViewModel.onDateSelected(currentYear, currentMonth)
    }

    /**
     * 右上角按钮点击事件
     */
    fun onRightClick(view: View) {
        // Only "MMTC" and "M2RMB" open a screen; any other value makes the click do nothing.
        val tokenRaw = intent.getStringExtra(EXTRA_TOKEN_RAW) ?: ""

        // 根据代币类型处理不同的操作
        when (tokenRaw) {
            "MMTC" -> {
                TokenExchangeActivity.start(this, tokenRaw)
            }
            "M2RMB" -> {
                M2rmbWithdrawActivity.start(this)
            }
        }
    }

    /**
     * 处理刷新
     */
    private fun handleRefresh(refreshLayout: RefreshLayout) {
        // The view model's reply arrives as page 1, which makes the pageData observer call
        // finishRefresh.
        mViewModel.reloadTokenLogs()
    }

    /**
     * 处理加载更多
     */
    private fun handleLoadMore(refreshLayout: RefreshLayout) {
        // The following page comes back with current_page above 1, so the observer appends it and
        // calls finishLoadMore.
        mViewModel.loadNextPage()
    }
}
