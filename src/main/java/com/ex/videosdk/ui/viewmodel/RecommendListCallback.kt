/*
 * Publishes a recommend-list response to liveDataRecommendList as a ListResult. On a refresh that
 * has items, it first selects the first video in the app view model.
 */
package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.base.ViewModelAccessor
import app.retrofit.ListResult

class RecommendListCallback(
    private val isRefresh: Boolean,
    private val viewModel: HomeVideoViewModel
) : (com.ex.videosdk.bean.RecommendListBean) -> Unit {
    override fun invoke(response: com.ex.videosdk.bean.RecommendListBean) {
        if (response.list.isNotEmpty() && isRefresh) {
            ViewModelAccessor.getAppViewModel().selectRecommendVideoDetail.value = response.list[0]
        }
        // A non-empty load-more sets the fifth argument true and the fourth and sixth false, while
        // an empty refresh sets the fourth and sixth true.
        viewModel.liveDataRecommendList.value =
            ListResult(true, "", isRefresh, response.list.isEmpty(),
                response.list.isNotEmpty() && !isRefresh,
                response.list.isEmpty() && isRefresh, response.list)
    }
}
