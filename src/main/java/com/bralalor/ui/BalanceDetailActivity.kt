/*
 * Shows the user's balance and a paged list of balance log entries, with a year/month filter and a
 * popup menu that leads to three other screens. initView assigns the adapter, the refresh and
 * load-more listeners and the filter controls, and afterViewModelInit observes the view model's
 * user and log-page LiveData and then starts the first loads. Each arriving page either replaces
 * the adapter's items or is appended to them, and closes the matching refresh or load-more
 * indicator. Filter actions parse the two text fields and hand year and month to the view model,
 * which delivers new pages through the same observer.
 */
package com.bralalor.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityBalanceDetailBinding
import com.bralalor.ui.adapter.BalanceLogDTO
import com.bralalor.ui.adapter.BalanceLogHolder
import com.bralalor.util.LogsDatePickerUtil
import com.bralalor.viewmodel.BalanceDetailViewModel
import com.my365.base.BaseActivity
import com.my365.base.rv.BaseAdapter
import com.my365.base.rv.DtoStyle
import com.my365.util.StatusBarUtil

import java.util.Calendar

class BalanceDetailActivity : BaseActivity<BalanceDetailViewModel, ActivityBalanceDetailBinding>(R.layout.activity_balance_detail) {

    /**
     * Assigned in initView; being lateinit, the log observer throws
     * UninitializedPropertyAccessException if a page arrives before initView has set it.
     */
    private lateinit var logsAdapter: BaseAdapter

    companion object {
        /**
         * Uses a plain intent with no extras, so the screen takes no arguments.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, BalanceDetailActivity::class.java))
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun afterViewModelInit() {
        super.afterViewModelInit()
        mViewModel.userLiveData.observe(this) { user ->
            binding.tvBalance.setText(user.balance)
        }
        mViewModel.logsLiveData.observe(this) { page ->
            page.data?.let { logs ->
                val dtoList = logs.map { BalanceLogDTO(it) }
                // Page 1 is a fresh query, so the list is replaced; any later page is appended to
                // the existing items and the whole list is redrawn.
                if (page.current_page == 1) {
                    logsAdapter.update(dtoList)
                } else {
                    logsAdapter.data.addAll(dtoList)
                    logsAdapter.notifyDataSetChanged()
                }
            }
            // 刷新组件
            if (page.current_page == 1) {
                // Indicators are closed even when page.data is null, so an empty response still
                // stops the spinner.
                binding.refreshLayout.finishRefresh()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
            // Load-more stays enabled only while pages remain, e.g. current_page 2 with last_page
            // 3 enables it, and 3 of 3 disables it.
            binding.refreshLayout.setEnableLoadMore(page.current_page < page.last_page)
        }
        // Both loads start after the observers are registered, so their results reach the
        // observers above.
        mViewModel.loadUser()
        mViewModel.refresh()
    }

    @SuppressLint("MissingInflatedId")
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        ImmersionBar.with(this).init()
        ImmersionBar.setTitleBar(this, binding.topBar)
        StatusBarUtil.StatusBarLightMode(this)

        // 初始化 Adapter
        logsAdapter = BaseAdapter(
            this,
            listOf(
                DtoStyle(
                    BalanceLogDTO::class,
                    R.layout.n1,
                    BalanceLogHolder::class
                )
            )
        )
        binding.recyclerView.setAdapter(logsAdapter)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))

        // 右侧菜单
        binding.titleBar.setRightClick { v ->
            showFilterPopup(v)
        }
        // 下拉刷新
        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            mViewModel.refresh()
        }
        // 上拉加载
        binding.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            mViewModel.loadMore()
        }
        // 日期选择（点击输入框）
        val cal = Calendar.getInstance()
        val initYear = cal.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12; the field shows it two-digit,
        // e.g. 3 becomes "03".
        val initMonth = cal.get(Calendar.MONTH) + 1
        binding.dateFilter.tvYear.setText(initYear.toString())
        // The fields only show the current year and month here; no filter request is sent, and the
        // first list comes from refresh().
        binding.dateFilter.tvMonth.setText(String.format("%02d", initMonth))

        binding.dateFilter.tvYear.setOnClickListener { onYearFieldClick(it) }
        binding.dateFilter.tvMonth.setOnClickListener { onMonthFieldClick(it) }
        binding.dateFilter.btnFilter.setOnClickListener { onFilterClick(it) }
        binding.dateFilter.btnReset.setOnClickListener { onResetDateClick(it) }
    }

    private fun showFilterPopup(anchorView: View) {
        val popupView: View = LayoutInflater.from(this).inflate(R.layout.I1, null)
        // The last argument makes the popup focusable, so touches outside it or the back key
        // dismiss it.
        val popupWindow = PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true)

        // 设置背景样式（点击外部）
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(null)

        // 查找布局中的点击项
        val itemExchange = popupView.findViewById<TextView>(R.id.X4)
        val itemTransfer = popupView.findViewById<TextView>(R.id.Y4)
        val itemBalanceExchange = popupView.findViewById<TextView>(R.id.Z4)
        
        // 添加点击事件
        itemExchange.setOnClickListener { v ->
            openExchangeFromMenu(popupWindow, v)
        }
        
        itemTransfer.setOnClickListener { v ->
            openTransferFromMenu(popupWindow, v)
        }
        
        itemBalanceExchange.setOnClickListener { v ->
            openBalanceExchangeFromMenu(popupWindow, v)
        }
        
        // 显示在锚点控件下方
        popupWindow.showAsDropDown(anchorView, anchorView.width / 2 - popupWindow.width / 2, 10)

    }

    /**
     * Each menu handler starts its screen and then dismisses the popup; the clicked view is not
     * used.
     */
    private fun openExchangeFromMenu(popup: PopupWindow, v: View) {
        ExchangeActivity.start(this)
        popup.dismiss()
    }

    private fun openTransferFromMenu(popup: PopupWindow, v: View) {
        TransferActivity.start(this)
        popup.dismiss()
    }

    private fun openBalanceExchangeFromMenu(popup: PopupWindow, v: View) {
        BalanceExchangeMMTActivity.start(this)
        popup.dismiss()
    }


    /**
     * Empty fields get one prompt and non-numeric text another; there is no range check, so parsed
     * values pass straight through, e.g. "03" becomes 3.
     */
    private fun onFilterClick(v: View) {
        Log.d("BalanceDetailActivity", "过滤按钮被点击")
        val yearText = binding.dateFilter.tvYear.text.toString().trim()
        val monthText = binding.dateFilter.tvMonth.text.toString().trim()
        Log.d("BalanceDetailActivity", "yearText: $yearText, monthText: $monthText")
        if (yearText.isEmpty() || monthText.isEmpty()) {
            Toast.makeText(this, "请选择年份和月份", Toast.LENGTH_SHORT).show()
            return
        }
        val year = yearText.toIntOrNull()
        val month = monthText.toIntOrNull()
        Log.d("BalanceDetailActivity", "yearInt: $year, monthInt: $month")
        if (year != null && month != null) {
            Log.d("BalanceDetailActivity", "调用 mViewModel.onDateSelected($year, $month)")
            mViewModel.onDateSelected(year, month)
        } else {
            Toast.makeText(this, "请选择有效的年份和月份", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Unlike initView, this both refills the fields with the current year and month and requests
     * that month at once.
     */
    private fun onResetDateClick(v: View) {
        val cal = Calendar.getInstance()
        val year = cal.get(Calendar.YEAR)
        val month = cal.get(Calendar.MONTH) + 1
        binding.dateFilter.tvYear.setText(year.toString())
        binding.dateFilter.tvMonth.setText(String.format("%02d", month))
        mViewModel.onDateSelected(year, month)
    }
    
    /**
     * The picker only changes the field text; the list changes when the filter button is pressed.
     */
    private fun onYearFieldClick(view: View) {
        LogsDatePickerUtil.showYearPicker(this) { year ->
            binding.dateFilter.tvYear.setText(year.toString())
        }
    }

    /**
     * The chosen month is written two-digit, matching the format onFilterClick parses back with
     * toIntOrNull.
     */
    private fun onMonthFieldClick(view: View) {
        LogsDatePickerUtil.showMonthPicker(this) { month ->
            binding.dateFilter.tvMonth.setText(String.format("%02d", month))
        }
    }
}
