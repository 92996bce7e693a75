/*
 * Backs the home, search, episode, favorites and unlock screens: each request method builds a
 * parameter map, serializes it with toJson and runs the API call through launch with a success
 * handler and an error handler. Paged list fetches share one page counter: a refresh resets it to
 * 1 and any other call advances it, so paging one list type moves the counter for all of them.
 * Results are published to LiveData fields as ListResult values, or handed to caller lambdas for
 * the goods, order and motivation flows. The episode builders read videoNoAdvList, so callers fill
 * that list before calling getVideoNoList or getVideoPageList. Order checks retry themselves
 * through nested callback classes, each round with one fewer repeat left.
 */
package com.ex.videosdk.ui.viewmodel

import android.os.Build
import com.ex.videosdk.ext.util.loadingDelay
import androidx.lifecycle.MutableLiveData
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.base.appViewModel
import com.ex.videosdk.base.viewmodel.BaseViewModel
import com.ex.videosdk.bean.EpisodeTypeBean
import com.ex.videosdk.bean.SDKConfig
import com.ex.videosdk.bean.TokenBean
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.bean.BaseListBean
import com.ex.videosdk.bean.TvDetaiListlBean
import com.ex.videosdk.bean.TvListBean
import com.ex.videosdk.bean.video.VideoListBean
import com.ex.videosdk.bean.motivation.CheckTaskBean
import com.ex.videosdk.bean.motivation.CreateTaskBean
import com.ex.videosdk.bean.order.CheckBean
import com.ex.videosdk.bean.order.CreateBean
import com.ex.videosdk.bean.order.CreatePayBean
import com.ex.videosdk.bean.order.GoodsListBean
import com.ex.videosdk.ext.launch
import com.ex.videosdk.service.listener.OnApiCallbackListener
import com.zjch.common.livedata.EventLiveData
import com.zjch.common.network.base.AppException
import network.ApiServiceProvider
import app.retrofit.ListResult

class HomeVideoViewModel : BaseViewModel() {
    /**
     * A custom getter, so every use calls getApiService again instead of keeping one instance.
     */
    private val api get() = ApiServiceProvider.getApiService()

    /**
     * Each list LiveData gets a ListResult with the data when its fetch succeeds, or a failure
     * result with an empty list when it fails.
     */
    val liveDataTvList = MutableLiveData<ListResult<TvListBean.Video>>()
    val liveSearchVideoList = MutableLiveData<ListResult<VideoListBean>>()
    val liveDataChasingList = MutableLiveData<ListResult<BaseListBean.BaseVideoBean>>()
    val liveDataTvDetailList = MutableLiveData<ListResult<TvDetaiListlBean.DetailList>>()
    val liveDataRecommendList = MutableLiveData<ListResult<VideoDetailBean>>()
    val liveDataVideoDetailList = MutableLiveData<ListResult<VideoDetailBean>>()
    val liveDataVideoDetail = MutableLiveData<VideoDetailBean>()
    /**
     * setVideoSetFavorites sets likeVideoId and likeEpisodeNo before it starts its request, and
     * passes this model to the result callback.
     */
    var likeVideoId = 0
    var likeEpisodeNo = ""
    val liveDataSetLikeChangeEvent = MutableLiveData<Int>()
    val liveDataSetCollectChangeEvent: EventLiveData<Int> = EventLiveData()
    var isClickDialogToNo = false
    var tvDetailListTitle = ""
    /**
     * Any value other than 0 makes checkEpisodeLocalIsUnLock report every episode as unlocked.
     */
    var userType = 0
    var isLike = false
    var advCounter = 0
    /**
     * Seeded in init and then left to callers to change.
     */
    var detailVideoRate = 0F
    /**
     * The source list for both episode builders; its order sets each episode's position and page.
     */
    val videoNoAdvList = mutableListOf<VideoDetailBean>()
    /**
     * Recomputed by getVideoNoList as the number of episodes still locked after the local unlock
     * check; it keeps its old value when videoNoAdvList is empty.
     */
    var unLockNum = 0
    val videoDetailRateClick = EventLiveData<String>()
    val videoDetailViewAllClick = EventLiveData<String>()
    /**
     * getVideoNoList clears and refills this same instance and returns it, so a caller holding the
     * list sees it change on the next call.
     */
    var episodeNoList = mutableListOf<EpisodeTypeBean>()

    /**
     * Uses default_play_rate from the loaded config, or the SDK default when the config is not
     * loaded yet or has no rate.
     */
    init {
        detailVideoRate =
            appViewModel.config.value?.default_play_rate ?: (BCVideoSDK.instance.mDetailVideoDefaultRate)
    }

    /**
     * 剧集播放页面集合
     */
    fun getVideoNoList(): MutableList<EpisodeTypeBean> {
        // Cleared first so repeated calls do not pile up entries; the list stays empty when there
        // is nothing to copy.
        episodeNoList.clear()
        if (videoNoAdvList.isNotEmpty()) {
            // The count is reset only when there are episodes to scan.
            unLockNum = 0
            var pageIndex = 1
            videoNoAdvList.forEachIndexed { position, bean ->
                var isLock = bean.is_lock
                if (bean.is_lock == 1) {
                    // A local unlock clears the flag for display. Otherwise the episode still
                    // counts toward unLockNum.
                    if (checkEpisodeLocalIsUnLock(bean.video_id, bean.episode_no)) {
                        isLock = 0
                    } else {
                        unLockNum++
                    }
                }
                // Position 0 is tested before the page branch. pageIndex starts at 1, so the first
                // page match is position 30.
                when (position) {
                    0 -> {
                        // The first episode opens page 1, since position + 1 is 1 here.
                        episodeNoList.add(
                            EpisodeTypeBean(
                                bean.episode_no,
                                position + 1,
                                bean.viewPagerPosition,
                                isLock = isLock
                            )
                        )
                    }

                    // Episodes are grouped in pages of 30, and this branch fires on the 0-based
                    // positions 30, 60, 90 and so on (episodes 31, 61, 91). pageIndex only grows
                    // when a branch matches, so the positions must be visited in order. Each match
                    // labels its bean with the page number that follows the increment, e.g.
                    // position 30 gets page 2.
                    30 * pageIndex -> {
                        pageIndex++
                        episodeNoList.add(
                            EpisodeTypeBean(
                                bean.episode_no,
                                pageIndex,
                                bean.viewPagerPosition,
                                isLock = isLock
                            )
                        )
                    }

                    else -> {
                        // Episodes that do not open a page pass no page number and take
                        // EpisodeTypeBean's default.
                        episodeNoList.add(
                            EpisodeTypeBean(
                                bean.episode_no,
                                vpPosition = bean.viewPagerPosition,
                                isLock = isLock
                            )
                        )
                    }
                }

            }
        }

        return episodeNoList
    }

    /**
     * For userType 0, an episode counts as unlocked when unlockedVideoMap has an entry for the
     * video holding the episode's key or the "-1" key. Any other userType makes every episode
     * count as unlocked.
     */
    fun checkEpisodeLocalIsUnLock(videoId: Int, episodeNo: String): Boolean {
        if (userType == 0) {
            // The !! depends on the containsKey just checked; a null value stored under the video
            // id would still throw.
            if (appViewModel.unlockedVideoMap.containsKey(videoId)
                && appViewModel.unlockedVideoMap[videoId]!!.containsKey(episodeNo)
            ) return true
            // A "-1" key under the video matches any episodeNo, so one entry covers every episode
            // of that video.
            if (appViewModel.unlockedVideoMap.containsKey(videoId)
                && appViewModel.unlockedVideoMap[videoId]!!.containsKey("-1")
            ) return true
            return false
        }
        return true

    }

    /**
     * 剧集列表页面集合
     */
    fun getVideoPageList(): MutableList<EpisodeTypeBean> {
        // Builds range labels in blocks of 30. For example, 65 episodes give pageCount 2, plus 1
        // for the remainder of 5, so the labels are "1-30" (selected), "31-60" and "61-65".
        val episodePageList = mutableListOf<EpisodeTypeBean>()
        val lastPageSize = 30
        var pageCount = videoNoAdvList.size / lastPageSize
        val surplus = videoNoAdvList.size % lastPageSize
        // A partial block adds one page. With exactly 60 episodes the surplus is 0 and there are
        // two full pages.
        if (surplus > 0) {
            pageCount++
        }
        // An empty videoNoAdvList gives pageCount 0 and an empty result.
        if (pageCount > 0) {
            var lastPageNo = 0
            for (i in 1..pageCount) {
                // The first page is always the selected one, and its upper bound is capped at the
                // list size. With 12 episodes it reads "1-12".
                if (i == 1) {//第一页
                    val pageNo = "1-${
                        if (videoNoAdvList.size >= lastPageSize) lastPageSize else videoNoAdvList.size
                    }"
                    episodePageList.add(EpisodeTypeBean(pageNo, i, isSelect = true))
                } else if (i == pageCount && surplus > 0) {//最后一页
                    val pageNo = "${lastPageNo + 1}-${lastPageSize * (i - 1) + surplus}"
                    episodePageList.add(EpisodeTypeBean(pageNo, i))
                } else {
                    val pageNo = "${lastPageNo + 1}-${lastPageSize * i}"
                    episodePageList.add(EpisodeTypeBean(pageNo, i))
                }
                // Sets the start of the next label; after page 2 the next range begins at 61.
                lastPageNo = i * 30
            }
        }
        return episodePageList
    }

    /**
     * 视频广告位埋点
     */
    fun postAdExposure(
        mediumId: String, placementId: String, videoId: String, eCpm: String, pages: String, position: String
    ) {
        // Starts from the list parameters and then writes "page" with the caller's pages string,
        // which replaces any value already under that key.
        val createParams = createListParams(page)
        createParams["medium_id"] = mediumId
        createParams["placement_id"] = placementId
        createParams["page"] = pages
        createParams["position"] = position
        // video_id is sent only when one is given.
        if (videoId.isNotEmpty()) createParams["video_id"] = videoId
        createParams["ecpm"] = eCpm
        // Fire-and-forget: the result goes to IgnoreAnyCallback and the error handler does
        // nothing.
        launch({
            api.reportAdExposure(toJson(createParams))
        }, IgnoreAnyCallback,
            { })
    }

    /**
     * 获取电视剧集列表
     * @param menuId 电视剧集列表id
     */
    fun getTvDetailList(isRefresh: Boolean, menuId: Int) {
        // The counter moves before the request is sent, whatever the outcome of the request.
        page = if (isRefresh) 1 else page + 1
        val map = createListParams(page)
        map["menu_id"] = menuId.toString()
        launch({
            api.getTvMenuDetail(toJson(map))
        }, { result ->
            tvDetailListTitle = result.nemu_name
            // The positional flags after isRefresh are: the list is empty, the list is non-empty
            // on a load-more, and the list is empty on a refresh.
            liveDataTvDetailList.value =
                ListResult(
                    true,
                    errMessage = "",
                    isRefresh,
                    result.list.isNullOrEmpty(),
                    !result.list.isNullOrEmpty() && !isRefresh,
                    result.list.isNullOrEmpty() && isRefresh,
                    result.list.toMutableList()
                )
        }, {
            // On failure the isRefresh state is kept and an empty list is posted, so observers can
            // tell a failed refresh from a failed load-more.
            liveDataTvDetailList.value =
                ListResult(
                    false,
                    errMessage = "",
                    isRefresh = isRefresh,
                    listData = mutableListOf()
                )
        }, showErrorToast = true)
    }

    /**
     * 获取视频详情
     * @param videoId 视频id
     */
    fun getVideoDetail(videoId: String) {
        // Not paged, but it still builds on the list parameters for the current page value.
        val map = createListParams(page)
        map["video_id"] = videoId
        launch({
            api.getVideoDetail(toJson(map))
        }, { result ->
            liveDataVideoDetail.value = result
        }, IgnoreErrorCallback, showErrorToast = true)
    }

    /**
     * 获取视频播放记录
     * @param videoId 视频id
     * @param videoMaterialId 素材id
     */
    fun getVideoPlayRecord(videoId: String, episodeNo: String, videoMaterialId: Int?) {
        val map = createListParams(page)
        map["video_id"] = videoId
        // A positive material id sends that id and a fixed integer episode_no of 1, and episodeNo
        // is not used. Otherwise the string episodeNo is sent.
        if (videoMaterialId != null && videoMaterialId > 0) {
            map["video_material_id"] = videoMaterialId
            map["episode_no"] = 1
        } else {
            map["episode_no"] = episodeNo
        }
        launch({
            // The response is discarded and AppException errors are ignored; only the request
            // itself matters.
            api.reportPlayRecord(toJson(map))
        }, DiscardResultCallback, IgnoreAppExceptionErrorCallback, showErrorToast = true)
    }

    /**
     * 获取视频详情列表
     * @param videoId 视频id
     */
    fun getVideoDetailList(isRefresh: Boolean, videoId: Int) {
        // The episode endpoint returns the list directly, so the flags below test result itself
        // and not result.list.
        page = if (isRefresh) 1 else page + 1
        val map = createListParams(page)
        map["video_id"] = videoId.toString()
        launch({
            api.getEpisodeList(toJson(map))
        }, { result ->
            liveDataVideoDetailList.value =
                ListResult(
                    true,
                    errMessage = "",
                    isRefresh,
                    result.isNullOrEmpty(),
                    !result.isNullOrEmpty() && !isRefresh,
                    result.isNullOrEmpty() && isRefresh,
                    result.toMutableList()
                )
        }, {
            liveDataVideoDetailList.value =
                ListResult(
                    false,
                    errMessage = "",
                    isRefresh = isRefresh,
                    listData = mutableListOf()
                )
        }, showErrorToast = true)
    }

    /**
     * 获取电视剧列表
     */
    fun getTvList(isRefresh: Boolean) {
        // Same refresh and load-more handling as the other paged lists, with no extra parameters.
        page = if (isRefresh) 1 else page + 1
        launch({
            api.getTvMenuList(toJson(createListParams(page)))
        }, { result ->
            liveDataTvList.value =
                ListResult(
                    true,
                    errMessage = "",
                    isRefresh,
                    result.list.isNullOrEmpty(),
                    !result.list.isNullOrEmpty() && !isRefresh,
                    result.list.isNullOrEmpty() && isRefresh,
                    result.list.toMutableList()
                )
        }, {
            liveDataTvList.value =
                ListResult(
                    false,
                    errMessage = "",
                    isRefresh = isRefresh,
                    listData = mutableListOf()
                )
        }, showErrorToast = true)
    }

    /**
     * 按标题搜索视频列表
     */
    fun getVideoList(isRefresh: Boolean, videoTitle: String) {
        // Unlike the other lists, the fifth flag is always false and result.list is passed without
        // making a copy.
        page = if (isRefresh) 1 else page + 1
        val createParams = createListParams(page)
        createParams["video_title"] = videoTitle
        launch({
            api.getVideoList(toJson(createParams))
        }, { result ->
            liveSearchVideoList.value =
                ListResult(
                    true,
                    errMessage = "",
                    isRefresh,
                    result.list.isNullOrEmpty(),
                    false,
                    result.list.isNullOrEmpty() && isRefresh,
                    result.list
                )
        }, {
            liveSearchVideoList.value =
                ListResult(
                    false,
                    errMessage = "",
                    isRefresh = isRefresh,
                    listData = mutableListOf()
                )
        }, showErrorToast = true)
    }

    /** 获取商品列表 */
    fun getGoodsList(
        videoId: Int,
        episodeNo: String,
        success: (List<GoodsListBean>) -> Unit,
        error: () -> Unit
    ) {
        // Built by hand instead of from the list parameters. A missing token is sent as an empty
        // string.
        val createParams = linkedMapOf<String, Any>()
        createParams["token"] = appViewModel.token.value ?: ""
        createParams["episode_no"] = episodeNo
        createParams["video_id"] = videoId
        launch({
            api.getGoodsList(toJson(createParams))
        }, GoodsListSuccessCallback(success), ErrorRunnerCallback(error), showErrorToast = true)

    }

    /**
     * 追剧列表
     */
    fun getChasingList(isRefresh: Boolean) {
        // The lambda reads the response as it; the flag layout is the same as in getTvList.
        page = if (isRefresh) 1 else page + 1
        launch({
            api.getFavoriteList(toJson(createListParams(page)))
        }, {
            liveDataChasingList.value =
                ListResult(
                    true,
                    errMessage = "",
                    isRefresh,
                    it.list.isNullOrEmpty(),
                    !it.list.isNullOrEmpty() && !isRefresh,
                    it.list.isNullOrEmpty() && isRefresh,
                    it.list
                )
        }, {
            liveDataChasingList.value =
                ListResult(
                    false,
                    errMessage = "",
                    isRefresh = isRefresh,
                    listData = mutableListOf()
                )
        }, showErrorToast = true)
    }

    /**
     * 首页推荐列表
     */
    fun getRecommendList(isRefresh: Boolean) {
        // Success is handled by RecommendListCallback, which receives isRefresh and this model;
        // failure posts an empty failure result here.
        page = if (isRefresh) 1 else page + 1
        launch({
            api.getRecommendVideos(toJson(createListParams(page)))
        }, RecommendListCallback(isRefresh, this), {
            liveDataRecommendList.value =
                ListResult(
                    false,
                    errMessage = "",
                    isRefresh = isRefresh,
                    listData = mutableListOf()
                )
        }, showErrorToast = true)
    }

    fun setVideoSetFavorites(videoId: String, episodeNo: String, actionType: String) {
        // episode_no is sent only when one is given, so an empty episodeNo applies the action to
        // the whole video.
        val map = createListParams(page).apply {
            this["action_type"] = actionType
            this["video_id"] = videoId
            if (episodeNo.isNotEmpty()) {
                this["episode_no"] = episodeNo
            }
        }
        // videoId must be numeric text: toInt throws NumberFormatException before the request is
        // launched.
        likeVideoId = videoId.toInt()
        likeEpisodeNo = episodeNo
        launch({
            api.setFavorites(toJson(map))
        }, SetLikeOrCollectCallback(
            actionType,
            this
        ), SilentAppExceptionCallback, showErrorToast = true)
    }

    /**
     * Uses the plain parameter builder, because this report is not paged.
     */
    fun setMaterialClick(videoMaterialId: Int, playTime: Int) {
        val map = createParams().apply {
            this["video_material_id"] = videoMaterialId
            this["play_time"] = playTime
        }
        launch({
            api.reportMaterialClick(toJson(map))
        }, NoOpObjectCallback, IgnoreAppExceptionCallback, showErrorToast = true)
    }

    /**
     * 请求SDK配置
     */
    fun getSDKConfig(token: String?, callback: OnApiCallbackListener<SDKConfig>? = null) {
        // The token is passed to createParams; the result and errors go to the optional listener
        // through the two wrapper callbacks.
        launch({
            api.getSystemConfig(toJson(createParams(token)))
        }, SdkConfigSuccessCallback(callback), SdkConfigErrorCallback(callback), showErrorToast = true)
    }

    /** 登录SDK */
    fun loginSDK(callback: OnApiCallbackListener<TokenBean>? = null) {
        // Identity values come from the BCVideoSDK instance, and the device fields come from
        // android.os.Build.
        val map = mutableMapOf<String, String>().apply {
            this["app_id"] = BCVideoSDK.instance.appId
            this["package_name"] = BCVideoSDK.instance.packageName
            this["timestamp"] = BCVideoSDK.instance.timesTamp.toString()
            this["sign"] = BCVideoSDK.instance.sign
            this["user_id"] = BCVideoSDK.instance.userId
            this["os"] = "1"
            this["model"] = Build.MODEL
            this["manufacturer"] = Build.MANUFACTURER
            this["product"] = Build.PRODUCT
        }

        launch({
            api.login(toJson(map))
        }, {
            // The token is stored first so getSDKConfig can read it. The config request is then
            // launched without waiting for it, before the caller is notified.
            appViewModel.token.value = it.token
            getSDKConfig(appViewModel.token.value ?: "")
            callback?.onSuccess(it)
        }, TokenErrorCallback(callback), showErrorToast = true)
    }


    /**创建激励视频解锁任务*/
    fun motivationCreateTask(
        videoId: Int,
        episodeNo: String,
        adPlatform: Int,
        success: (CreateTaskBean) -> Unit,
        error: () -> Unit
    ) {
        // The token falls back to an empty string, as in the other token-based requests.
        val createParams = linkedMapOf<String, Any>()
        createParams["token"] = appViewModel.token.value ?: ""
        createParams["video_id"] = videoId
        createParams["episode_no"] = episodeNo
        createParams["ad_platform"] = adPlatform
        launch({
            api.createMotivationTask(toJson(createParams))
        }, CreateTaskCallback(success), ErrorDispatcher(error), showErrorToast = true)
    }

    /**
     * 激励视频激活成功去更新
     */
    fun updateMotivationEcpm(
        taskId: String,
        ecpm: Int,
        adPlatform: Int,
        maxRepeat: Int,
        success: (Any) -> Unit,
        error: () -> Unit
    ) {
        // A failure is handed to MotivationEcpmRetryHandler with every original argument, so the
        // handler has what it needs to send the same update again; no error toast is shown.
        val createParams = linkedMapOf<String, Any>()
        createParams["token"] = appViewModel.token.value ?: ""
        createParams["task_id"] = taskId
        createParams["ecpm"] = ecpm
        createParams["ad_platform"] = adPlatform
        launch({
            api.updateEcpm(toJson(createParams))
        }, ForwardObjectCallback(success), MotivationEcpmRetryHandler(
            maxRepeat = maxRepeat,
            error = error,
            viewModel = this,
            taskId = taskId,
            ecpm = ecpm,
            adPlatform = adPlatform,
            success = success
        ), showErrorToast = false)
    }

    /** 激励视频解锁检验 */
    fun motivationCheckTask(
        taskId: String,
        ecpm: Int,
        maxRepeat: Int,
        success: (CheckTaskBean) -> Unit,
        error: () -> Unit
    ) {
        // Both handlers receive maxRepeat and the original task values, so both a result and a
        // failure can trigger another check; no error toast is shown.
        val createParams = linkedMapOf<String, Any>()
        createParams["token"] = appViewModel.token.value ?: ""
        createParams["task_id"] = taskId
        createParams["ecpm"] = ecpm
        launch({
            api.checkMotivationTask(toJson(createParams))
        }, CheckTaskResultHandler(
            maxRepeat = maxRepeat,
            success = success,
            viewModel = this,
            taskId = taskId,
            ecpm = ecpm,
            error = error
        ), CheckTaskErrorHandler(maxRepeat = maxRepeat, error = error, viewModel = this, taskId = taskId, ecpm = ecpm, success = success), showErrorToast = false)

    }

    /**创建解锁剧集订单*/
    fun payOrderCreate(
        videoId: Int,
        goodsId: Int,
        episodeNo: String,
        payStrategyId: Int,
        success: (CreateBean) -> Unit,
        error: () -> Unit
    ) {
        // A failure reaches the caller only as a bare error() call; the exception is dropped.
        val createParams = linkedMapOf<String, Any>()
        createParams["token"] = appViewModel.token.value ?: ""
        createParams["video_id"] = videoId
        createParams["goods_id"] = goodsId
        createParams["episode_no"] = episodeNo
        createParams["pay_strategy_id"] = payStrategyId
        launch({
            api.createOrder(toJson(createParams))
        }, CreateCallback(success), ErrorSignal(error), showErrorToast = true)
    }

    /** 解锁剧集检验*/
    fun payOrderCheck(
        orderSn: String, maxRepeat: Int = 5,
        success: (CheckBean) -> Unit,
        error: () -> Unit
    ) {
        // Each retry calls this method again with maxRepeat − 1. With the default 5 that makes at
        // most 6 requests: counts 5, 4, 3, 2, 1 and 0.
        val createParams = linkedMapOf<String, Any>()
        createParams["token"] = appViewModel.token.value ?: ""
        createParams["order_no"] = orderSn
        launch({
            api.checkPayOrder(toJson(createParams))
        }, PayCheckCallback(success, maxRepeat, this, orderSn, error),
            PayCheckErrorCallback(maxRepeat, error, this, orderSn, success), showErrorToast = true)
    }

    /**创建支付*/
    fun payOrderCreateByOrderNo(
        orderNo: String,
        payType: Int?,
        success: ((CreatePayBean) -> Unit)?,
        error: ((AppException) -> Unit)?
    ) {
        val createParams = linkedMapOf<String, Any>()
        createParams["token"] = appViewModel.token.value ?: ""
        createParams["order_no"] = orderNo
        // pay_type is left out of the map when payType is null.
        payType?.let { createParams["pay_type"] = it }
        launch({
            api.createPayOrder(toJson(createParams))
        }, CreatePayCallback(success), NullableErrorCallback(error), showErrorToast = true)

    }



    /**
     * Swallows any AppException.
     */
    object IgnoreErrorHandler : (AppException) -> Unit {
        override fun invoke(p1: AppException) {}
    }

    /**
     * Swallows any result.
     */
    object IgnoreAnyCallback : (Any) -> Unit {
        override fun invoke(p1: Any) {}
    }

    /**
     * Swallows any AppException; getVideoDetail uses it as its error handler.
     */
    object IgnoreErrorCallback : (AppException) -> Unit {
        override fun invoke(p1: AppException) {}
    }

    /**
     * Passes the created order straight to the caller's lambda.
     */
    private class CreateCallback(private val success: (CreateBean) -> Unit) :
        (CreateBean) -> Unit {
        override fun invoke(result: CreateBean) {
            success(result)
        }
    }

    /**
     * Calls the caller's error lambda and drops the exception.
     */
    private class ErrorSignal(private val error: () -> Unit) : (AppException) -> Unit {
        override fun invoke(p1: AppException) {
            error()
        }
    }

    /**
     * Tolerates a null success lambda, so the result may go nowhere.
     */
    private class CreatePayCallback(private val success: ((CreatePayBean) -> Unit)?) :
        (CreatePayBean) -> Unit {
        override fun invoke(result: CreatePayBean) {
            success?.invoke(result)
        }
    }

    /**
     * Passes the exception on only when an error lambda was given.
     */
    private class NullableErrorCallback(private val error: ((AppException) -> Unit)?) :
        (AppException) -> Unit {
        override fun invoke(p1: AppException) {
            error?.invoke(p1)
        }
    }

    companion object {
        /**
         * The wait passed to loadingDelay before each order re-check.
         */
        private const val PAY_RECHECK_DELAY = 500L
    }

    // Re-checks the order after a delay while it is unpaid and retries remain
    private class PayCheckCallback(
        private val success: (CheckBean) -> Unit,
        private val maxRepeat: Int,
        private val model: HomeVideoViewModel,
        private val orderSn: String,
        private val error: () -> Unit
    ) : (CheckBean) -> Unit {
        /**
         * Reports success once pay_state is 1. When retries run out, success is still called with
         * the unpaid result, so the caller has to check pay_state. For example, with maxRepeat 0
         * and an unpaid order, success gets that unpaid CheckBean.
         */
        override fun invoke(result: CheckBean) {
            if (result.pay_state == 1) {
                success(result)
            } else if (maxRepeat > 0) {
                loadingDelay(
                    PAY_RECHECK_DELAY,
                    PayCheckRetry(model, orderSn, maxRepeat, success, error)
                )
            } else {
                success(result)
            }
        }
    }

    /**
     * Retries failed checks on the same schedule as unpaid results. Only when maxRepeat has
     * reached 0 does the caller's error lambda run.
     */
    private class PayCheckErrorCallback(
        private val maxRepeat: Int,
        private val error: () -> Unit,
        private val model: HomeVideoViewModel,
        private val orderSn: String,
        private val success: (CheckBean) -> Unit
    ) : (AppException) -> Unit {
        override fun invoke(ex: AppException) {
            if (maxRepeat > 0) {
                loadingDelay(
                    PAY_RECHECK_DELAY,
                    PayCheckErrorRetry(model, orderSn, maxRepeat, success, error)
                )
            } else {
                error()
            }
        }
    }

    /**
     * Passes the created task straight to the caller's lambda.
     */
    private class CreateTaskCallback(private val success: (CreateTaskBean) -> Unit) :
        (CreateTaskBean) -> Unit {
        override fun invoke(result: CreateTaskBean) {
            success(result)
        }
    }

    /**
     * Calls the caller's error lambda and drops the exception.
     */
    private class ErrorDispatcher(private val error: () -> Unit) : (AppException) -> Unit {
        override fun invoke(p1: AppException) {
            error()
        }
    }

    /**
     * Runs after the delay and calls payOrderCheck again with one fewer retry, which builds new
     * callbacks for the next round.
     */
    private class PayCheckRetry(
        private val model: HomeVideoViewModel,
        private val orderSn: String,
        private val maxRepeat: Int,
        private val success: (CheckBean) -> Unit,
        private val error: () -> Unit
    ) : () -> Unit {
        override fun invoke() {
            model.payOrderCheck(
                orderSn,
                maxRepeat - 1,
                success,
                error
            )
        }
    }

    /**
     * Does the same after a failed request; it is kept separate from PayCheckRetry, but the
     * re-check call is identical.
     */
    private class PayCheckErrorRetry(
        private val model: HomeVideoViewModel,
        private val orderSn: String,
        private val maxRepeat: Int,
        private val success: (CheckBean) -> Unit,
        private val error: () -> Unit
    ) : () -> Unit {
        override fun invoke() {
            model.payOrderCheck(
                orderSn,
                maxRepeat - 1,
                success,
                error
            )
        }
    }
}
