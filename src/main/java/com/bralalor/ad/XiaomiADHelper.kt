/*
 * Wraps the Mimo rewarded-video SDK in a singleton. initSDK must run first, and its asynchronous
 * success callback must arrive before requestRewardAd does anything but fail. Each request
 * destroys the previous ad, stores the adpid, coin and caller callback in shared fields, then
 * creates and loads a RewardVideoAd. A load success hands off to showRewardVideoAd, whose listener
 * reports the outcome. Every terminal path invokes the stored callback and then clears it, so the
 * first of reward, dismissal or failure decides the result and later events find null.
 */
package com.bralalor.ad

import android.app.Activity
import android.content.Context
import android.util.Log
import com.miui.zeus.mimo.sdk.ADParams
import com.miui.zeus.mimo.sdk.MimoCustomController
import com.miui.zeus.mimo.sdk.MimoSdk
import com.miui.zeus.mimo.sdk.RewardVideoAd
import com.bralalor.app.MyLifecycleListener
import com.my365.util.LogUtil

/**
 * 小米广告 SDK 工具类
 * 负责广告资源的初始化、加载和展示
 */
object XiaomiADHelper {

    // 广告位ID
    private val REWARD_VIDEO_POSID: String
        get() {
            // Recomputed on every access; requestRewardAd fails immediately if this comes back
            // empty.
            val id = "YOUR_XIAOMI_REWARD_POSID"
            return id

        }



    // 广告对象
    private var rewardVideoAd: RewardVideoAd? = null


    // 当前广告配置
    private var currentAdpid: String? = null
    /**
     * Together with currentAdpid, this is what show-phase events pass to onFailure, since they
     * have no access to the request's own arguments.
     */
    private var currentCoin: Int = 0

    // 回调
    private var callback: MyADManager.Callback? = null

    // SDK 初始化标记
    private var isSDKInitialized = false
    /**
     * This differs from isSDKInitialized, which only records that initSDK was called. This flag
     * turns true only inside the SDK's success callback, so a request made before that callback
     * runs still fails.
     */
    private var initSuccessful = false  // 标记SDK是否初始化成功



    /**
     * 初始化小米广告 SDK
     */
    fun initSDK(context: Context) {
        Log.w("XiaomiAD", "========== 小米广告SDK初始化开始 ==========")
        LogUtil.d("小米广告===initSDK===开始初始化")

        val appId = "YOUR_XIAOMI_APP_ID"
        LogUtil.d("小米广告===initSDK===APP_ID: $appId")
        LogUtil.d("小米广告===initSDK===PackageName: ${context.packageName}")

        // Set before MimoSdk.init, so it stays true even if init throws or reports failure;
        // requestRewardAd then relies on the initSuccessful check to reject requests.
        isSDKInitialized = true

        try {
            Log.d("XiaomiAD", "准备调用MimoSdk.init()...")

            // 创建SDK初始化参数，设置隐私权限
            val mimoCustomController = object : MimoCustomController() {
                /**
                 * 是否允许获取位置信息
                 * @return true-允许获取位置，false-禁止获取位置
                 */
                override fun isCanUseLocation(): Boolean {
                    // 由 MyLifecycleListener 的状态决定
                    return MyLifecycleListener.isPrivacyAgreed()
                }

                /**
                 * 是否允许读取WiFi状态
                 * @return true-允许读取WiFi状态，false-禁止读取
                 */
                override fun isCanUseWifiState(): Boolean {
                    // 由 MyLifecycleListener 的状态决定
                    return MyLifecycleListener.isPrivacyAgreed()
                }

                // Returns false unconditionally, independent of the privacy state used by the two
                // overrides above.
                override fun alist(): Boolean {
                    return false
                }

            }

            // Each call to the location and Wi-Fi overrides re-reads
            // MyLifecycleListener.isPrivacyAgreed(), so the answer reflects consent at the moment
            // the SDK asks, not at init time.
            MimoSdk.init(context, mimoCustomController, object : MimoSdk.InitCallback {
                override fun success() {
                    // Runs asynchronously after init returns; this is the only place that enables
                    // requestRewardAd.
                    initSuccessful = true
                    LogUtil.d("小米广告===initSDK===[成功] SDK初始化成功")
                    Log.i("XiaomiAD", "✅ 小米广告SDK初始化成功")
                }

                override fun fail(code: Int, msg: String?) {
                    initSuccessful = false
                    LogUtil.e("小米广告===initSDK===[失败] code:$code msg:$msg")
                    Log.e("XiaomiAD", "❌ 小米广告SDK初始化失败 code:$code msg:$msg")
                }
            })

            Log.d("XiaomiAD", "MimoSdk.init()调用完成，等待回调...")
        } catch (e: Exception) {
            initSuccessful = false
            LogUtil.e("小米广告===initSDK===[异常] 初始化异常: ${e.message}")
            Log.e("XiaomiAD", "❌ 初始化异常: ${e.message}", e)
            e.printStackTrace()
            // Returning here skips the personalization and debug settings below, so they are
            // applied only when init did not throw. They are still applied when failure arrives
            // later through fail().
            return
        }

        // 开启个性化推荐
        MimoSdk.setPersonalizedAdEnabled(true)
        LogUtil.d("小米广告===initSDK===已开启个性化推荐")

        MimoSdk.setDebugOn(true)
        LogUtil.d("小米广告===initSDK===已开启调试日志")
    }

    /**
     * 请求并展示激励视频广告
     */
    fun requestRewardAd(
        activity: Activity,
        adpid: String,
        coin: Int,
        cb: MyADManager.Callback
    ) {
        LogUtil.d("小米广告===requestRewardAd===[开始] adpid:$adpid coin:$coin")
        Log.d("XiaomiAD", "SDK初始化状态: isSDKInitialized=$isSDKInitialized initSuccessful=$initSuccessful")

        // 检查SDK初始化状态
        if (!isSDKInitialized) {
            LogUtil.e("小米广告===requestRewardAd===[错误] SDK未初始化，请先调用initSDK()")
            Log.e("XiaomiAD", "❌ SDK未初始化，无法加载广告")
            // Early exits report with the caller's own adpid and coin and leave the stored
            // callback fields untouched.
            cb.onFailure(adpid, coin)
            return
        }

        // 检查SDK是否初始化成功
        if (!initSuccessful) {
            LogUtil.e("小米广告===requestRewardAd===[错误] SDK初始化失败，无法加载广告")
            Log.e("XiaomiAD", "❌ SDK初始化失败，无法加载广告")
            cb.onFailure(adpid, coin)
            return
        }

        // 销毁旧广告
        destroyAd()

        // 保存当前广告配置
        currentAdpid = adpid
        // destroyAd, called just above, clears callback, so the new callback has to be stored
        // after it; swapping the order would discard cb.
        currentCoin = coin
        callback = cb

        // 检查配置
        if (REWARD_VIDEO_POSID.isEmpty()) {
            LogUtil.e("小米广告===requestRewardAd===[错误] 未配置POSID")
            callback?.onFailure(adpid, coin)
            callback = null
            return
        }

        LogUtil.d("小米广告===requestRewardAd===使用广告位ID: $REWARD_VIDEO_POSID")

        // 创建广告对象

        try {
            // A fresh instance is created for every request, because the previous one was
            // destroyed above.
            rewardVideoAd = RewardVideoAd()
            LogUtil.d("小米广告===requestRewardAd===创建新的RewardVideoAd对象")
        } catch (e: Exception) {
            LogUtil.e("小米广告===requestRewardAd===[异常] 创建广告对象失败: ${e.message}")
            callback?.onFailure(adpid, coin)
            callback = null
            return
        }

        // 构建广告参数
        val adParams = ADParams.Builder()
            .setUpId(REWARD_VIDEO_POSID)
            .build()

        LogUtil.d("小米广告===requestRewardAd===ADParams构建完成 upId:$REWARD_VIDEO_POSID")

        // 加载广告
        try {
            LogUtil.d("小米广告===requestRewardAd===开始调用loadAd")
            rewardVideoAd?.loadAd(adParams, object : RewardVideoAd.RewardVideoLoadListener {

                override fun onAdLoadSuccess() {
                    LogUtil.d("小米广告===onAdLoadSuccess===[成功] 广告加载成功")
                    // Display starts directly from the load callback, using the activity captured
                    // by this request.
                    showRewardVideoAd(activity)
                }

                // The load-failure path uses the adpid and coin captured from this call rather
                // than the shared current fields.
                override fun onAdLoadFailed(code: Int, msg: String?) {
                    LogUtil.e("小米广告===onAdLoadFailed===[失败] errorCode:$code errorMsg:$msg")
                    LogUtil.e("小米广告===onAdLoadFailed===广告位ID: $REWARD_VIDEO_POSID")
                    LogUtil.e("小米广告===onAdLoadFailed===APP_ID: YOUR_XIAOMI_APP_ID")

                    // 根据错误码提供具体的解决建议
                    when (code) {
                        // The branches only log hints for a few known codes. Every code, listed or
                        // not, ends in the same onFailure call below.
                        300254 -> {
                            LogUtil.e("小米广告===错误分析===300254: 广告位ID无效或未开通")
                            LogUtil.e("小米广告===建议===1.检查广告位ID是否正确 2.检查广告位是否已在米盟后台开通")
                            LogUtil.e("小米广告===建议===3.检查APP_ID是否正确 4.检查应用包名是否已在米盟后台注册")
                        }
                        300255 -> {
                            LogUtil.e("小米广告===错误分析===300255: 广告请求参数错误")
                            LogUtil.e("小米广告===建议===检查ADParams构建是否正确")
                        }
                        300001 -> {
                            LogUtil.e("小米广告===错误分析===300001: SDK未初始化或初始化失败")
                            LogUtil.e("小米广告===建议===检查MimoSdk.init()是否成功调用")
                        }
                        300002 -> {
                            LogUtil.e("小米广告===错误分析===300002: 网络错误")
                            LogUtil.e("小米广告===建议===检查网络连接状态")
                        }
                        300003 -> {
                            LogUtil.e("小米广告===错误分析===300003: 广告无填充")
                            LogUtil.e("小米广告===建议===这是正常现象，可降低请求频率或等待后重试")
                        }
                        else -> {
                            LogUtil.e("小米广告===其他错误===请参考米盟文档查询错误码")
                            LogUtil.e("小米广告===文档地址===https://dev.mi.com/distribute/doc/details?pId=1907")
                        }
                    }
                    callback?.onFailure(adpid, coin)
                    callback = null


                }
                // Request success is only logged; display waits for onAdLoadSuccess.
                override fun onAdRequestSuccess() {
                    LogUtil.d("小米广告===onAdRequestSuccess===[成功] 广告请求成功")
                }

            })
            LogUtil.d("小米广告===requestRewardAd===loadAd调用完成，等待回调")
        } catch (e: Exception) {
            LogUtil.e("小米广告===requestRewardAd===[异常] loadAd调用异常: ${e.message}")
            e.printStackTrace()
            // Covers exceptions thrown synchronously by loadAd, as distinct from failures reported
            // through the listener.
            callback?.onFailure(adpid, coin)
            callback = null
        }
    }

    /**
     * 展示激励视频广告
     */
    fun showRewardVideoAd(activity: Activity) {
        LogUtil.d("小米广告===showRewardVideoAd===[检查] Activity.isFinishing:${activity.isFinishing}")

        // When the activity is finishing, showAd is not called and the request is reported as
        // failed.
        if (!activity.isFinishing) {
            LogUtil.d("小米广告===showRewardVideoAd===[开始] 准备展示广告")
            try {
                rewardVideoAd?.showAd(activity, object : RewardVideoAd.RewardVideoInteractionListener {

                    override fun onAdPresent() {
                        LogUtil.d("小米广告===onAdPresent===[事件] 广告展示")
                    }

                    override fun onVideoStart() {
                        LogUtil.d("小米广告===onVideoStart===[事件] 视频开始播放")
                    }

                    override fun onVideoComplete() {
                        LogUtil.d("小米广告===onVideoComplete===[事件] 视频播放完成")
                    }

                    override fun onVideoSkip() {
                        LogUtil.d("小米广告===onVideoSkip===[事件] 视频跳过")
                    }

                    override fun onVideoPause() {
                        LogUtil.d("小米广告===onVideoPause===[事件] 视频暂停")
                    }

                    override fun onPicAdEnd() {
                        LogUtil.d("小米广告===onPicAdEnd===[事件] 图片广告结束")
                    }

                    // This is the only path that reports success. For example, if onReward fires
                    // and then onAdDismissed, the first calls onSuccess and nulls callback, so the
                    // dismissal sends nothing.
                    override fun onReward() {
                        LogUtil.d("小米广告===onReward===[成功] 激励发放")
                        // 激励发放
                        callback?.onSuccess()
                        callback = null
                    }

                    override fun onAdClick() {
                        LogUtil.d("小米广告===onAdClick===[事件] 广告被点击")
                    }

                    // A dismissal with no earlier reward still finds the callback set, so closing
                    // the ad early is reported as a failure.
                    override fun onAdDismissed() {
                        LogUtil.d("小米广告===onAdDismissed===[事件] 广告关闭")
                        // A null currentAdpid is passed on as an empty string.
                        callback?.onFailure(currentAdpid ?: "", currentCoin)
                        callback = null
                    }

                    // Show failures reported by the SDK end the request the same way as a
                    // dismissal.
                    override fun onAdFailed(message: String?) {
                        LogUtil.e("小米广告===onAdFailed===[失败] 广告展示失败 message:$message")
                        callback?.onFailure(currentAdpid ?: "", currentCoin)
                        callback = null
                    }

                })
                LogUtil.d("小米广告===showRewardVideoAd===showAd调用完成")
            } catch (e: Exception) {
                LogUtil.e("小米广告===showRewardVideoAd===[异常] showAd调用异常: ${e.message}")
                e.printStackTrace()
                // Covers exceptions thrown synchronously by showAd.
                callback?.onFailure(currentAdpid ?: "", currentCoin)
                callback = null
            }
        } else {
            LogUtil.e("小米广告===showRewardVideoAd===[错误] Activity已销毁")
            callback?.onFailure(currentAdpid ?: "", currentCoin)
            callback = null
        }
    }

    /**
     * 销毁广告对象
     */
    fun destroyAd() {
        // Also clears callback, so a caller whose request is still pending will not receive any
        // result after this runs.
        LogUtil.d("小米广告===destroy===[开始] 准备销毁广告资源")
        try {
            rewardVideoAd?.destroy()
            // Reached only if destroy() does not throw; on an exception, both rewardVideoAd and
            // callback keep their values.
            rewardVideoAd = null
            callback = null
            LogUtil.d("小米广告===destroy===[成功] 广告资源已释放")
        } catch (e: Exception) {
            LogUtil.e("小米广告===destroy===[异常] 销毁异常:${e.message}")
            e.printStackTrace()
        }
    }
}
