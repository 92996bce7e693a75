/*
 * Exposes the monthly sign-in calendar, today's check-in status and ad-click reporting as suspend
 * calls. Each one passes a lambda over apiService to the inherited apiCall and returns its
 * ApiResponse.
 */
package com.bralalor.repository

import com.my365.base.BaseRepository
import com.my365.http.ApiResponse
import com.my365.http.bean.AdClickData
import com.my365.http.bean.OneAdCoin
import com.my365.http.bean.TodayCheck
import com.my365.util.JSONUtil
import com.my365.util.LogUtil

class SignInRepository : BaseRepository() {
    /**
     * 获取当月签到信息
     */
    suspend fun getMonthDayCheck(year: String, month: String): ApiResponse<Array<Int>> {
        return apiCall { apiService.getMonthDayCheck(year, month) }
    }

    /**
     * 获取当日签到信息
     */
    suspend fun getTodayCheck(): ApiResponse<TodayCheck> {
        return apiCall { apiService.getTodayCheck() }
    }

    //上报广告数据
    suspend fun reportAdClick(body: AdClickData): ApiResponse<OneAdCoin> {
        // The body is logged as JSON before the request, so this line is written even when the
        // call fails.
        LogUtil.d(
            "onReportAdClickData====开始上传广告数据===" + "reportAdClick" +
                    JSONUtil.objectToJson(body)
        )
        return apiCall { apiService.reportAdClick(body) }
    }
}
