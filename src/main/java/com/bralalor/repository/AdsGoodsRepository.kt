/*
 * Exposes the ads-goods endpoints of the inherited apiService as suspend functions, each running
 * its service call inside the inherited apiCall and returning its ApiResponse.
 */
package com.bralalor.repository

import com.my365.base.BaseRepository
import com.my365.http.ApiResponse
import com.my365.http.Page
import com.my365.http.bean.AdsGoods
import com.my365.http.bean.AdsGoodsCategory
import com.my365.http.bean.AdsGoodsIndexResponse
import com.my365.http.bean.AdsTopic
import com.my365.http.bean.GoodsClickBody

class AdsGoodsRepository : BaseRepository() {

    suspend fun getAdsGoodsIndex(): ApiResponse<AdsGoodsIndexResponse> = apiCall {
        apiService.getAdsGoodsIndex()
    }

    suspend fun getAdsGoodsCategory(channel: Int): ApiResponse<List<AdsGoodsCategory>> = apiCall {
        apiService.getAdsGoodsCategory(channel)
    }

    suspend fun getAdsTopics(): ApiResponse<List<AdsTopic>> = apiCall {
        apiService.getAdsTopics()
    }

    /**
     * Arguments pass through unchanged, with no range checks on limit or page here.
     */
    suspend fun getAdsGoods(
        channel: Int,
        cate_id: Int,
        limit: Int,
        page: Int,
        keyword: String?,
    ): ApiResponse<Page<List<AdsGoods>>> = apiCall {
        // A null keyword is sent as an empty string, so the service never receives null.
        apiService.getAdsGoods(channel, cate_id, limit, page, keyword ?: "")
    }

    suspend fun getAdsTopicGoods(topicId: Int, limit: Int, page: Int): ApiResponse<Page<List<AdsGoods>>> = apiCall {
        apiService.getAdsTopicGoods(topicId, limit, page)
    }

    /**
     * The result is typed Any, so callers get no specific payload shape.
     */
    suspend fun adsGoodsClick(body: GoodsClickBody): ApiResponse<Any> = apiCall {
        apiService.adsGoodsClick(body)
    }
}
