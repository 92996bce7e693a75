/*
 * Loads per-day ad counts for the "fan" and "sleep" categories from the repository and publishes
 * each list to its own LiveData. Each fetch runs inside the MyConst.checkLogin block, and it sets
 * the category's loaded flag only when the result arrives. Reporting an ad click builds an
 * AdClickData from the JSON-serialized map, sends it, posts a reward message, then refetches the
 * counts for the matching category.
 */
package com.bralalor.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.bralalor.conts.MyConst
import com.bralalor.repository.FanRepository
import com.my365.base.BaseAndroidViewModel
import com.my365.http.bean.AdClickData
import com.my365.http.bean.AdsDayEvent
import com.my365.util.JSONUtil

/**
 * 风扇/助眠界面 ViewModel
 */
class FanViewModel(application: Application) : BaseAndroidViewModel<FanRepository>(application) {

    // 是否已加载过
    var fanLoaded = false
    var sleepLoaded = false

    /** 风扇广告次数信息 */
    val fanDayEvents = MutableLiveData<List<AdsDayEvent>?>()

    /** 助眠广告次数信息 */
    val sleepDayEvents = MutableLiveData<List<AdsDayEvent>?>()

    /** 广告点击结果提示 */
    val adMessage = MutableLiveData<String>()

    /** 加载广告次数信息（风扇） */
    fun getFanDayEvent() {
        MyConst.checkLogin {
            launchApiCall({ repository.getDayEvent("fan") }, {
                // A null data yields a null list, which observers receive as-is.
                fanDayEvents.value = it.data?.rows
                fanLoaded = true
            })
        }
    }

    /** 加载广告次数信息（助眠） */
    fun getSleepDayEvent() {
        MyConst.checkLogin {
            launchApiCall({ repository.getDayEvent("sleep") }, {
                sleepDayEvents.value = it.data?.rows
                sleepLoaded = true
            })
        }
    }

    /** 上传广告点击记录 */
    fun onReportAdClickData(data: Map<String, *>, coin: Int, adpid: String) {
        // This clears any previous reward text before the new request starts.
        adMessage.value = ""
        launchApiCall({
            val clickData = AdClickData()
            clickData.adpid = adpid
            clickData.coin = coin
            clickData.clickData = JSONUtil.objectToJson(data)
            repository.reportAdClick(clickData)
        }, {
            adMessage.value = "恭喜您获得${it.data?.coin.toString()}金币"
            // 重新加载广告次数信息
            if (adpid == "fan") {
                getFanDayEvent()
            } else if (adpid == "sleep") {
                getSleepDayEvent()
            }
        })
    }

    /** 重新加载数据 */
    fun reload() {
        // The flags are cleared first, so they stay false until each new response arrives.
        fanLoaded = false
        sleepLoaded = false
        getFanDayEvent()
        getSleepDayEvent()
    }

}
