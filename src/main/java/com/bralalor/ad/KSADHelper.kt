/*
 * Wraps the Ks ad SDK for one rewarded video at a time. initSDK configures and starts the SDK, and
 * requestRewardAd loads an ad that showRewardVideoAd plays once its assets are cached. The
 * singleton holds the current ad, the caller's Callback, adpid and coin. Each request begins with
 * reset(), and every load listener compares the stored callback with its own, so a superseded
 * request reports nothing. Callback only says whether the ad could be shown, and it is cleared
 * after its one report; the reward itself is posted to EventBus when the SDK verifies it.
 */
package com.bralalor.ad

import android.app.Activity
import android.content.Context
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsCustomController
import com.kwad.sdk.api.KsInitCallback
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsRewardVideoAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig
import com.kwad.sdk.api.SdkConfig
import com.bralalor.event.AdRewardEvent
import com.my365.util.JSONUtil
import com.my365.util.LogUtil
import org.greenrobot.eventbus.EventBus

/**
 * A singleton, so all callers share one pending request; a new request replaces whatever an
 * earlier one left behind.
 */
object KSADHelper {
    /**
     * Set only by a successful load; reset() clears it.
     */
    private var rewardVideoAd: KsRewardVideoAd? = null
    fun initSDK(app: Context){
        KsAdSDK.init(
            app,
            SdkConfig.Builder()
                .appId("YOUR_KS_APP_ID")
                .showNotification(true)
                .debug(false)
                .setInitCallback(object :KsInitCallback{
                    override fun onFail(code: Int, msg: String?) {
                        LogUtil.d("快手广告Init===onFail:code:$code msg:$msg")
                    }
                    override fun onSuccess() {
                        LogUtil.d("快手广告Init===onSuccess")
                    }
                })
                .setStartCallback(object : KsInitCallback{
                    override fun onFail(code: Int, msg: String?) {
                        LogUtil.d("快手广告Start===SDK启动失败：$msg")
                    }
                    override fun onSuccess() {
                        LogUtil.d("快手广告Start===SDK启动成功")
                    }
                })
                .customController(object : KsCustomController(){
                    override fun canReadInstalledPackages(): Boolean {
                        return false
                    }
                })
                .build()
        )
        // Start is called right after init, and its outcome is only logged by the start callback.
        KsAdSDK.start()
    }
    /**
     * Identifies the live request: listeners fire only while this still holds their own callback,
     * and it is nulled after each report.
     */
    private var callback: MyADManager.Callback? = null
    /**
     * Passed back in onFailure and copied into the reward event; the load itself does not use it.
     */
    private var adpid: String? = null
    private var coin: Int = 0
    /**
     * Does not cancel a load in flight; that load's listener later finds callback !== cb and stays
     * silent. MyADManager.clearAll also calls this.
     */
    fun reset(){
        rewardVideoAd = null
        callback = null
        adpid = null
        coin = 0
    }
    fun requestRewardAd(activity: Activity, adpid: String, coin: Int, cb: MyADManager.Callback) {
        // Resetting first stops an ad left from an earlier request being shown here, and stops the
        // earlier callback from firing.
        reset()
        this.adpid = adpid
        this.coin = coin
        callback = cb
        // The scene uses a fixed id, so the adpid argument never reaches the SDK.
        val scene = KsScene.Builder(30523000004).build()
        val loadManager = KsAdSDK.getLoadManager()
        loadManager.loadRewardVideoAd(scene, object : KsLoadManager.RewardVideoAdListener{
            override fun onError(code: Int, msg: String?) {
                //广告请求失败
                LogUtil.d("快手广告===激励视频广告请求失败===code：$code msg：$msg")
                // Drops errors from stale loads. Example: request A, then request B before A
                // answers; A's error finds callback === B's callback, so A's callback is not
                // called.
                if (callback === cb) {
                    cb.onFailure(adpid, coin)
                    callback = null
                }
            }

            override fun onRewardVideoAdLoad(adList: MutableList<KsRewardVideoAd>?) {
                //资源缓存成功
                if (callback !== cb) return
                // Only the first ad in the list is used; a null or empty list counts as a failure.
                if (adList != null && adList.size > 0){
                    rewardVideoAd = adList[0]
                    // Playback starts as soon as assets are cached, using the activity captured by
                    // the request.
                    showRewardVideoAd(activity)
                    LogUtil.d("快手广告===激励视频广告数据请求且资源缓存成功")
                }else{
                    //广告请求失败
                    cb.onFailure(adpid, coin)
                    callback = null
                }
            }

            // Only logs; showing waits for onRewardVideoAdLoad, when the assets are cached.
            override fun onRewardVideoResult(adList: MutableList<KsRewardVideoAd>?) {
                //广告请求成功
                LogUtil.d("快手广告===激励视频广告数据请求成功")
            }
        })
    }
    //激励视频展示，视频资源缓存成功后进入该模块
    fun showRewardVideoAd(activity: Activity) {
        // An ad that is missing or not enabled goes to the failure branch.
        if (rewardVideoAd != null && rewardVideoAd!!.isAdEnable) {
            // These snapshots keep the interaction listener, which fires later during playback,
            // tied to this show even after reset() or a newer request.
            val shownAd = rewardVideoAd!!
            val shownAdpid = adpid
            val shownCoin = coin
            rewardVideoAd!!.setRewardAdInteractionListener(object : KsRewardVideoAd.RewardAdInteractionListener {
                override fun onAdClicked() {
                    //广告点击
                    LogUtil.d("快手广告===激励视频广告点击")
                }
                override fun onExtraRewardVerify(taskType: Int) {
                    LogUtil.d("快手广告===onExtraRewardVerify===$taskType")
                }
                override fun onPageDismiss() {
                    //广告关闭
                    LogUtil.d("快手广告===激励视频广告关闭")
                }
                override fun onRewardStepVerify(
                    taskType: Int,
                    currentTaskStatus: Int
                ) {
                    //分阶段获取奖励
                    LogUtil.d("快手广告===激励视频广告分阶段获取激励===taskType:${taskType} currentTaskStatus:$currentTaskStatus")
                }
                override fun onRewardVerify() {
                    //获取奖励回调
                    LogUtil.d("快手广告===激励视频广告获取激励")
                }
                override fun onVideoPlayEnd() {
                    //广告播放完成
                    LogUtil.d("快手广告===ecpm:${shownAd.ecpm}")
                    LogUtil.d("快手广告===激励视频广告播放完成")
                }
                override fun onVideoPlayError(
                    p0: Int,
                    p1: Int
                ) {
                    //广告播放失败
                    LogUtil.d("快手广告===激励视频广告播放出错")
                }
                override fun onVideoPlayStart() {
                    //广告播放开始
                    LogUtil.d("快手广告===激励视频广告播放开始")
                }
                override fun onVideoSkipToEnd(p0: Long) {
                    //广告跳到结尾
                    LogUtil.d("快手广告===onVideoSkipToEnd:$p0")
                }
                override fun onRewardVerify(rewardInfo: Map<*, *>?) {
                    // This reads the ad captured when it was shown, so reset() or a newer request
                    // does not affect it.
                    LogUtil.d("快手广告===ecpm:${shownAd.ecpm}")
                    LogUtil.d("快手广告===获取激励onRewardVerify:${JSONUtil.objectToJson(rewardInfo)}")
                    // The reward goes to subscribers through EventBus, not through Callback. It
                    // carries the adpid and coin as they were when the ad was shown.
                    EventBus.getDefault().post(AdRewardEvent(shownAdpid, shownCoin, mapOf(
                        "ecpm" to shownAd.ecpm,
                        "clickTime" to System.currentTimeMillis(),
                        "adType" to "reward_video"
                    )))
                }
            })
            //激励视频广告展示
            val config = KsVideoPlayConfig.Builder().showLandscape(false).videoSoundEnable(true).build()
            rewardVideoAd?.showRewardVideoAd(activity, config )
            // onSuccess means the show was started, not that the video finished or a reward was
            // verified.
            callback?.onSuccess()
            callback = null
        } else {
            LogUtil.d("快手广告===暂无可用激励视频广告，请等待缓存加载或者重新刷新")
            //广告请求失败
            callback?.onFailure(adpid ?: "", coin)
            callback = null
        }
    }
}
