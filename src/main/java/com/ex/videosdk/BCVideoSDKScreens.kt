package com.ex.videosdk

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.domain.dto.BCVideoSdkData
import com.ex.videosdk.domain.qce.open.VideoDetailParams
import com.ex.videosdk.service.impl.RewardVideoAdvService
import com.ex.videosdk.service.listener.open.OnRewardVideoAdvListener
import com.ex.videosdk.ui.BCHomeFragment
import com.ex.videosdk.ui.BCHomeVideoActivity
import com.ex.videosdk.ui.activity.TvDetailListActivity
import com.ex.videosdk.ui.activity.VideoDetailListNewActivity
import com.ex.videosdk.ui.fragment.ChasingFragment
import com.ex.videosdk.ui.fragment.RecommendNewFragment
import com.ex.videosdk.ui.fragment.TvListFragment
import com.ex.videosdk.base.BCApplication
import com.ex.videosdk.util.ActivityNavigator
import com.zjch.common.util.toJson
import app.common.Logger

/**
 * The entries of BCVideoSDK that open the module's screens or start its reward ad: kept apart from
 * BCVideoSDK so that the SDK core builds before the screens and the ad engine.
 */
internal var mVideoSdkData = BCVideoSdkData()

/**
 * 获取推荐界面
 */
val BCVideoSDK.recommendFragment: RecommendNewFragment
    get() = RecommendNewFragment.newInstance(1)

/**
 * 获取追剧界面
 */
val BCVideoSDK.chasingFragment: ChasingFragment
    get() = ChasingFragment.newInstance(1)

/**
 * 获取选剧界面
 */
val BCVideoSDK.videoMenuFragment: TvListFragment
    get() = TvListFragment.newInstance(1)

fun BCVideoSDK.getBCHomeFragment(): BCHomeFragment {
    // Each call returns a new home fragment.
    return BCHomeFragment.newInstance()
}

//跳转到详情
fun BCVideoSDK.jumpVideoDetail(fragment: Fragment, videoId: Int, isFromRecommend: Boolean = false) {
    // The id is wrapped in a VideoDetailBean and sent as JSON under the same "VideoId" key
    // that jumpVideoDetailList uses with VideoDetailParams. The receiving activity must
    // therefore accept both JSON shapes.
    val videoDetailBean = VideoDetailBean(videoId = videoId)
    ActivityNavigator.startActivity(
        fragment,
        VideoDetailListNewActivity::class,
        "VideoId" to videoDetailBean.toJson(),
        "isFromRecommend" to isFromRecommend
    )
}

//跳转到详情
fun BCVideoSDK.jumpVideoDetailList(
    fragment: Fragment,
    videoInfo: VideoDetailParams,
    isFromRecommend: Boolean = false
) {
    ActivityNavigator.startActivity(
        fragment, VideoDetailListNewActivity::class,
        "VideoId" to videoInfo.toJson(),
        "isFromRecommend" to isFromRecommend
    )
}

//跳转到详情
fun BCVideoSDK.jumpVideoDetail(activity: FragmentActivity, videoId: Int) {
    val videoDetailBean = VideoDetailBean(videoId = videoId)
    // Unlike the Fragment overload, this one sends no "isFromRecommend" extra, so the activity
    // falls back to its own default.
    ActivityNavigator.startActivity(
        activity,
        VideoDetailListNewActivity::class,
        "VideoId" to videoDetailBean.toJson()
    )
}

//跳转到详情
fun BCVideoSDK.jumpVideoDetailList(activity: FragmentActivity, videoInfo: VideoDetailParams) {
    ActivityNavigator.startActivity(
        activity,
        VideoDetailListNewActivity::class,
        "VideoId" to videoInfo.toJson()
    )
}

//跳转到首页
fun BCVideoSDK.jumpHomeVideoActivity(fragment: Fragment) {
    ActivityNavigator.startActivity(
        fragment, BCHomeVideoActivity::class
    )
}

//跳转到首页
fun BCVideoSDK.jumpHomeVideoActivity(activity: Activity) {
    ActivityNavigator.startActivity(
        activity, BCHomeVideoActivity::class
    )
}

/**
 * 跳转到首页
 * @param activity Activity
 * @param defaultSelectTab Int 默认选中的tab,取值0-2
 */
@Throws(Exception::class)
fun BCVideoSDK.jumpHomeVideoActivity(activity: Activity, defaultSelectTab: Int) {
    // The accepted range is 0 to 2 inclusive. For example, 3 or -1 throws before any activity
    // is started.
    if (defaultSelectTab < 0 || defaultSelectTab > 2) throw Exception("defaultSelectTab 只允许在0-2之间")
    ActivityNavigator.startActivity(
        activity, BCHomeVideoActivity::class,
        "defaultSelectTab" to defaultSelectTab
    )
}

/**
 * 跳转到首页
 * @param fragment Fragment
 * @param defaultSelectTab Int 默认选中的tab,取值0-2
 */
@Throws(Exception::class)
fun BCVideoSDK.jumpHomeVideoActivity(fragment: Fragment, defaultSelectTab: Int) {
    // The same 0 to 2 check as the Activity overload, applied before navigating.
    if (defaultSelectTab < 0 || defaultSelectTab > 2) throw Exception("defaultSelectTab 只允许在0-2之间")
    ActivityNavigator.startActivity(
        fragment, BCHomeVideoActivity::class,
        "defaultSelectTab" to defaultSelectTab
    )
}

//跳转到首页
fun BCVideoSDK.jumpHomeVideoActivity(activity: FragmentActivity) {
    ActivityNavigator.startActivity(
        activity, BCHomeVideoActivity::class
    )
}

/**
 * 跳转到首页
 * @param activity FragmentActivity
 * @param defaultSelectTab Int 默认选中的tab,取值0-2
 */
@Throws(Exception::class)
fun BCVideoSDK.jumpHomeVideoActivity(activity: FragmentActivity, defaultSelectTab: Int) {
    // The same 0 to 2 check, applied before navigating.
    if (defaultSelectTab < 0 || defaultSelectTab > 2) throw Exception("defaultSelectTab 只允许在0-2之间")
    ActivityNavigator.startActivity(
        activity, BCHomeVideoActivity::class,
        "defaultSelectTab" to defaultSelectTab
    )
}

//跳转到电视剧剧集详情
fun BCVideoSDK.jumpTvDetailList(fragment: Fragment, menuId: Int) {
    ActivityNavigator.startActivity(
        fragment, TvDetailListActivity::class,
        "menuId" to menuId
    )
}

//跳转到电视剧剧集详情
fun BCVideoSDK.jumpTvDetailList(activity: FragmentActivity, menuId: Int) {
    ActivityNavigator.startActivity(
        activity, TvDetailListActivity::class,
        "menuId" to menuId
    )
}

//启动激励视频广告
fun BCVideoSDK.startRewardVideo(
    activity: Activity,
    videoId: Int,
    extra: String,
    onRewardVideoAdvListener: OnRewardVideoAdvListener
): Boolean {
    // Returns false without creating the service or touching the listener. A true result only
    // means start was called, not that an ad was shown.
    if (!BCApplication.hasApiViewModel()) {
        Logger.info("api未启用，或application未初始化")
        return false
    }
    // Locking on mVideoSdkData makes concurrent calls create at most one
    // RewardVideoAdvService. The listener is set on every call before start, so each start
    // runs with the listener passed to that call.
    synchronized(mVideoSdkData) {
        if (mVideoSdkData.openRewardVideoAdvService == null) {
            // The service is created only on the first successful call and is reused by every
            // later one.
            mVideoSdkData.openRewardVideoAdvService = RewardVideoAdvService()
        }
        mVideoSdkData.openRewardVideoAdvService.setListener(onRewardVideoAdvListener)
        mVideoSdkData.openRewardVideoAdvService.start(activity, videoId, extra)
    }
    return true
}
