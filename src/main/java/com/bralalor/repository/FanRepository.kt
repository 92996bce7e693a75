/*
 * Ad-event endpoints, each run inside the apiCall helper rather than called directly like this
 * package's top-level functions.
 */
package com.bralalor.repository

import com.my365.base.BaseRepository
import com.my365.http.ApiResponse
import com.my365.http.bean.AdClickData
import com.my365.http.bean.AdsEventDayResponse
import com.my365.http.bean.OneAdCoin

// FanRepository 通过 apiCall 封装广告事件相关的接口调用。
class FanRepository : BaseRepository() {

    // 拉取指定事件的当日广告事件数据。
    suspend fun getDayEvent(event: String): ApiResponse<AdsEventDayResponse> = apiCall {
        // The event string goes to the service unchanged.
        apiService.getDayEvent(event)
    }

    // 向服务端上报广告点击事件。
    suspend fun reportAdClick(body: AdClickData): ApiResponse<OneAdCoin> = apiCall {
        // Inside this class, this member shadows the package's top-level reportAdClick.
        apiService.reportAdClick(body)
    }
}
