/*
 * Singleton facade that a host app uses to configure the video SDK, register its callbacks and
 * open the SDK's screens. Setters store credentials, flags and listeners in internal fields that
 * the rest of the SDK reads. initApplication passes the Application and ViewModelStore to
 * BCApplication and starts it with the current flags, so setFlags must be called before it. Calls
 * that write to the app view model (height, token, play state, home tab) do nothing when no app
 * view model exists yet. The jump methods put extras on an intent through ActivityNavigator, and
 * startRewardVideo creates one shared ad service under a lock and reuses it.
 */
package com.ex.videosdk

import android.app.Activity
import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.ex.videosdk.base.BCApplication
import com.ex.videosdk.base.getAppViewModel
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.bean.order.PaymentGoodsBean
import com.ex.videosdk.domain.dto.BCVideoSdkConfig
import com.ex.videosdk.domain.dto.BCVideoSdkData
import com.ex.videosdk.domain.qce.open.VideoDetailParams
import com.ex.videosdk.service.impl.RewardVideoAdvService
import com.ex.videosdk.service.listener.open.OnApplicationListener
import com.ex.videosdk.service.listener.open.OnCustomAdvListener
import com.ex.videosdk.service.listener.open.OnHomeLifecycleListener
import com.ex.videosdk.service.listener.open.OnRewardVideoAdvListener
import com.ex.videosdk.service.listener.open.OnVideoCallbackListener
import com.ex.videosdk.service.listener.open.OnVideoDetailListLifecycleListener
import com.ex.videosdk.ui.BCHomeFragment
import com.ex.videosdk.ui.BCHomeVideoActivity
import com.ex.videosdk.ui.PageParamCons
import com.ex.videosdk.ui.activity.TvDetailListActivity
import com.ex.videosdk.ui.activity.VideoDetailListNewActivity
import com.ex.videosdk.ui.fragment.ChasingFragment
import com.ex.videosdk.ui.fragment.RecommendNewFragment
import com.ex.videosdk.ui.fragment.TvListFragment
import com.ex.videosdk.util.ActivityNavigator
import com.zjch.common.util.toJson
import app.config.EnvConfig
import app.common.LanguageManager
import app.common.Logger
import kotlin.LazyThreadSafetyMode

class BCVideoSDK private constructor() {

    companion object {
        /**
         * Created on first access under a lock, so concurrent first callers get the same object.
         * JvmName renames the property getter so that it does not clash with the explicit
         * getInstance() on the JVM.
         */
        @get:JvmName("instanceValue")
        val instance: BCVideoSDK by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { BCVideoSDK() }

        /**
         * Lets Java code call BCVideoSDK.getInstance() as a static method.
         */
        @JvmStatic
        fun getInstance(): BCVideoSDK = instance
    }

    internal var application: Application? = null

    /**
     * These hold whatever the last initVideoSDK call passed. Until then they keep these defaults.
     */
    internal var appId: String = ""
    internal var packageName: String = ""
    internal var sign: String = ""
    internal var timesTamp: Long = 0
    internal var userId: String = ""

    fun getUserId(): String {
        return userId
    }

    /**
     * 切换环境
     */
    fun setEnvType(envType: Int) {
        // Sets a global value in EnvConfig, so it affects any code that reads envType after this
        // call.
        EnvConfig.envType = envType
    }

    /**
     * This is the only overload that records the Application and takes packageName from it. The
     * four-argument overload and logout need this field to be set.
     */
    fun initVideoSDK(
        application: Application,
        appId: String,
        userId: String,
        timesTamp: Long,
        sign: String
    ) {
        this.application = application
        this.appId = appId
        this.packageName = application.packageName
        this.userId = userId
        this.timesTamp = timesTamp
        this.sign = sign
    }

    @Throws(Exception::class)
    fun initVideoSDK(appId: String, userId: String, timesTamp: Long, sign: String) {
        // Checks only this class's application field, not BCApplication.instance. Calling
        // initApplication alone does not satisfy this check.
        if (application == null) {
            throw Exception("请先初始application")
        }
        this.appId = appId
        this.userId = userId
        this.timesTamp = timesTamp
        this.sign = sign
    }


    /**
     * The host supplies the ViewModelProvider that BCApplication.initSdk receives for app-wide
     * view models.
     */
    interface ApplicationListener {
        fun getAppViewModelProvider(): ViewModelProvider
    }

    internal var applicationListener: ApplicationListener? = null

    fun setApplicationListener(listener: ApplicationListener) {
        applicationListener = listener
    }

    //初始化application
    fun initApplication(
        application: android.app.Application,
        viewModelStore: ViewModelStore,
        listener: ApplicationListener
    ) {
        this.applicationListener = listener
        BCApplication.instance = application
        BCApplication.mAppViewModelStore = viewModelStore
        // The listener was just assigned from a non-null parameter, so the !! cannot fail here.
        // mFlags is read at this point, so flags set later do not reach initSdk.
        BCApplication.initSdk(applicationListener!!.getAppViewModelProvider(), mFlags)
    }

    internal var mFlags : Int = 0

    //一些标志参数
   fun setFlags(flags: Int) {
       mFlags = flags
   }

    /**
     * Default playback rate for the detail page, 1.25 until setDetailVideoDefaultRate changes it.
     */
    internal var mDetailVideoDefaultRate = 1.25f
        @JvmName("getLanguage") get

    internal var mAdvStrategy = 1
        @JvmName("getAdvStrategy") get
    internal var mDebug = 0 //是否开启调试模式
    fun setDebug(debug: Int) {
        mDebug = debug
    }

    /**
     * 设置广告策略
     * @param advStrategy Int 广告策略
     */
    fun setAdvStrategy(advStrategy: Int) {
        mAdvStrategy = advStrategy
    }


    /**
     * -1 means "not set". setHomeHeight stores any value but forwards only non-negative heights to
     * the view model.
     */
    internal var mHomeHeight = -1
    internal var mStatusBarHeight = -1


    //初始化语言
    fun setLanguage(language: Int) {
        LanguageManager.getInstance().setLevel(language)
    }

    /**
     * 设置 详情页视频倍速默认值
     */
    fun setDetailVideoDefaultRate(rate: Float) {
        mDetailVideoDefaultRate = rate
    }

    fun setVideoShareImg(img: Int) {
        mVideoSdkConfig.videoShareImg = img
    }

    fun setVideoShareText(text: String) {
        mVideoSdkConfig.videoShareText = text
    }

    //更新高度
    fun setHomeHeight(height: Int) {
        this.mHomeHeight = height
        // Example: setHomeHeight(-1) stores -1 and leaves homeHeadHeight unchanged.
        // setHomeHeight(120) made before the app view model exists is kept only in this field.
        if (height >= 0 && BCApplication.hasAppViewModel())
            getAppViewModel().homeHeadHeight.value = mHomeHeight
    }

    fun setStatusBarHeight(height: Int) {
        this.mStatusBarHeight = height
    }

    /**
     * mVideoSdkData also serves as the lock object in startRewardVideo.
     */
    internal var mVideoSdkConfig = BCVideoSdkConfig()
    internal var mVideoSdkData = BCVideoSdkData()

    //退出登录
    @Throws(Exception::class)
    fun logout() {
        if (application == null) {
            throw Exception("请先初始application")
        }
        // Clearing the token is skipped silently when no app view model exists, even when
        // application is set.
        if (BCApplication.hasAppViewModel()) {
            getAppViewModel().token.value = ""
        }
    }

    fun setPaymentCallback(listener: PaymentListener) {
        paymentListener = listener
    }

    /**
     * The host's handler for payments, stored by setPaymentCallback.
     */
    internal var paymentListener: PaymentListener? = null

    //支付成功校验
    fun paymentSuccessVerify(orderSn: String) {
        // Forwards to paymentCallback if one is assigned; otherwise the call does nothing.
        // paymentCancel behaves the same way.
        this.paymentCallback?.doPaymentSuccess(orderSn)
    }

    fun paymentCancel() {
        this.paymentCallback?.doCancelPayment()
    }


    //开始视频
    fun startVideo() {
        if (BCApplication.hasAppViewModel())
            // Writes 0 to videoIsStop, and stopVideo writes 1. Both are skipped before the app
            // view model exists.
            getAppViewModel().videoIsStop.value = 0
    }


    //停止视频
    fun stopVideo() {
        if (BCApplication.hasAppViewModel())
            getAppViewModel().videoIsStop.value = 1
    }


    internal var paymentCallback: PaymentCallback? = null

    fun setVideoCallbackListener(videoCallbackListener: OnVideoCallbackListener) {
        this.gVideoCallbackListener = videoCallbackListener
    }

    internal var gVideoCallbackListener: OnVideoCallbackListener? = null
        /**
         * Java sees this getter as getVideoCallbackListener.
         */
        @JvmName("getVideoCallbackListener") get

    internal var gOnHomeLifecycleListener: OnHomeLifecycleListener? = null

    fun setOnHomeLifecycleListener(listener: OnHomeLifecycleListener) {
        this.gOnHomeLifecycleListener = listener
    }
    internal var gCustomAdvListener : OnCustomAdvListener? = null
        /**
         * Java sees this getter as getCustomAdvListener.
         */
        @JvmName("getCustomAdvListener") get
    fun setCustomAdvListener(listener: OnCustomAdvListener) {
        this.gCustomAdvListener = listener
    }

    internal var gOnVideoDetailListLifecycleListener: OnVideoDetailListLifecycleListener? = null

    fun setOnVideoDetailListLifecycleListener(listener: OnVideoDetailListLifecycleListener) {
        this.gOnVideoDetailListLifecycleListener = listener
    }

    internal var gOnApplicationListener: OnApplicationListener? = null

    fun setOnApplicationListener(listener: OnApplicationListener) {
        this.gOnApplicationListener = listener
    }

    interface PaymentListener {
        fun doPayment(orderNo: String, goodsInfo: PaymentGoodsBean, activity: Activity)
    }

    interface PaymentCallback {
        fun doPaymentSuccess(orderSn: String)
        fun doCancelPayment()
    }

    /**
     * 获取推荐界面
     */
    val recommendFragment: RecommendNewFragment
        get() = RecommendNewFragment.newInstance(1)

    /**
     * 获取追剧界面
     */
    val chasingFragment: ChasingFragment
        get() = ChasingFragment.newInstance(1)

    /**
     * 切换首页当前显示的页面
     */
    fun setHomeCurrentFragment(homeCurrentFragment: PageParamCons.PageTab) {
        // Ignored when no app view model exists, so the selection is lost rather than queued.
        if (BCApplication.hasAppViewModel()) {
            getAppViewModel().homeCurrentFragment = homeCurrentFragment
        }
    }

    /**
     * 获取选剧界面
     */
    val videoMenuFragment: TvListFragment
        get() = TvListFragment.newInstance(1)

    fun getBCHomeFragment(): BCHomeFragment {
        // Returns a new instance on each call.
        return BCHomeFragment.newInstance()
    }

    //跳转到详情
    fun jumpVideoDetail(fragment: Fragment, videoId: Int, isFromRecommend: Boolean = false) {
        // Only video_id is filled. The bean travels as JSON under the "VideoId" extra.
        val videoDetailBean = VideoDetailBean(video_id = videoId)
        ActivityNavigator.startActivity(
            fragment,
            VideoDetailListNewActivity::class,
            "VideoId" to videoDetailBean.toJson(),
            "isFromRecommend" to isFromRecommend
        )
    }

    //跳转到详情
    fun jumpVideoDetailList(
        fragment: Fragment,
        videoInfo: VideoDetailParams,
        isFromRecommend: Boolean = false
    ) {
        // Sends the full params as JSON under the same "VideoId" key that jumpVideoDetail uses.
        ActivityNavigator.startActivity(
            fragment, VideoDetailListNewActivity::class,
            "VideoId" to videoInfo.toJson(),
            "isFromRecommend" to isFromRecommend
        )
    }

    //跳转到详情
    fun jumpVideoDetail(activity: FragmentActivity, videoId: Int) {
        val videoDetailBean = VideoDetailBean(video_id = videoId)
        // The activity overloads send no "isFromRecommend" extra, unlike the fragment overloads.
        ActivityNavigator.startActivity(
            activity,
            VideoDetailListNewActivity::class,
            "VideoId" to videoDetailBean.toJson()
        )
    }

    //跳转到详情
    fun jumpVideoDetailList(activity: FragmentActivity, videoInfo: VideoDetailParams) {
        ActivityNavigator.startActivity(
            activity,
            VideoDetailListNewActivity::class,
            "VideoId" to videoInfo.toJson()
        )
    }

    //跳转到首页
    fun jumpHomeVideoActivity(fragment: Fragment) {
        // Opens the home screen with no "defaultSelectTab" extra.
        ActivityNavigator.startActivity(
            fragment, BCHomeVideoActivity::class
        )
    }

    //跳转到首页
    fun jumpHomeVideoActivity(activity: Activity) {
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
    fun jumpHomeVideoActivity(activity: Activity, defaultSelectTab: Int) {
        // The range is 0..2 inclusive. For example, 3 or -1 throws before any navigation happens.
        // The same check guards the fragment and FragmentActivity overloads.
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
    fun jumpHomeVideoActivity(fragment: Fragment, defaultSelectTab: Int) {
        if (defaultSelectTab < 0 || defaultSelectTab > 2) throw Exception("defaultSelectTab 只允许在0-2之间")
        ActivityNavigator.startActivity(
            fragment, BCHomeVideoActivity::class,
            "defaultSelectTab" to defaultSelectTab
        )
    }

    //跳转到首页
    fun jumpHomeVideoActivity(activity: FragmentActivity) {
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
    fun jumpHomeVideoActivity(activity: FragmentActivity, defaultSelectTab: Int) {
        if (defaultSelectTab < 0 || defaultSelectTab > 2) throw Exception("defaultSelectTab 只允许在0-2之间")
        ActivityNavigator.startActivity(
            activity, BCHomeVideoActivity::class,
            "defaultSelectTab" to defaultSelectTab
        )
    }

    //跳转到电视剧剧集详情
    fun jumpTvDetailList(fragment: Fragment, menuId: Int) {
        // Passes menuId as an Int extra. The activity overload below does the same.
        ActivityNavigator.startActivity(
            fragment, TvDetailListActivity::class,
            "menuId" to menuId
        )
    }

    //跳转到电视剧剧集详情
    fun jumpTvDetailList(activity: FragmentActivity, menuId: Int) {
        ActivityNavigator.startActivity(
            activity, TvDetailListActivity::class,
            "menuId" to menuId
        )
    }

    //启动激励视频广告
    fun startRewardVideo(
        activity: Activity,
        videoId: Int,
        extra: String,
        onRewardVideoAdvListener: OnRewardVideoAdvListener
    ): Boolean {
        // The caller gets false and no ad load happens when the api view model is missing, so the
        // return value must be checked.
        if (!BCApplication.hasApiViewModel()) {
            Logger.info("api未启用，或application未初始化")
            return false
        }
        // Locking on mVideoSdkData makes concurrent callers create only one service, and keeps
        // each setListener/loadAd pair from interleaving with another call's pair.
        synchronized(mVideoSdkData) {
            if (mVideoSdkData.openRewardVideoAdvService == null) {
                mVideoSdkData.openRewardVideoAdvService = RewardVideoAdvService()
            }
            // The same service object is reused across calls. Each call sets its listener before
            // loading.
            mVideoSdkData.openRewardVideoAdvService.setListener(onRewardVideoAdvListener)
            mVideoSdkData.openRewardVideoAdvService.loadAd(activity, videoId, extra)
        }
        // true means only that a load was requested, not that an ad was shown.
        return true
    }

}
