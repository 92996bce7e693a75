/*
 * Wraps the SDK's backend calls so callers get results through callbacks or lambdas. Each method
 * builds a parameter map, from createParams, createListParams or by hand with the token from
 * getAppViewModel(). It serializes the map with toJson and hands the service call to requestApi
 * along with success and error handlers. Every call passes autoIfLoading = false except
 * motivationCreateLastEpisodeTask. The config call also writes into the shared app view model, and
 * the ecpm update and task check retry themselves through loadingDelay(500) while a maxRepeat
 * counter stays above zero.
 */
package com.ex.videosdk.ui.viewmodel

import network.ApiServiceProvider as ApiClient
import com.ex.videosdk.base.getAppViewModel
import com.ex.videosdk.base.viewmodel.BaseViewModel
import com.ex.videosdk.bean.BaseListBean
import com.ex.videosdk.bean.PageListBean
import com.ex.videosdk.bean.SDKConfig
import com.ex.videosdk.bean.UserInfoBean
import com.ex.videosdk.bean.VideoHistoryListItemBean
import com.ex.videosdk.bean.VideoUnlockListItemBean
import com.ex.videosdk.bean.motivation.CheckTaskBean
import com.ex.videosdk.bean.motivation.CreateTaskBean
import com.ex.videosdk.bean.order.CheckBean
import com.ex.videosdk.bean.order.CreateBean
import com.ex.videosdk.bean.order.GoodsListBean
import com.ex.videosdk.bean.order.OrderListItemBean
import com.ex.videosdk.ext.requestApi
import com.ex.videosdk.ext.util.loadingDelay
import com.ex.videosdk.service.listener.OnApiCallbackListener
import com.zjch.common.network.base.AppException

/**
 * API ViewModel
 */
class ApiViewModel : BaseViewModel() {

    /**
     * 获取SDK配置
     */
    fun getSDKConfig(callback: OnApiCallbackListener<SDKConfig>) {
        val param = createParams()
        requestApi({ ApiClient.apiService().getSystemConfig(toJson(param)) }, {
            // The config is stored and initConfig runs before callback.onSuccess, so a listener
            // that reads the app view model inside onSuccess already sees the new config.
            getAppViewModel().config.setValue(it)
            getAppViewModel().initConfig(it)
            callback.onSuccess(it)
        }, {
            callback.onError(it)
        }, autoIfLoading = false)
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo(callback: OnApiCallbackListener<UserInfoBean>) {
        val param = createParams()
        requestApi({ ApiClient.apiService().getUserInfo(toJson(param)) }, {
            callback.onSuccess(it)
        }, {
            callback.onError(it)
        }, autoIfLoading = false)
    }

    /**
     * 获取收藏列表
     */
    fun getFavoriteList(
        page: Int,
        callback: OnApiCallbackListener<PageListBean<BaseListBean.BaseVideoBean>>
    ) {
        val param = createListParams(page)
        requestApi({ ApiClient.apiService().getFavoriteList(toJson(param)) }, {
            // The response is copied field by field (page, page_size, pages, total, list) into a
            // new PageListBean. The other list calls pass their response straight through.
            callback.onSuccess(PageListBean(it.page, it.page_size, it.pages, it.total, it.list))
        }, {
            callback.onError(it)
        }, autoIfLoading = false)
    }

    /**
     * 获取观看记录列表
     */
    fun getVideoHistoryList(
        page: Int,
        callback: OnApiCallbackListener<PageListBean<VideoHistoryListItemBean>>
    ) {
        val param = createListParams(page)
        requestApi({ ApiClient.apiService().getVideoHistoryList(toJson(param)) }, {
            callback.onSuccess(it)
        }, {
            callback.onError(it)
        }, autoIfLoading = false)
    }

    /**
     * 获取解锁视频列表
     */
    fun getVideoUnlockList(
        page: Int,
        callback: OnApiCallbackListener<PageListBean<VideoUnlockListItemBean>>
    ) {
        val param = createListParams(page)
        requestApi({ ApiClient.apiService().getUnlockList(toJson(param)) }, {
            callback.onSuccess(it)
        }, {
            callback.onError(it)
        }, autoIfLoading = false)
    }

    /**
     * 获取商品列表
     */
    fun getAppGoodsList(
        callback: OnApiCallbackListener<List<GoodsListBean>>
    ) {
        val param = createParams()
        requestApi({ ApiClient.apiService().getGoodsList(toJson(param)) }, {
            callback.onSuccess(it)
        }, {
            callback.onError(it)
        }, autoIfLoading = false)
    }

    /**
     * 创建订单
     */
    fun createOrder(
        goodsId: Int,
        callback: OnApiCallbackListener<CreateBean>
    ) {
        val param = createParams()
        // Only goods_id comes from the caller; video_id, episode_no and pay_strategy_id are always
        // sent as 0.
        param["video_id"] = 0
        param["goods_id"] = goodsId
        param["episode_no"] = 0
        param["pay_strategy_id"] = 0

        requestApi({ ApiClient.apiService().createOrder(toJson(param)) }, {
            callback.onSuccess(it)
        }, {
            callback.onError(it)
        }, autoIfLoading = false)
    }

    /**
     * 获取订单列表
     */
    fun getOrderList(
        page: Int,
        callback: OnApiCallbackListener<PageListBean<OrderListItemBean>>
    ) {
        val param = createListParams(page)

        requestApi({ ApiClient.apiService().getOrderList(toJson(param)) }, {
            callback.onSuccess(it)
        }, {
            callback.onError(it)
        }, autoIfLoading = false)
    }

    /**
     * 检测订单
     */
    fun checkOrder(
        orderSn: String,
        callback: OnApiCallbackListener<CheckBean>
    ) {
        val param = createParams()
        // The caller's orderSn is sent under the key order_no.
        param["order_no"] = orderSn

        requestApi({ ApiClient.apiService().checkPayOrder(toJson(param)) }, {
            callback.onSuccess(it)
        }, {
            callback.onError(it)
        }, autoIfLoading = false)
    }

    /**
     * Reports an ad ecpm for a motivation task and retries failed requests; success receives the
     * untyped response and error receives no exception.
     */
    fun updateMotivationEcpm(
        taskId: String,
        ecpm: Int,
        adPlatform: Int,
        maxRepeat: Int,
        success: (data: Any) -> Unit,
        error: () -> Unit,
    ) {
        // The map is built by hand instead of with createParams, and each retry rebuilds it, so
        // the token is read again on every attempt.
        val param = mutableMapOf<String, Any>()
        param["token"] = getAppViewModel().token.value ?: ""
        param["task_id"] = taskId
        param["ecpm"] = ecpm
        param["ad_platform"] = adPlatform

        requestApi(served = {
            ApiClient.apiService().updateEcpm(toJson(param))
        }, success = {
            success(it)
        }, error = {
            if (maxRepeat > 0) {
                // On failure with retries left, it waits through loadingDelay(500) and calls
                // itself with maxRepeat - 1. For example, maxRepeat 2 allows up to three requests
                // before error() runs.
                loadingDelay(500) {
                    updateMotivationEcpm(taskId, ecpm, adPlatform, maxRepeat - 1, success, error)
                }

            } else {
                error()
            }

        }, autoIfLoading = false)
    }

    /**
     * Creates a last-episode motivation task for the given video and ad platform, passing the
     * CreateTaskBean through unchanged.
     */
    fun motivationCreateLastEpisodeTask(
        videoId: Int,
        adPlatform: Int,
        success: (data: CreateTaskBean) -> Unit,
        error: (error: AppException) -> Unit,
    ) {
        val param = mutableMapOf<String, Any>()
        param["token"] = getAppViewModel().token.value ?: ""
        param["video_id"] = videoId
        param["ad_platform"] = adPlatform


        // This is the only call here that sets autoIfLoading = true.
        requestApi(served = {
            ApiClient.apiService().createLastEpisodeTask(toJson(param))
        }, autoIfLoading = true, success = {
            success(it)
        }, error = {
            error(it)
        })
    }

    /**
     * Polls a motivation task until its state is no longer 0 or the retry budget runs out.
     */
    fun motivationCheckTask(
        taskId: String,
        ecpm: Int,
        maxRepeat: Int,
        success: (data: CheckTaskBean) -> Unit,
        error: (error: AppException) -> Unit,
    ) {
        val param = mutableMapOf<String, Any>()
        param["token"] = getAppViewModel().token.value ?: ""
        param["task_id"] = taskId
        param["ecpm"] = ecpm

        requestApi(served = {
            ApiClient.apiService().checkMotivationTask(toJson(param))
        }, success = {
            if (it.state == 0) {
                // 未准备好，可以继续请求任务状态
                if (maxRepeat > 0) {
                    loadingDelay(500) {
                        motivationCheckTask(taskId, ecpm, maxRepeat - 1, success, error)
                    }
                } else {
                    success(it)
                }
            } else {
                success(it)
            }

        }, error = {
            // 结果是错误，如果请求错误，可以继续请求任务状态
            if (maxRepeat > 0) {
                // Request errors and not-ready results draw on the same maxRepeat budget. For
                // example, maxRepeat 3 allows at most four requests in total.
                loadingDelay(500) {
                    motivationCheckTask(taskId, ecpm, maxRepeat - 1, success, error)
                }
            } else {
                // Only the last AppException reaches error; earlier failures are dropped by the
                // retries.
                error(it)
            }
        }, autoIfLoading = false)
    }
}
