/*
 * Holds sign-in data as LiveData: today's status, a per-month map of signed days, and a reward
 * message after an ad click is reported. Month maps are kept in memory by year and month, so
 * returning to a month republishes the map without a request. Today's status is also stored in
 * todayCheck.
 */
package com.bralalor.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.haibin.calendarview.Calendar
import com.bralalor.conts.MyConst
import com.bralalor.repository.SignInRepository
import com.my365.base.BaseAndroidViewModel
import com.my365.http.bean.AdClickData
import com.my365.http.bean.OneAdCoin
import com.my365.http.bean.TodayCheck
import com.my365.util.JSONUtil
import com.my365.util.LogUtil

class SignInViewModel(application: Application) :
    BaseAndroidViewModel<SignInRepository>(application) {

    var todayCheck: TodayCheck? = null //今日签到情况
    val todayCheckLiveData = MutableLiveData<TodayCheck>()
    val monthCheckLiveData = MutableLiveData<MutableMap<String, Calendar>>()
    val coinMessageLiveData = MutableLiveData<String>()
    val monthCheckCache = mutableMapOf<String, MutableMap<String, Calendar>>()


    //查询当月的签到信息
    fun getMonthDayCheck(y: Int, m: Int) {
        // A cached month is republished directly, and no request is made.
        if (monthCheckCache["$y$m"] == null) {
            launchApiCall({
                repository.getMonthDayCheck(y.toString(), m.toString())
            }, {
                it.data?.apply {
                    val monthMap = mutableMapOf<String, Calendar>()
                    val monthStr = if (m < 10) "0$m" else m.toString()
                    // Each element belongs to the day at index plus one, and only values of at
                    // least 7 get a Calendar entry.
                    this.forEachIndexed { index, j ->
                        if (j >= 7) {
                            val i = index + 1 //天
                            val dayStr = if (i < 10) {
                                "0$i"
                            } else {
                                i.toString()
                            }
                            val calendar = Calendar()
                            calendar.year = y//年
                            calendar.month = m//月
                            calendar.day = i//天
                            // Keys use the form yyyyMMdd: y=2024, m=3 and index 4 give "20240305",
                            // while the cache key stays unpadded as "20243".
                            monthMap["$y$monthStr$dayStr"] = calendar
                        }
                    }
                    // The map is cached only when data is non-null, so a null response leaves the
                    // month uncached and the next call requests it again.
                    monthCheckCache["$y$m"] = monthMap
                    monthCheckLiveData.value = monthMap
                }
            })
        } else {
            monthCheckLiveData.value = monthCheckCache["$y$m"]
        }
    }

    //查询当天是否已经签到，如果没有签到就返回空
    fun getTodayCheck() {
        MyConst.clearCoinCache()
        launchApiCall({
            repository.getTodayCheck()
        }, { resp ->
            resp.data?.apply {
                // todayCheck and its LiveData are set only inside the callback given to
                // MyConst.fetchCoin, after the coin cache was cleared above.
                MyConst.fetchCoin {
                    todayCheck = this
                    todayCheckLiveData.value = this
                }
            }
        }, showLoading = true)
    }

    //签到后上报数据
    fun onReportAdClickData(data: Map<String, Any>, coin: Int) {
        LogUtil.d("onReportAdClickData====开始上传广告数据222")
        coinMessageLiveData.value = ""
        launchApiCall({
            val clickData = AdClickData()
            clickData.adpid = "checkday"
            clickData.coin = coin
            clickData.clickData = JSONUtil.objectToJson(data)
            repository.reportAdClick(clickData)
        }, {
            // The message shows the coin count returned in the response, not the coin argument
            // that was sent.
            coinMessageLiveData.value = "恭喜您获得${it.data?.coin}金币"
        })
    }


}
