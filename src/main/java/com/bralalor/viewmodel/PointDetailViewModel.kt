/*
 * Drives a point screen: it fetches the point balance, fetches a paged point log filtered by year
 * and month, and submits point exchanges, each through launchApiCall, with results posted to
 * LiveData. The chosen year and month are stored so that the next-page and refresh calls reuse the
 * same filter. page tracks the last page the server reported.
 */
package com.bralalor.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.bralalor.repository.CopperRepository
import com.my365.http.ApiResponse
import com.my365.http.Page
import com.my365.http.bean.Point
import com.my365.http.bean.PointLogParent

class PointDetailViewModel(application: Application) : LogsBaseViewModel<CopperRepository>(application) {
    /**
     * These stay null until onDateSelected runs, so paging or refreshing before a date is picked
     * passes null year and month to the repository.
     */
    private var selectedYear: Int? = null
    private var selectedMonth: Int? = null
    val pointLiveData = MutableLiveData<Point>()
    val logsLiveData = MutableLiveData<Page<List<PointLogParent>>>()
    val exchangeResult = MutableLiveData<ApiResponse<Any>>()
    fun loadLogs(page: Int, year: Int?, month: Int?) {
        Log.d("PointDetailViewModel", "getLogs - page: $page, year: $year, month: $month")
        launchApiCall(
            apiCall = { repository.getPointLog(page, year, month) },
            onSuccess = { apiRes ->
                apiRes.data?.let {
                    // page follows the server's current_page, so after page 3 arrives,
                    // loadNextPage asks for page 4. A response with null data leaves both page and
                    // logsLiveData unchanged.
                    this@PointDetailViewModel.page = it.current_page
                    logsLiveData.value = it
                }
            }
        )
    }

    fun loadPoint(){
        launchApiCall(
            apiCall = {repository.getPoint()},
            onSuccess = { apiRes ->
                apiRes.data?.let {
                    pointLiveData.value = it
                }
            },
            showLoading = true
        )
    }
    override fun onDateSelected(year: Int, month: Int) {
        Log.d("PointDetailViewModel", "onDateSelected 开始 - year: $year, month: $month")
        selectedYear = year
        selectedMonth = month
        Log.d("PointDetailViewModel", "准备调用 getLogs - page: 1, year: $year, month: $month")
        // Picking a new date always restarts the log at page 1.
        loadLogs(1, year, month)
    }

    override fun loadNextPage() {
        loadLogs(page + 1, selectedYear, selectedMonth)
    }
    override fun refreshLogs() {
        loadLogs(1, selectedYear, selectedMonth)
    }

    fun pointExchange(number: Int, changeType: Int) {
        Log.d("PointDetailViewModel", "===== pointExchange 被调用 =====")
        Log.d("PointDetailViewModel", "number: $number, changeType: $changeType")
        // The whole response is posted on success whatever its code, so observers must check it.
        // On error, exchangeResult is not updated and the failure is only logged.
        launchApiCall(
            apiCall = { repository.pointExchange(number, changeType) },
            onSuccess = { apiRes ->
                Log.d("PointDetailViewModel", "接口调用成功, code: ${apiRes.code}, msg: ${apiRes.msg}")
                exchangeResult.value = apiRes
            },
            onError = { error ->
                Log.e("PointDetailViewModel", "===== 接口调用失败 =====")
                Log.e("PointDetailViewModel", "errorCode: ${error.code}, errorMsg: ${error.msg}")
            },
            showLoading = true
        )
    }


}
