/*
 * Wraps the WindAds SDK to load and show one rewarded video at a time and report how it ended.
 * initSDK must run first; it installs a controller that lets device-info access follow
 * MyLifecycleListener, then initializes and starts the SDK. requestRewardAd clears the previous
 * request through release, stores the caller's adpid, coin and callback in shared object fields,
 * loads the ad and shows it once loading succeeds. The listener reads those fields: a verified
 * reward posts an AdRewardEvent and calls onSuccess, while load, show or play errors and a close
 * without reward go through reportFailure.
 */
package com.bralalor.ad

import android.app.Activity
import android.content.Context
import com.bralalor.app.MyLifecycleListener
import com.bralalor.event.AdRewardEvent
import com.my365.util.LogUtil
import com.sigmob.windad.OnInitializationListener
import com.sigmob.windad.OnStartListener
import com.sigmob.windad.WindAdError
import com.sigmob.windad.WindAdOptions
import com.sigmob.windad.WindAds
import com.sigmob.windad.WindCustomController
import com.sigmob.windad.rewardVideo.WindRewardAdRequest
import com.sigmob.windad.rewardVideo.WindRewardInfo
import com.sigmob.windad.rewardVideo.WindRewardVideoAd
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener
import org.greenrobot.eventbus.EventBus

internal object ToBidADHelper {

    private const val APP_ID = "YOUR_APP_ID"
    private const val APP_TOKEN = "YOUR_APP_KEY"
    private const val PLACEMENT_ID = "YOUR_PLACEMENT_ID"

    /**
     * Volatile so another thread sees the flag once it is set. It is set when init and start
     * return without throwing, before the SDK reports success through its listeners, and it only
     * stops repeat calls.
     */
    @Volatile
    private var initialized = false

    /**
     * These fields hold the single active request. Each new request overwrites them, and release
     * clears the old callback without invoking it.
     */
    private var rewardAd: WindRewardVideoAd? = null
    private var callback: MyADManager.Callback? = null
    private var adPid: String? = null
    private var coin: Int = 0
    /**
     * Set from the reward info; onRewardAdClosed reads it to tell a completed view from an early
     * close.
     */
    private var rewarded = false

    fun initSDK(app: Context) {
        if (initialized) return
        try {
            val controller: WindCustomController = object : WindCustomController() {
                override fun isCanUseLocation(): Boolean = MyLifecycleListener.isDeviceInfoAllowed()
                override fun isCanUseAndroidId(): Boolean = MyLifecycleListener.isDeviceInfoAllowed()
                override fun isCanUseOaid(): Boolean = MyLifecycleListener.isDeviceInfoAllowed()
                override fun isCanUsePhoneState(): Boolean = MyLifecycleListener.isDeviceInfoAllowed()
                override fun isCanUseSimOperator(): Boolean = MyLifecycleListener.isDeviceInfoAllowed()
                override fun isCanUseSpaceSize(): Boolean = MyLifecycleListener.isDeviceInfoAllowed()
                // App-list access is refused whatever the consent state, unlike the other
                // device-info checks.
                override fun isCanUseAppList(): Boolean = false
            }
            val options = WindAdOptions(APP_ID, APP_TOKEN)
            options.setCustomController(controller)

            val windAds = WindAds.sharedAds()
            windAds.setDebugEnable(false)
            windAds.setPersonalizedAdvertisingOn(true)
            windAds.init(app, options, object : OnInitializationListener {
                override fun onInitializationSuccess() {
                    LogUtil.d("ToBidAD===init success, version=" + WindAds.getVersion())
                }

                override fun onInitializationFail(s: String?) {
                    LogUtil.d("ToBidAD===init fail: $s")
                }
            })

            windAds.start(object : OnStartListener {
                override fun onStartSuccess() {
                    LogUtil.d("ToBidAD===start success")
                }

                override fun onStartFail(s: String?) {
                    LogUtil.d("ToBidAD===start fail: $s")
                }
            })
            initialized = true
        } catch (t: Throwable) {
            LogUtil.d("ToBidAD===init crash: ${t.message}")
        }
    }

    /**
     * Any exception from destroy is swallowed, so the field reset below always runs.
     */
    fun release() {
        try {
            rewardAd?.destroy()
        } catch (t: Throwable) {
        }
        rewardAd = null
        callback = null
        adPid = null
        coin = 0
        rewarded = false
    }

    /**
     * The callback is cleared after use, so it fires at most once per request. A later error or
     * close reports nothing, and a failure after onSuccess is ignored. A null adPid is sent as an
     * empty string.
     */
    private fun reportFailure(reason: String) {
        LogUtil.d("ToBidAD===reward fail: $reason")
        val cb = callback
        if (cb != null) {
            cb.onFailure(adPid ?: "", coin)
            callback = null
        }
    }

    fun requestRewardAd(
        activity: Activity,
        adpid: String,
        coin: Int,
        cb: MyADManager.Callback,
    ) {
        // Runs before the new fields are stored, so the previous ad is destroyed and its state is
        // gone.
        release()
        this.adPid = adpid
        this.coin = coin
        this.callback = cb
        rewarded = false

        try {
            val request = WindRewardAdRequest(
                PLACEMENT_ID,
                "",
                HashMap<String, Any?>(),
            )
            val ad = WindRewardVideoAd(request)
            rewardAd = ad
            ad.setWindRewardVideoAdListener(object : WindRewardVideoAdListener {
                override fun onRewardAdPreLoadSuccess(placementId: String?) {
                    LogUtil.d("ToBidAD===reward preload success: $placementId")
                }

                override fun onRewardAdPreLoadFail(placementId: String?) {
                    LogUtil.d("ToBidAD===reward preload fail: $placementId")
                }

                override fun onRewardAdLoadSuccess(placementId: String?) {
                    LogUtil.d("ToBidAD===reward load success: $placementId")
                    try {
                        // The ad is shown directly from the load callback, so the caller sees a
                        // single load-and-show step. A throw here is turned into a failure report.
                        ad.show(HashMap<String, Any?>())
                    } catch (t: Throwable) {
                        LogUtil.d("ToBidAD===reward show crash: ${t.message}")
                        reportFailure("show crash")
                    }
                }

                override fun onRewardAdLoadError(error: WindAdError?, placementId: String?) {
                    LogUtil.d("ToBidAD===reward load error: code=${error?.errorCode} msg=${error?.message}")
                    reportFailure("load error")
                }

                override fun onRewardAdPlayStart(placementId: String?) {
                    LogUtil.d("ToBidAD===reward play start: $placementId")
                }

                override fun onRewardAdPlayEnd(placementId: String?) {
                    LogUtil.d("ToBidAD===reward play end: $placementId")
                }

                override fun onRewardAdClicked(placementId: String?) {
                    LogUtil.d("ToBidAD===reward clicked: $placementId")
                }

                override fun onRewardAdClosed(placementId: String?) {
                    LogUtil.d("ToBidAD===reward closed, rewarded=$rewarded")
                    // After a verified reward, onSuccess has already run and cleared the callback,
                    // so only an unrewarded close reports failure.
                    if (!rewarded) {
                        reportFailure("closed without reward")
                    }
                }

                override fun onRewardAdPlayError(error: WindAdError?, placementId: String?) {
                    LogUtil.d("ToBidAD===reward play error: code=${error?.errorCode} msg=${error?.message}")
                    reportFailure("play error")
                }

                override fun onRewardAdRewarded(info: WindRewardInfo?, placementId: String?) {
                    // Only an explicit true counts. A null info or a null flag leaves rewarded
                    // false.
                    rewarded = info?.isReward == true
                    LogUtil.d("ToBidAD===reward verify: rewarded=$rewarded options=${info?.options}")
                    if (rewarded) {
                        val rewardData = mutableMapOf<String, Any>(
                            "hasReward" to true,
                            "clickTime" to System.currentTimeMillis(),
                            "adType" to "reward_video",
                            "channel" to "tobid",
                            "placementId" to (placementId ?: ""),
                        )
                        // SDK options are merged last, so an option with the same key as a fixed
                        // entry, such as placementId, replaces that entry's value.
                        info?.options?.let { rewardData.putAll(it) }
                        // The event uses the stored adPid and coin and is posted before onSuccess,
                        // so subscribers receive it even when the callback is already null.
                        EventBus.getDefault().post(
                            AdRewardEvent(adPid, this@ToBidADHelper.coin, rewardData)
                        )
                        val cb = callback
                        if (cb != null) {
                            cb.onSuccess()
                            this@ToBidADHelper.callback = null
                        }
                    }
                }
            })
            // Loading is asynchronous and its outcome arrives through the listener above. A throw
            // while building the request or starting the load is reported as a failure directly.
            ad.loadAd()
        } catch (t: Throwable) {
            LogUtil.d("ToBidAD===reward request crash: ${t.message}")
            reportFailure("crash")
        }
    }
}
