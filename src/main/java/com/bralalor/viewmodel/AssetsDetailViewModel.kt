/*
 * Drives one token's detail screen. loadTokenInfo records the token and starts two requests: the
 * paged log request and the asset-info request. Each request posts its result into its own
 * LiveData. onDateSelected turns a year and month into a range in seconds, stored in the shared
 * startTime/endTime fields. loadNextPage and reloadTokenLogs turn that range back into a year and
 * month. Every log request goes through loadTokenLogs.
 */
package com.bralalor.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bralalor.repository.CopperRepository
import com.my365.http.ApiResponse
import com.my365.http.Page
import com.my365.http.bean.Assets
import com.my365.http.bean.ExchangeBody
import com.my365.http.bean.TokenLog

class AssetsDetailViewModel(application: Application) : LogsBaseViewModel<CopperRepository>(application) {
    val pageData = MutableLiveData<Page<List<TokenLog>>>()
    val assetsData = MutableLiveData<Assets>()
    /**
     * Gets the whole response, not just its data, so observers can inspect the exchange outcome
     * themselves.
     */
    val exchangeResult = MutableLiveData<ApiResponse<Any>>()
    /**
     * Empty until loadTokenInfo runs; onDateSelected refuses to query while it is still empty.
     */
    var tokenName = ""
    
    /**
     * 提交兑换
     */
    fun submitExchange(body: ExchangeBody) {
        launchApiCall(
            apiCall = { repository.exchangeSubmit(body) },
            onSuccess = { response ->
                exchangeResult.value = response
            },
            showLoading = true
        )
    }
    
    /**
     * 加载代币信息和日志
     */
    fun loadTokenInfo(token: String) {
        // 设置 tokenName
        tokenName = token
        
        // 加载代币日志
        loadTokenLogs(token, page, null, null, null, null)
        
        // 加载代币资产信息
        launchApiCall(
            apiCall = { repository.getTokenInfo(token) },
            onSuccess = { response ->
                response.data?.let {
                    // A response whose data is null leaves the previous asset value in place.
                    assetsData.value = it
                }
            },
            showLoading = true
        )
    }
    
    /**
     * 加载代币日志(智能处理时间参数)
     */
    fun loadTokenLogs(tokenName: String, page: Int, startDay: Long?, endDay: Long?, year: Int?, month: Int?) {
        // 确保时间参数：如果为null或0，传递null给repository
        val finalStartDay = if (startDay == null || startDay == 0L) null else startDay
        // Zero is treated like null, so a range of 0 from an unfiltered state is sent as no time
        // filter at all.
        val finalEndDay = if (endDay == null || endDay == 0L) null else endDay
        
        // 调试日志
        android.util.Log.d("AssetsDetailViewModel", "getTokenLogs - token_name: $tokenName, page: $page, startDay: $finalStartDay, endDay: $finalEndDay, year: $year, month: $month")
        
        launchApiCall(
            apiCall = { repository.getTokenLogs(tokenName, page, finalStartDay, finalEndDay, year, month) },
            onSuccess = { response ->
                response.data?.let {
                    // The page counter only advances when a response arrives, using the server's
                    // current_page, so a failed request leaves the page unchanged.
                    this@AssetsDetailViewModel.page = it.current_page  // 更新当前页
                    pageData.value = it
                }
            }
        )
    }
    
    /**
     * 处理日期选择
     *
     * 按完整自然月计算：startTime = 当月1日 0:00:00，endTime = 当月最后一天 23:59:59
     */
    override fun onDateSelected(year: Int, month: Int) {
        android.util.Log.d("AssetsDetailViewModel", "onDateSelected 开始 - year: $year, month: $month, tokenName: '${tokenName}'")
        
        // 确保 tokenName 已设置
        if (tokenName.isEmpty()) {
            android.util.Log.e("AssetsDetailViewModel", "tokenName 为空，无法查询")
            return
        }
        
        // 选月语义：startTime = 当月1日 0:00:00，endTime = 当月最后一天 23:59:59
        val calendar = java.util.Calendar.getInstance()
        
        // 起始时间：当月1日 0:00:00
        calendar.set(java.util.Calendar.YEAR, year)
        // Calendar months start at 0, so the 1-based month is shifted. Example: month 2 becomes
        // index 1, and in a leap year the actual maximum day is 29, so the range ends on the 29th
        // at 23:59:59.
        calendar.set(java.util.Calendar.MONTH, month - 1)
        calendar.set(java.util.Calendar.DAY_OF_MONTH, 1)
        calendar.set(java.util.Calendar.HOUR_OF_DAY, 0)
        calendar.set(java.util.Calendar.MINUTE, 0)
        calendar.set(java.util.Calendar.SECOND, 0)
        // Milliseconds are divided by 1000 because the range is stored and sent in seconds.
        val startTime = calendar.timeInMillis / 1000
        
        // 截止时间：当月最后一天 23:59:59
        calendar.set(java.util.Calendar.DAY_OF_MONTH, calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH))
        calendar.set(java.util.Calendar.HOUR_OF_DAY, 23)
        calendar.set(java.util.Calendar.MINUTE, 59)
        calendar.set(java.util.Calendar.SECOND, 59)
        val endTime = calendar.timeInMillis / 1000

        android.util.Log.d("AssetsDetailViewModel", "onDateSelected - year: $year, month: $month, startTime: $startTime, endTime: $endTime")

        // 设置时间范围和重置页码
        this.startTime = startTime
        this.endTime = endTime
        // A new month starts paging from the first page again.
        page = 1

        android.util.Log.d("AssetsDetailViewModel", "准备调用 getTokenLogs - tokenName: '${tokenName}', page: ${page}, year: $year, month: $month")

        // 重新加载数据，传入 year 和 month 参数
        loadTokenLogs(tokenName, page, startTime, endTime, year, month)
    }
    
    /**
     * 加载下一页
     */
    override fun loadNextPage() {
        // Year and month are recovered from startTime in seconds. When no month was chosen
        // (startTime not above 0), both are sent as null.
        val year = if (startTime > 0) {
            java.util.Calendar.getInstance().apply { timeInMillis = startTime * 1000 }.get(java.util.Calendar.YEAR)
        } else {
            null
        }
        val month = if (startTime > 0) {
            java.util.Calendar.getInstance().apply { timeInMillis = startTime * 1000 }.get(java.util.Calendar.MONTH) + 1
        } else {
            null
        }
        // Requests the following page. page itself is updated only from the response.
        loadTokenLogs(tokenName, page + 1, startTime, endTime, year, month)
    }
    
    /**
     * 重新加载日志
     */
    override fun reloadTokenLogs() {
        // Resets to the first page but keeps any selected month range.
        page = 1
        val year = if (startTime > 0) {
            java.util.Calendar.getInstance().apply { timeInMillis = startTime * 1000 }.get(java.util.Calendar.YEAR)
        } else {
            null
        }
        val month = if (startTime > 0) {
            java.util.Calendar.getInstance().apply { timeInMillis = startTime * 1000 }.get(java.util.Calendar.MONTH) + 1
        } else {
            null
        }
        loadTokenLogs(tokenName, page, startTime, endTime, year, month)
    }
}
