/*
 * Wraps the Baidu reward-video SDK in a singleton. initBaiduAdSdk must finish successfully before
 * loadRewardAd works, because the success listener is what sets the initialized flag. loadRewardAd
 * stores the ad-slot id, coin amount and caller callback in shared fields, then creates and loads
 * one RewardVideoAd. The video is shown automatically once it has been cached. The callback is
 * told about success or failure at most once, and a reward event is posted on EventBus when the
 * SDK verifies the reward.
 */
package com.bralalor.ad

import android.app.Activity
import android.content.Context
import android.util.Log

import com.baidu.mobads.sdk.api.BDAdConfig
import com.baidu.mobads.sdk.api.BDDialogParams
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.baidu.mobads.sdk.api.RewardVideoAd
import com.bralalor.event.AdRewardEvent
import com.my365.util.LogUtil

import org.greenrobot.eventbus.EventBus

object BaiduADHelper {

    /**
     * Holds the current ad; listener callbacks compare against it so that callbacks from an ad
     * that a newer load has replaced are ignored.
     */
    private var ad: RewardVideoAd? = null
    private var adPid: String? = null
    private var appCoin: Int = 0
    /**
     * Set to null right after its first onSuccess or onFailure, so each load reports to the caller
     * at most once.
     */
    private var callback: MyADManager.Callback? = null
    private var sdkInitialized = false  // SDK初始化标记

    /**
     * Does not clear sdkInitialized, so SDK initialization survives a reset.
     */
    fun reset() {
        ad = null
        callback = null
        adPid = null
        appCoin = 0
    }

    fun initBaiduAdSdk(context: Context) {
        // The flag is only set by the success listener, so a call after a failed init tries again.
        if (sdkInitialized) {
            LogUtil.d("百度广告===initAdSdk===已经初始化，跳过")
            return
        }

        LogUtil.d("百度广告===initAdSdk===开始初始化 AppId:YOUR_BAIDU_APP_ID")

        // These settings are applied before the config is built and init() is called.
        MobadsPermissionSettings.setPermissionReadDeviceID(true)
        MobadsPermissionSettings.setPermissionLocation(true)
        MobadsPermissionSettings.setPermissionStorage(true)
        MobadsPermissionSettings.setPermissionAppList(false)

        val bdAdConfig = BDAdConfig.Builder()
            .setAppName("示例应用")   // 你的APPName
            .setAppsid("YOUR_BAIDU_APP_ID")
            .setDialogParams(
                BDDialogParams.Builder()
                    .setDlDialogType(0)
                    .setDlDialogAnimStyle(1)
                    .build()
            )
            .setDebug(true)
            .setBDAdInitListener(object : BDAdConfig.BDAdInitListener {

                override fun success() {
                    // Nothing else in this object sets this flag to true, and loadRewardAd is
                    // blocked until it is.
                    sdkInitialized = true
                    LogUtil.d("百度广告===initAdSdk===初始化成功")
                    Log.i("BaiduADHelper", "✅ 百度SDK初始化成功")
                }

                override fun fail() {
                    sdkInitialized = false
                    LogUtil.e("百度广告===initAdSdk===初始化失败")
                    Log.e("BaiduADHelper", "❌ 百度SDK初始化失败")
                }
            })
            .build(context)

        bdAdConfig.init()
    }

    /**
     * 检查SDK是否已初始化
     */
    fun isSdkInitialized(): Boolean = sdkInitialized

    fun loadRewardAd(
        activity: Activity,
        adpid: String,
        coin: Int,
        cb: MyADManager.Callback
    ) {
        // 检查SDK是否已初始化
        if (!sdkInitialized) {
            LogUtil.e("百度广告===loadRewardAd===SDK未初始化")
            Log.e("BaiduADHelper", "❌ 百度SDK未就绪，无法加载激励广告")
            cb.onFailure(adpid, coin)
            return
        }

        // Replaces any earlier load's callback without notifying it; that ad's listener then fails
        // the ad !== thisAd check.
        reset()
        adPid = adpid
        appCoin = coin
        callback = cb

        LogUtil.d("百度广告===loadRewardAd===开始加载 广告位ID:YOUR_BAIDU_REWARD_AD_ID")

        // Captures the ad created by this call, so the listener can tell whether it still belongs
        // to the current load.
        var thisAd: RewardVideoAd? = null
        ad = RewardVideoAd(
            activity,
            "YOUR_BAIDU_REWARD_AD_ID",
            object : RewardVideoAd.RewardVideoAdListener {

                override fun onAdLoaded() {
                    LogUtil.d("百度广告===onAdLoaded===广告加载成功")
                }

                override fun onVideoDownloadSuccess() {
                    LogUtil.d("百度广告===onVideoDownloadSuccess===视频缓存成功")
                    if (ad !== thisAd) return
                    // 检查Activity是否已销毁
                    if (activity.isFinishing || !(ad?.isReady == true)) {
                        LogUtil.e("百度广告===onVideoDownloadSuccess===广告未就绪或Activity已销毁")
                        callback?.let {
                            // A null adPid is passed as an empty string.
                            it.onFailure(adPid ?: "", appCoin)
                            callback = null  // 清理引用
                        }
                        return
                    }
                    LogUtil.d("百度广告===onVideoDownloadSuccess===广告就绪，开始展示")
                    ad?.show()
                }

                override fun onVideoDownloadFailed() {
                    LogUtil.e("百度广告===onVideoDownloadFailed===视频缓存失败")
                    if (ad !== thisAd) return
                    callback?.let {
                        it.onFailure(adPid ?: "", appCoin)
                        callback = null  // 清理引用
                    }
                }

                // Does not check ad !== thisAd, and it uses the adpid and coin parameters of this
                // call rather than the shared fields.
                override fun onRewardVerify(result: Boolean, bundle: Map<*, *>?) {
                    LogUtil.d("百度广告===onRewardVerify===激励验证 hasReward:$result extras:$bundle")
                    if (result) {
                        val map = mutableMapOf<Any?, Any?>(
                            "hasReward" to true,
                            "clickTime" to System.currentTimeMillis(),
                            "adType" to "reward_video",
                            "platform" to "baidu"
                        )
                        // putAll overwrites duplicate keys, so a bundle entry such as "hasReward"
                        // to false replaces the default true.
                        bundle?.let { map.putAll(it) }
                        EventBus.getDefault().post(
                            AdRewardEvent(adpid, coin, map)
                        )
                        LogUtil.d("百度广告===onRewardVerify===激励已发放")
                    }
                }

                override fun onAdShow() {
                    LogUtil.d("百度广告===onAdShow===广告展示")
                    if (ad !== thisAd) return
                    // 广告展示成功，通知后清理callback
                    callback?.let {
                        // Success is reported when the ad is shown, not when the reward is
                        // verified.
                        it.onSuccess()
                        callback = null  // 清理引用
                    }
                }

                override fun onAdClick() {
                    LogUtil.d("百度广告===onAdClick===广告点击")
                }

                override fun onAdClose(playScale: Float) {
                    LogUtil.d("百度广告===onAdClose===广告关闭 playScale:$playScale")
                }

                override fun onAdFailed(errorMsg: String?) {
                    LogUtil.e("百度广告===onAdFailed===广告加载失败 errorMsg:$errorMsg")
                    if (ad !== thisAd) return
                    callback?.let {
                        it.onFailure(adPid ?: "", appCoin)
                        callback = null  // 清理引用
                    }
                }

                override fun playCompletion() {
                    LogUtil.d("百度广告===playCompletion===视频播放完成")
                }

                override fun onAdSkip(playScale: Float) {
                    LogUtil.d("百度广告===onAdSkip===视频跳过 playScale:$playScale")
                }
            },
            false
        )

        thisAd = ad
        // 加载激励广告
        ad?.load()
        LogUtil.d("百度广告===loadRewardAd===已调用load()开始请求广告")
    }

}
