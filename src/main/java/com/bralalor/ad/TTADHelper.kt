/*
 * Loads and shows one rewarded video through TTAdSdk at a time, keeping the pending request's ad,
 * callback, ad id and coin in object fields. requestRewardAd resets that state and starts a load.
 * Once the ad is cached, it calls showRewardVideoAd, which reports success when the ad appears and
 * posts an AdRewardEvent on EventBus when the SDK confirms a valid reward. Each request reports at
 * most one onSuccess or onFailure, because every reporting path clears callback afterwards.
 */
package com.bralalor.ad

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bralalor.event.AdRewardEvent
import com.my365.util.LogUtil
import org.greenrobot.eventbus.EventBus

/**
 * 穿山甲广告工具类: one reward request at a time, like KSADHelper.
 */
object TTADHelper {
    private var rewardVideoAd: TTRewardVideoAd? = null
    private var callback: MyADManager.Callback? = null
    private var adpid: String? = null
    private var coin: Int = 0

    /**
     * requestRewardAd fails at once while isReady reports false, so this must run before the first
     * request.
     */
    fun initSDK(app: Context) {
        TTAdSdk.init(app, TTAdConfig.Builder().appId("YOUR_APP_ID").useMediation(true).build())
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                LogUtil.d("穿山甲广告Start===SDK启动成功")
            }
            override fun fail(code: Int, msg: String?) {
                LogUtil.d("穿山甲广告Start===SDK启动失败：code:$code msg:$msg")
            }
        })
    }

    fun isReady(): Boolean = TTAdSdk.isSdkReady()

    fun reset() {
        rewardVideoAd = null
        callback = null
        adpid = null
        coin = 0
    }

    fun requestRewardAd(activity: Activity, adpid: String, coin: Int, cb: MyADManager.Callback) {
        // Clearing the fields first means listeners left from an earlier request see a different
        // callback and stay silent.
        reset()
        this.adpid = adpid
        this.coin = coin
        callback = cb
        if (!isReady()) {
            LogUtil.d("穿山甲广告===SDK未就绪")
            callback?.onFailure(adpid, coin)
            callback = null
            return
        }
        val adSlot = AdSlot.Builder().setCodeId("YOUR_REWARD_VIDEO_AD_ID").setAdLoadType(TTAdLoadType.LOAD).build()
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String?) {
                LogUtil.d("穿山甲广告===激励视频广告请求失败===code：$code msg：$message")
                // This identity check drops results from an earlier request's listener, which no
                // longer owns callback.
                if (callback === cb) {
                    cb.onFailure(adpid, coin)
                    callback = null
                }
            }
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                LogUtil.d("穿山甲广告===激励视频广告加载成功")
                if (callback !== cb) return
                // The ad is only stored here; showing waits for the cached callback below.
                rewardVideoAd = ad
            }
            override fun onRewardVideoCached() {}
            override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                LogUtil.d("穿山甲广告===激励视频广告缓存成功")
                if (callback !== cb) return
                showRewardVideoAd(activity)
            }
        })
    }

    fun showRewardVideoAd(activity: Activity) {
        // These values are captured now so the reward event keeps this show's ad id and coin, even
        // if a later request resets the fields before the reward arrives.
        val ad = rewardVideoAd
        val shownAdpid = adpid
        val shownCoin = coin
        // With no loaded ad or a finishing activity, the request fails at once, with an empty ad
        // id if none was stored.
        if (ad == null || activity.isFinishing) {
            callback?.onFailure(adpid ?: "", coin)
            callback = null
            return
        }
        ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
            override fun onAdShow() {
                LogUtil.d("穿山甲广告===激励视频广告展示")
                // Success is reported when the ad shows, not when the reward arrives; the reward
                // goes out separately through EventBus.
                callback?.onSuccess()
                callback = null
            }
            override fun onAdVideoBarClick() {
                LogUtil.d("穿山甲广告===激励视频广告点击")
            }
            override fun onAdClose() {
                LogUtil.d("穿山甲广告===激励视频广告关闭")
            }
            override fun onVideoComplete() {
                LogUtil.d("穿山甲广告===激励视频广告播放完成")
            }
            override fun onVideoError() {
                LogUtil.d("穿山甲广告===激励视频广告播放出错")
                // After onAdShow, callback is already null, so a playback error at that point
                // reports nothing.
                callback?.onFailure(adpid ?: "", coin)
                callback = null
            }
            override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?) {}
            override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
                LogUtil.d("穿山甲广告===获取激励onRewardArrived:$isRewardValid")
                // An invalid reward posts nothing and reports nothing to the callback.
                if (isRewardValid) {
                    EventBus.getDefault().post(AdRewardEvent(shownAdpid, shownCoin, mapOf(
                        "rewardType" to rewardType,
                        "clickTime" to System.currentTimeMillis(),
                        "adType" to "reward_video",
                        "platform" to "csj"
                    )))
                }
            }
            override fun onSkippedVideo() {
                LogUtil.d("穿山甲广告===激励视频广告跳过")
            }
        })
        ad.showRewardVideoAd(activity)
    }
}
