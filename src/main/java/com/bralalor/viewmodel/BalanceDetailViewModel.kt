/*
 * Backs a balance detail screen by loading the user and paged balance logs from CopperRepository
 * through launchApiCall, then publishing the results into two LiveData fields. When a month is
 * chosen, selectedYear and selectedMonth remember it, and the month is turned into a start and end
 * timestamp pair sent as createTime with page 1. Paging reuses the remembered year and month but
 * passes createTime as null. The inherited page field follows each successful response's
 * current_page, so loadNextPage asks for the page after the last one received.
 */
package com.bralalor.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bralalor.repository.CopperRepository
import com.my365.http.Page
import com.my365.http.bean.BalanceLog
import com.my365.http.bean.User
import com.my365.util.DateUtils
import com.my365.util.JSONUtil
import java.util.Calendar

class BalanceDetailViewModel(
    application: Application
) : LogsBaseViewModel<CopperRepository>(application) {
    
    val userLiveData = MutableLiveData<User>()
    val logsLiveData = MutableLiveData<Page<List<BalanceLog>>>()
    
    /**
     * Both stay null until selectMonth runs, so reloading or paging before any selection sends a
     * null year and month.
     */
    private var selectedYear: Int? = null
    private var selectedMonth: Int? = null
    
    /**
     * 加载日志列表
     */
    fun loadLogs(page: Int, createTime: String?, year: Int?, month: Int?) {
        android.util.Log.d("BalanceDetailViewModel", "getLogs - page: $page, createTime: $createTime, year: $year, month: $month")
        
        launchApiCall<Page<List<BalanceLog>>>(
            apiCall = { repository.getBalanceLogs(page, createTime, year, month) },
            onSuccess = { response ->
                response.data?.let { pageData ->
                    this@BalanceDetailViewModel.page = pageData.current_page
                    logsLiveData.value = pageData
                }
            }
        )
    }
    
    /**
     * 加载用户信息
     */
    fun loadUser() {
        launchApiCall<User>(
            apiCall = { repository.getUser() },
            showLoading = true,
            onSuccess = { response ->
                response.data?.let { userData ->
                    userLiveData.value = userData
                }
            }
        )
    }
    
    /**
     * 重新加载第一页数据
     */
    override fun reloadFirstPage() {
        loadLogs(1, null, selectedYear, selectedMonth)
    }
    
    /**
     * 加载下一页数据
     */
    override fun loadNextPage() {
        loadLogs(page+1, null, selectedYear, selectedMonth)
    }
    
    /**
     * 月份选择器回调处理
     */
    override fun selectMonth( year: Int, month: Int) {
        android.util.Log.d("BalanceDetailViewModel", "onDateSelected 开始 - year: $year, month: $month")
        
        // 保存当前选中的年月
        selectedYear = year
        selectedMonth = month
        
        // 构建时间范围：当月第一天 00:00:00 到当月最后一天 23:59:59
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month - 1) // Calendar.MONTH从0开始
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        val startTime = calendar.timeInMillis
        
        // The same Calendar is reused, so the month is already fixed here; for a February in a
        // leap year getActualMaximum gives 29, so the range ends on the 29th at 23:59:59.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        val endTime = calendar.timeInMillis
        
        // 构建 createTime JSON 字符串：["startTime", "endTime"]
        val createTime = JSONUtil.objectToJson(
            arrayOf(
                DateUtils.longToString(startTime, "yyyy-MM-dd HH:mm:ss"),
                DateUtils.longToString(endTime, "yyyy-MM-dd HH:mm:ss")
            )
        )

        android.util.Log.d("BalanceDetailViewModel", "onDateSelected - year: $year, month: $month, startTime: $startTime, endTime: $endTime, createTime: $createTime")
        
        // 每次选择新日期时，始终从第一页开始加载
        android.util.Log.d("BalanceDetailViewModel", "准备调用 getLogs - page: 1, createTime: $createTime, year: $year, month: $month")
        loadLogs(1, createTime, year, month)
    }
     
}
