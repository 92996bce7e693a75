/*
 * Loads the ad-goods home data and paged topic goods into LiveData, and reports goods clicks, all
 * through the inherited launchApiCall. Topic paging keeps the inherited page and a private hasMore
 * flag matched to the last response; loadMore reads both and refresh resets them.
 */
package com.bralalor.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bralalor.repository.AdsGoodsRepository
import com.my365.http.Page
import com.my365.http.bean.AdsGoods
import com.my365.http.bean.AdsGoodsIndexResponse
import com.my365.http.bean.GoodsClickBody

/**
 * 广告商品首页ViewModel
 */
class AdsGoodsIndexViewModel(application: Application) : LogsBaseViewModel<AdsGoodsRepository>(application) {

    /**
     * 广告商品首页数据
     */
    val adsGoodsIndex = MutableLiveData<AdsGoodsIndexResponse>()

    /**
     * 专题商品数据（分页）
     */
    val topicGoods  = MutableLiveData<Page<List<AdsGoods>>>()

    /**
     * 是否还有更多
     */
    private var hasMore = true


    /**
     * 点击商品
     * @param goodsId Long 商品ID
     */
    fun adsGoodsClick(goodsId : Long){
        // Fire-and-forget: the success callback is empty, so the click result is ignored.
        launchApiCall(
            { repository.adsGoodsClick(GoodsClickBody().apply { goods_id = goodsId }) },
            { }
        )
    }

    /**
     * 加载广告商品首页数据
     */
    fun loadAdsGoodsIndex() {
        // A response without data leaves adsGoodsIndex unchanged.
        launchApiCall(
            { repository.getAdsGoodsIndex() },
            { response ->
                response.data?.let { adsGoodsIndex.value = it }
            },
            showLoading = true)
    }

    /**
     * 加载专题商品数据（分页）
     * @param page Int 页码
     */
    fun loadTopicGoods(page: Int) {
        // The first two arguments are fixed, and the loading indicator shows only for page 1.
        launchApiCall(
            { repository.getAdsTopicGoods(1, 20, page) },
            { response ->
                this.page = response.data?.current_page ?: page
                // For example, current_page 2 of last_page 5 keeps hasMore true, while 5 of 5
                // stops further loadMore calls.
                response.data?.let { data ->
                    hasMore = data.current_page < data.last_page
                    topicGoods.value = data
                }
            },
            showLoading = page == 1)
    }

    override fun loadMore() {
        // The next page comes from page, which was last set from the server's current_page.
        if (hasMore) loadTopicGoods(page + 1)
    }

    override fun refresh() {
        hasMore = true
        // Paging state is cleared before the index and page 1 are requested again.
        this.page = 0
        loadAdsGoodsIndex()
        loadTopicGoods(1)
    }
}
