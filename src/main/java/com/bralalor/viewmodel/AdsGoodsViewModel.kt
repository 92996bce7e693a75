/*
 * Loads advertised goods data for a screen: channel categories, paged goods for a channel and
 * category, topics, and paged goods per topic, each posted to its own LiveData. Every request goes
 * through the inherited launchApiCall with a repository call and a result callback. Both paged
 * flows read and update the same inherited current-page value, so switching between them carries
 * the page number over. setChannelAndCategory should run before loadAdsGoods, which otherwise
 * sends zero for both ids.
 */
package com.bralalor.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.bralalor.repository.AdsGoodsRepository
import com.bralalor.ui.AdsGoodsActivity
import com.my365.http.ApiResponse
import com.my365.http.Page
import com.my365.http.bean.AdsGoods
import com.my365.http.bean.AdsGoodsCategory
import com.my365.http.bean.AdsTopic
import com.my365.http.bean.GoodsClickBody

class AdsGoodsViewModel(application: Application) : LogsBaseViewModel<AdsGoodsRepository>(application) {

    private var channelId = 0
    private var categoryId = 0

    val categoryList = MutableLiveData<List<AdsGoodsCategory>>()
    val goodsPage = MutableLiveData<Page<List<AdsGoods>>>()
    val topicList = MutableLiveData<List<AdsTopic>>()
    val topicGoodsPage = MutableLiveData<Page<List<AdsGoods>>>()

    fun setChannelAndCategory(channel: Int, category: Int) {
        channelId = channel
        categoryId = category
    }

    fun loadAdsGoodsCategory(channel: Int) {
        launchApiCall({ repository.getAdsGoodsCategory(channel) }, { response ->
            response.data?.takeIf { it.isNotEmpty() }?.let {
                categoryList.value = it
            }
        }, showToast = true)
    }

    fun reloadAdsGoods() {
        loadAdsGoods(1)
    }

    fun loadNextAdsGoods() {
        loadAdsGoods(currentPage() + 1)
    }

    /**
     * Asks for 20 goods per page. The page recorded is the one the server reports, or the
     * requested page when data is null.
     */
    fun loadAdsGoods(page: Int) {
        launchApiCall({ repository.getAdsGoods(channelId, categoryId, 20, page, AdsGoodsActivity.goodsFilter()) }, { response ->
            updateCurrentPage(response.data?.current_page ?: page)
            response.data?.let { goodsPage.value = it }
        }, showToast = true)
    }

    fun adsGoodsClick(goodsId: Long) {
        // The click is only reported; the response is ignored
        launchApiCall({ repository.adsGoodsClick(GoodsClickBody().apply { goods_id = goodsId }) }, {})
    }

    fun loadAdsTopics() {
        launchApiCall({ repository.getAdsTopics() }, {
            it.data?.let { list -> topicList.value = list }
        }, showToast = true)
    }

    fun loadAdsTopicGoods(topicId: Int, page: Int) {
        launchApiCall({ repository.getAdsTopicGoods(topicId, 20, page) }, {
            updateCurrentPage(it.data?.current_page ?: page)
            it.data?.let { list -> topicGoodsPage.value = list }
        }, showToast = true)
    }

    private var loadingMoreTopicGoods = false

    fun loadMoreAdsTopicGoods(topicId: Int) {
        // One page at a time (the screen asks on every scroll event at the bottom), and none past the last page.
        val last = topicGoodsPage.value
        // Example: current_page 3 with last_page 3 stops here. Before any topic page has loaded,
        // only the in-flight flag is checked.
        if (loadingMoreTopicGoods || (last != null && last.current_page >= last.last_page)) return
        loadingMoreTopicGoods = true
        val page = currentPage() + 1
        // The flag is cleared in all three callbacks, so a failed request does not block later
        // loads.
        launchApiCall({ repository.getAdsTopicGoods(topicId, 20, page) }, {
            loadingMoreTopicGoods = false
            updateCurrentPage(it.data?.current_page ?: page)
            it.data?.let { list -> topicGoodsPage.value = list }
        }, { loadingMoreTopicGoods = false }, { loadingMoreTopicGoods = false }, showToast = true)
    }
}
