/*
 * Wraps the GDTAdSdk for three placements: a one-shot rewarded video, and two rotating native
 * express video streams, draw and perroll. Each stream keeps a list of loaded ads and renders one
 * view at a time. It moves to the next view when a video completes, an ad closes, a render fails
 * or a video errors, and loads again when the list runs out. Each stream has its own loader, list,
 * index, activity, result callback and queue of delayed click reports, and its request method
 * first calls the matching destroy method, so every request starts from empty state. Clicks on
 * stream ads share one map that ignores repeat clicks on the same ad within 90 seconds; accepted
 * clicks become a JSON payload posted to the server after a delay, and the coins earned are shown
 * in a toast. Rewarded results go out as an AdRewardEvent on EventBus, and all delayed work runs
 * through handlers on the main looper.
 */
package com.bralalor.ad

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.my365.http.HttpManager
import com.my365.http.bean.AdClickData
import com.my365.util.JSONUtil
import com.my365.util.LogUtil
import com.my365.util.ToastUtil
import com.bralalor.event.AdRewardEvent
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeExpressMediaListener
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.util.AdError
import org.greenrobot.eventbus.EventBus

/**
 * 广点通广告工具类
 */
object GDTADHelper {
    /**
     * The rewarded ad currently loading or showing; replaced on every requestRewardAd and read by
     * onADLoad to show it.
     */
    private var rewardVideoAd: RewardVideoAD? = null
    /**
     * Loader of the latest draw request; only stored here and cleared by destroyDrawVideo.
     */
    private var drawAdLoader: NativeExpressAD? = null
    /**
     * Draw view currently selected by showDrawAdAt; readable from outside but set only by this
     * object, and null before the first load and after a destroy or reload.
     */
    var drawAdView: NativeExpressADView? = null
        private set
    /**
     * Position of drawAdView in drawAds; playNextAd adds one to it, so it must be updated whenever
     * a view is selected.
     */
    private var drawIndex: Int = 0
    /**
     * Activity from the latest draw request, reused by reloadAds to request again and by
     * reportDrawAdClick to check that it is still alive before reporting.
     */
    private var drawActivity: Activity? = null
    /**
     * Optional hook called every time a draw view is selected, not only the first time.
     */
    private var drawShownListener: (() -> Unit)? = null

    // 激励广告相关
    private var adpid: String? = null
    /**
     * Reward amount of the current rewarded request, passed back in onFailure; reset to 0 by
     * destroyRewardAd.
     */
    private var coin: Int = 0
    /**
     * Callback of the current rewarded request. The listener compares it by identity, so a
     * callback fires at most once and only for the request that is still current.
     */
    private var callback: MyADManager.Callback? = null
    /**
     * Result callback of the current draw request, nulled after its first onSuccess or onFailure
     * so later renders in the same stream do not call it again.
     */
    private var drawCallback: MyADManager.Callback? = null
    /**
     * Delayed task that moves to the next draw ad 5 seconds after a video completes; kept so it
     * can be cancelled before a new one is posted and on destroy.
     */
    private var drawAutoPlayTask: Runnable? = null
    /**
     * All ads from the last draw load, in the order the SDK returned them; showDrawAdAt indexes
     * into this list.
     */
    private val drawAds = ArrayList<NativeExpressADView>()
    /**
     * Handler on the main looper used for the draw auto-play task and for delayed draw click
     * reports.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Every draw click report posted to mainHandler since the last destroy, so destroyDrawVideo
     * can cancel those not yet run; entries stay in the list after they run.
     */
    private val drawPendingReports = ArrayList<java.lang.Runnable>()  // 待执行的上报任务


    /**
     * Loader of the latest perroll request; the perroll fields below match the draw fields one for
     * one.
     */
    private var perrollAdLoader: NativeExpressAD? = null
    var perrollAdView: NativeExpressADView? = null
        private set
    private val perrollAds = ArrayList<NativeExpressADView>()
    private var perrollIndex: Int = 0
    private var perrollActivity: Activity? = null
    private var perrollShownListener: (() -> Unit)? = null
    private var perrollCallback: MyADManager.Callback? = null
    /**
     * Perroll tasks go through this second main-looper handler, while draw tasks use mainHandler.
     */
    private val perrollHandler = Handler(Looper.getMainLooper())
    private var perrollAutoPlayTask: Runnable? = null
    /**
     * Perroll click reports that have been scheduled; destroyPerrollVideo cancels and clears them.
     */
    private val perrollPendingReports = ArrayList<java.lang.Runnable>()

    // 点击缓存Map，记录每个广告的点击时间
    private val clickTimes = LinkedHashMap<String, Long>()
    // 时间间隔配置（90秒）
    private val clickIntervalMillis = 90_000.0


    /**
     * 初始化广点通 SDK
     */
    fun initSdk(context: Context) {
        // TODO: 替换为你自己的广点通 APPID
        GDTAdSdk.init(context, "YOUR_GDT_APP_ID")
        LogUtil.d("优量汇广告===initSDK===appId:YOUR_GDT_APP_ID")
    }

    /**
     * 销毁激励广告资源
     */
    fun destroyRewardAd() {
        // Only drops references and resets fields. After this, a listener from the old request
        // sees callback !== its own cb and will neither call it nor show the ad, but its onReward
        // is not guarded and can still post an event.
        rewardVideoAd = null
        callback = null
        adpid = null
        coin = 0
        LogUtil.d("优量汇广告===destroy===销毁广告资源")
    }

    /**
     * 销毁视频流广告资源
     */
    fun destroyDrawVideo() {
        // The pending auto-advance is cancelled first so it cannot call playNextAd on the views
        // destroyed below.
        drawAutoPlayTask?.let { mainHandler.removeCallbacks(it) }
        drawAutoPlayTask = null

        // 清除所有待执行的上报任务
        drawPendingReports.forEach { mainHandler.removeCallbacks(it) }
        // Runnables are removed from the handler before the list is emptied; clearing first would
        // lose the references needed to cancel them.
        drawPendingReports.clear()
        LogUtil.d("优量汇广告===destroyDrawVideo===已取消所有待执行的上报任务")

        // Destroys the selected view, then every loaded view.
        drawAdView?.destroy()
        drawAdView = null
        drawAds.forEach { it.destroy() }
        drawAds.clear()

        // With the activity null, reloadAds and reportDrawAdClick return early until the next
        // request sets it again.
        drawAdLoader = null
        drawActivity = null
        drawIndex = 0
        LogUtil.d("优量汇广告===destroyDrawVideo===销毁视频流广告资源")
    }

    /**
     * 销毁贴片广告资源
     */
    fun destroyPerrollVideo() {
        // Same teardown as destroyDrawVideo for the perroll stream: cancel the auto-advance, then
        // all pending reports, then destroy the views.
        perrollAutoPlayTask?.let { perrollHandler.removeCallbacks(it) }
        perrollAutoPlayTask = null

        // 清除所有待执行的上报任务
        perrollPendingReports.forEach { perrollHandler.removeCallbacks(it) }
        perrollPendingReports.clear()
        LogUtil.d("优量汇广告===destroyPerrollVideo===已取消所有待执行的贴片广告上报任务")

        perrollAdView?.destroy()
        perrollAdView = null
        perrollAds.forEach { it.destroy() }
        perrollAds.clear()

        // With perrollActivity null, reloadPerrollAds and reportPerrollAdClick return early until
        // the next request.
        perrollAdLoader = null
        perrollActivity = null
        perrollIndex = 0
        LogUtil.d("优量汇广告===destroyPerrollVideo===销毁贴片广告资源")
    }

    /**
     * 请求激励广告
     * @param activity 上下文Activity
     * @param adpid 广告位ID
     * @param coin 奖励金币
     * @param cb 广告回调
     */
    fun requestRewardAd(
        activity: Activity,
        adpid: String,
        coin: Int,
        cb: MyADManager.Callback
    ) {
        // Clearing the previous request's fields first makes the identity check fail in any older
        // listener.
        destroyRewardAd()
        this.adpid = adpid
        this.coin = coin
        callback = cb
        val posId = "YOUR_REWARD_POS_ID"
        LogUtil.d("优量汇广告===requestRewardAd===adpid:$adpid posId:$posId")
        // The listener closes over this call's activity, adpid, coin and cb, so callbacks from an
        // older RewardVideoAD still refer to their own request.
        val ad = RewardVideoAD(
            activity,
            posId,
            object : RewardVideoADListener {
                override fun onADExpose() {
                    LogUtil.d("优量汇广告===onADExpose===广告曝光")
                }

                // Not guarded by the callback check, so onADShow clearing callback does not stop
                // the reward event. The event carries this call's adpid and coin and a map with
                // the raw reward data, or an empty map when that is null.
                override fun onReward(rewardData: Map<String?, Any?>?) {
                    LogUtil.d("优量汇广告===onReward===rewardData:$rewardData")
                    val data = mapOf(
                        "rewardData" to (rewardData ?: emptyMap()),
                        "clickTime" to System.currentTimeMillis(),
                        "adType" to "reward_video",
                        "platform" to "gdt"
                    )
                    // 通过EventBus发送广告奖励事件
                    EventBus.getDefault().post(AdRewardEvent(adpid, coin, data))
                }

                override fun onADShow() {
                    LogUtil.d("优量汇广告===onADShow===广告展示")
                    // Success is reported on show, not on load, and only if this request is still
                    // current; nulling callback makes it fire once.
                    if (callback === cb) {
                        cb.onSuccess()
                        callback = null
                    }
                }

                override fun onADClick() {
                    LogUtil.d("优量汇广告===onADClick===广告点击")
                }

                override fun onVideoCached() {
                    LogUtil.d("优量汇广告===onVideoCached===视频缓存完成")
                }

                override fun onADClose() {
                    LogUtil.d("优量汇广告===onADClose===广告关闭")
                }

                override fun onVideoComplete() {
                    LogUtil.d("优量汇广告===onVideoComplete===视频播放完成")
                }

                override fun onError(adError: AdError?) {
                    val code = adError?.errorCode
                    val msg = adError?.errorMsg
                    val errorMsg = "优量汇广告加载失败: code=$code, msg=$msg"
                    LogUtil.e("优量汇广告===onError===$errorMsg")
                    // onFailure reads the object's fields. Whenever the identity check passes,
                    // these equal this call's values, because the same request set both.
                    if (callback === cb) {
                        cb.onFailure(GDTADHelper.adpid ?: "", GDTADHelper.coin)
                        callback = null
                    }
                }

                override fun onADLoad() {
                    LogUtil.d("优量汇广告===onADLoad===广告加载成功")
                    // A load from a request that has since been replaced is dropped here, before
                    // anything is shown.
                    if (callback !== cb) return
                    // Shows the ad held in rewardVideoAd, which is this request's ad when the
                    // check above passed. If the activity is finishing, the show is skipped and
                    // callback stays set without onSuccess or onFailure being called.
                    if (!activity.isFinishing) {
                        // 显示激励视频
                        rewardVideoAd?.let {
                            it.showAD()
                        }
                    } else {
                        LogUtil.d("优量汇广告===onADLoad===Activity已销毁，取消展示")
                    }
                }
            }
        ).also {
            rewardVideoAd = it
        }
        // Loading starts only after the listener and rewardVideoAd are in place, so onADLoad can
        // find the ad.
        ad.loadAD()
    }

    /**
     * 请求视频流广告
     * @param activity 上下文Activity
     * @param cb 广告回调
     */
    fun requestDrawVideoAd(activity: Activity, cb: MyADManager.Callback) {
        // Teardown comes first: it cancels the previous stream's timers and reports and empties
        // drawAds before the new listener can fill the list.
        destroyDrawVideo()
        // Click entries older than 90 seconds are pruned on each stream request, the only place
        // the click map shrinks.
        cleanExpiredClickCache()
        drawActivity = activity
        drawCallback = cb
        drawIndex = 0
        val posId = "YOUR_DRAW_POS_ID"
        LogUtil.d("优量汇广告===requestDrawVideoAd===posId:$posId")
        // Full screen width with automatic height, so each view's height follows its content.
        val adSize = ADSize(activity.resources.displayMetrics.widthPixels, ADSize.AUTO_HEIGHT)
        val loader = NativeExpressAD(
            activity,
            adSize,
            posId,
            object : NativeExpressAD.NativeExpressADListener {
                // An empty result and a finishing activity both count as failure, reported once
                // with adpid posId and coin 0.
                override fun onADLoaded(adList: List<NativeExpressADView>?) {
                    LogUtil.d("优量汇广告===onADLoaded===广告数据加载成功, count=${adList?.size ?: 0}")
                    if (adList.isNullOrEmpty()) {
                        LogUtil.d("优量汇广告===onADLoaded===广告列表为空")
                        drawCallback?.let {
                            it.onFailure(posId, 0)
                            drawCallback = null
                        }
                        return
                    }
                    if (activity.isFinishing) {
                        LogUtil.d("优量汇广告===onADLoaded===Activity已销毁，取消展示")
                        drawCallback?.let {
                            it.onFailure(posId, 0)
                            drawCallback = null
                        }
                        return
                    }

                    // 保存所有广告到列表
                    drawAds.clear()
                    // Replaces the list with this load's ads and starts at index 0; success is
                    // reported later, from onRenderSuccess.
                    drawAds.addAll(adList)
                    LogUtil.d("优量汇广告===onADLoaded===已保存${drawAds.size}条广告")

                    // 显示第一条广告
                    showDrawAdAt(0)
                }

                override fun onRenderSuccess(adView: NativeExpressADView?) {
                    LogUtil.d("优量汇广告===onRenderSuccess===广告渲染成功, 当前索引=$drawIndex")
                    // The first successful render in the stream reports success. After a reload,
                    // the callback here is the reload's own logging callback.
                    drawCallback?.let {
                        it.onSuccess()
                        drawCallback = null
                    }
                }

                // Skips a view that cannot render. If it was the last view, playNextAd reloads, so
                // a list where every render fails leads to another load.
                override fun onRenderFail(adView: NativeExpressADView?) {
                    LogUtil.e("优量汇广告===onRenderFail===广告渲染失败")
                    // 渲染失败，尝试播放下一条
                    playNextAd()
                }

                override fun onADExposure(adView: NativeExpressADView?) {
                    LogUtil.d("优量汇广告===onADExposure===广告曝光, 当前索引=$drawIndex")
                }

                // Only clicks that come with a view are recorded, and recordDrawAdClick may still
                // drop them as repeats.
                override fun onADClicked(adView: NativeExpressADView?) {
                    LogUtil.d("优量汇广告===onADClicked===广告点击")
                    // 上报点击事件到服务端
                    adView?.let { recordDrawAdClick(it) }
                }

                // Closing moves to the next ad at once, without the 5-second delay used after a
                // completed video.
                override fun onADClosed(adView: NativeExpressADView?) {
                    LogUtil.d("优量汇广告===onADClosed===广告关闭, 当前索引=$drawIndex")
                    // 当前广告关闭，播放下一条
                    playNextAd()
                }

                override fun onADLeftApplication(adView: NativeExpressADView?) {
                    LogUtil.d("优量汇广告===onADLeftApplication===离开应用")
                }

                // A load that returns no ads reports failure to the waiting callback, if any;
                // nothing is retried here.
                override fun onNoAD(error: AdError?) {
                    val code = error?.errorCode
                    val msg = error?.errorMsg
                    val errorMsg = "优量汇视频流广告加载失败: code=$code, msg=$msg"
                    LogUtil.e("优量汇广告===onNoAD===$errorMsg")
                    drawCallback?.let {
                        it.onFailure(posId, 0)
                        drawCallback = null
                    }
                }
            }
        ).also {
            drawAdLoader = it
        }
        // Asks the SDK for 3 ads in one load; each ad it returns becomes an entry in drawAds.
        loader.loadAD(3)
    }

    /**
     * 播放下一条广告
     */
    private fun playNextAd() {
        // Example: with 3 ads and drawIndex 2, nextIndex is 3, which is not below 3, so the list
        // is used up and a reload starts; with drawIndex 0 it shows index 1.
        val nextIndex = drawIndex + 1
        if (nextIndex < drawAds.size) {
            LogUtil.d("优量汇广告===playNextAd===播放下一条广告, nextIndex=$nextIndex")
            showDrawAdAt(nextIndex)
        } else {
            // 所有广告都播放完毕，重新加载
            LogUtil.d("优量汇广告===playNextAd===所有广告播放完毕，重新加载")
            reloadAds()
        }
    }

    /**
     * 重新加载广告
     */
    private fun reloadAds() {
        // A cleared or finishing activity ends the cycle, and no more ads are loaded for this
        // stream.
        val activity = drawActivity
        if (activity == null || activity.isFinishing) {
            LogUtil.d("优量汇广告===reloadAds===Activity已销毁，取消重新加载")
            return
        }
        LogUtil.d("优量汇广告===reloadAds===开始重新加载广告")
        drawAds.forEach { it.destroy() }
        drawAds.clear()
        drawIndex = 0
        drawAdView = null

        // 保留待执行的上报任务
        val pendingReports = ArrayList(drawPendingReports)
        // Pending click reports are copied out and the list emptied before requestDrawVideoAd
        // runs, because its destroyDrawVideo would otherwise cancel them. The runnables stay
        // posted on mainHandler and are put back in the list afterwards.
        drawPendingReports.clear()

        // 重新请求广告（调用requestDrawVideoAd方法）
        requestDrawVideoAd(activity, object : MyADManager.Callback {
            // The reload replaces drawCallback with this logging callback, so the caller's
            // original callback is not called again.
            override fun onSuccess() {
                LogUtil.d("优量汇广告===reloadAds===重新加载成功")
            }

            override fun onFailure(adpid: String, coin: Int) {
                LogUtil.e("优量汇广告===reloadAds===重新加载失败")
            }
        })
        // Restored after the request, so a later destroyDrawVideo can still cancel these reports
        // along with any new ones.
        drawPendingReports.addAll(pendingReports)
    }

    /**
     * 显示指定索引的广告
     * @param index 广告索引
     */
    private fun showDrawAdAt(index: Int) {
        // Out-of-range indexes are logged and ignored, leaving drawIndex and drawAdView unchanged.
        if (index < 0 || index >= drawAds.size) {
            LogUtil.e("优量汇广告===showAdByIndex===索引越界: index=$index, size=${drawAds.size}")
            return
        }

        // The index is set before rendering, so SDK callbacks and playNextAd see the new position.
        drawIndex = index
        drawAdView = drawAds[index]

        // Each shown view gets a fresh media listener. Its log lines read drawIndex when they run,
        // so they show the stream's current index rather than this view's.
        drawAdView?.setMediaListener(object : NativeExpressMediaListener {
            override fun onVideoInit(adView: NativeExpressADView?) {
                LogUtil.d("优量汇广告===onVideoInit===视频初始化, 索引=$drawIndex")
            }

            override fun onVideoLoading(adView: NativeExpressADView?) {
                LogUtil.d("优量汇广告===onVideoLoading===视频加载中, 索引=$drawIndex")
            }

            override fun onVideoCached(adView: NativeExpressADView?) {
                LogUtil.d("优量汇广告===onVideoCached===视频缓存完成, 索引=$drawIndex")
            }

            override fun onVideoReady(adView: NativeExpressADView?, videoDuration: Long) {
                LogUtil.d("优量汇广告===onVideoReady===视频准备就绪, 时长=${videoDuration}ms, 索引=$drawIndex")
            }

            override fun onVideoStart(adView: NativeExpressADView?) {
                LogUtil.d("优量汇广告===onVideoStart===视频开始播放, 索引=$drawIndex")
            }

            override fun onVideoPause(adView: NativeExpressADView?) {
                LogUtil.d("优量汇广告===onVideoPause===视频暂停, 索引=$drawIndex")
            }

            // Any earlier advance task is removed first, so at most one advance is pending;
            // playNextAd then runs 5000 ms later on the main looper.
            override fun onVideoComplete(adView: NativeExpressADView?) {
                LogUtil.d("优量汇广告===onVideoComplete===视频播放完成, 当前索引=$drawIndex, 5秒后播放下一个")
                drawAutoPlayTask?.let { mainHandler.removeCallbacks(it) }
                drawAutoPlayTask = Runnable { playNextAd() }
                mainHandler.postDelayed(drawAutoPlayTask!!, 5000)
            }

            // A video error skips straight to the next ad with no delay.
            override fun onVideoError(adView: NativeExpressADView?, error: AdError?) {
                LogUtil.e("优量汇广告===onVideoError===视频播放错误: ${error?.errorMsg}, 索引=$drawIndex")
                // 视频错误，尝试播放下一条
                playNextAd()
            }

            override fun onVideoPageOpen(adView: NativeExpressADView?) {
                LogUtil.d("优量汇广告===onVideoPageOpen===视频详情页打开, 索引=$drawIndex")
            }

            override fun onVideoPageClose(adView: NativeExpressADView?) {
                LogUtil.d("优量汇广告===onVideoPageClose===视频详情页关闭, 索引=$drawIndex")
            }
        })

        LogUtil.d("优量汇广告===showAdByIndex===开始渲染第${index + 1}条广告")
        // The render result arrives in onRenderSuccess or onRenderFail of the loader listener.
        drawAdView?.render()

        // Called right after render starts, before the result is known, and again on every
        // advance.
        drawShownListener?.invoke()
    }

    /**
     * 设置开始展示回调
     */
    fun setDrawShownListener(listener: (() -> Unit)?) {
        drawShownListener = listener
    }

    /**
     * 播放下一条贴片广告
     */
    private fun playNextPerrollAd() {
        // Same advance rule as playNextAd, applied to the perroll list: stepping past the last
        // index triggers a reload.
        val nextIndex = perrollIndex + 1
        if (nextIndex < perrollAds.size) {
            LogUtil.d("优量汇广告===playNextPerrollAd===播放下一条贴片广告, nextIndex=$nextIndex")
            showPerrollAdAt(nextIndex)
        } else {
            // 所有广告都播放完毕，重新加载
            LogUtil.d("优量汇广告===playNextPerrollAd===所有贴片广告播放完毕，重新加载")
            reloadPerrollAds()
        }
    }

    /**
     * 重新加载贴片广告
     */
    private fun reloadPerrollAds() {
        // Mirrors reloadAds: gives up when the activity is gone, otherwise empties the list and
        // requests again.
        val activity = perrollActivity
        if (activity == null || activity.isFinishing) {
            LogUtil.d("优量汇广告===reloadPerrollAds===Activity已销毁，取消重新加载")
            return
        }
        LogUtil.d("优量汇广告===reloadPerrollAds===开始重新加载贴片广告")
        perrollAds.forEach { it.destroy() }
        perrollAds.clear()
        perrollIndex = 0
        perrollAdView = null

        // 保留待执行的上报任务
        val pendingReports = ArrayList(perrollPendingReports)
        // Copied and cleared so that destroyPerrollVideo inside requestPerrollVideoAd does not
        // cancel reports still waiting out their 8 seconds; they are added back below.
        perrollPendingReports.clear()

        // 重新请求广告
        requestPerrollVideoAd(activity, object : MyADManager.Callback {
            override fun onSuccess() {
                LogUtil.d("优量汇广告===reloadPerrollAds===贴片广告重新加载成功")
            }

            override fun onFailure(adpid: String, coin: Int) {
                LogUtil.e("优量汇广告===reloadPerrollAds===贴片广告重新加载失败")
            }
        })
        perrollPendingReports.addAll(pendingReports)
    }

    /**
     * 显示指定索引的贴片广告
     * @param index 广告索引
     */
    private fun showPerrollAdAt(index: Int) {
        // Ignores indexes outside perrollAds, leaving the current view in place.
        if (index < 0 || index >= perrollAds.size) {
            LogUtil.e("优量汇广告===showPerrollAdByIndex===索引越界: index=$index, size=${perrollAds.size}")
            return
        }

        perrollIndex = index
        perrollAdView = perrollAds[index]

        // Log lines read perrollIndex when they run, so they show the stream's current position.
        perrollAdView?.setMediaListener(object : NativeExpressMediaListener {
            override fun onVideoInit(adView: NativeExpressADView?) {
                LogUtil.d("优量汇广告===onVideoInit===贴片视频初始化, 索引=$perrollIndex")
            }

            override fun onVideoLoading(adView: NativeExpressADView?) {
                LogUtil.d("优量汇广告===onVideoLoading===贴片视频加载中, 索引=$perrollIndex")
            }

            override fun onVideoCached(adView: NativeExpressADView?) {
                LogUtil.d("优量汇广告===onVideoCached===贴片视频缓存完成, 索引=$perrollIndex")
            }

            override fun onVideoReady(adView: NativeExpressADView?, videoDuration: Long) {
                LogUtil.d("优量汇广告===onVideoReady===贴片视频准备就绪, 时长=${videoDuration}ms, 索引=$perrollIndex")
            }

            override fun onVideoStart(adView: NativeExpressADView?) {
                LogUtil.d("优量汇广告===onVideoStart===贴片视频开始播放, 索引=$perrollIndex")
            }

            override fun onVideoPause(adView: NativeExpressADView?) {
                LogUtil.d("优量汇广告===onVideoPause===贴片视频暂停, 索引=$perrollIndex")
            }

            // Keeps a single pending advance: the old one is cancelled before the next is posted
            // 5000 ms out.
            override fun onVideoComplete(adView: NativeExpressADView?) {
                LogUtil.d("优量汇广告===onVideoComplete===贴片视频播放完成, 当前索引=$perrollIndex, 5秒后播放下一个")
                perrollAutoPlayTask?.let { perrollHandler.removeCallbacks(it) }
                perrollAutoPlayTask = Runnable { playNextPerrollAd() }
                perrollHandler.postDelayed(perrollAutoPlayTask!!, 5000)
            }

            override fun onVideoError(adView: NativeExpressADView?, error: AdError?) {
                LogUtil.e("优量汇广告===onVideoError===贴片视频播放错误: ${error?.errorMsg}, 索引=$perrollIndex")
                // 视频错误，尝试播放下一条
                playNextPerrollAd()
            }

            override fun onVideoPageOpen(adView: NativeExpressADView?) {
                LogUtil.d("优量汇广告===onVideoPageOpen===贴片视频详情页打开, 索引=$perrollIndex")
            }

            override fun onVideoPageClose(adView: NativeExpressADView?) {
                LogUtil.d("优量汇广告===onVideoPageClose===贴片视频详情页关闭, 索引=$perrollIndex")
            }
        })

        LogUtil.d("优量汇广告===showPerrollAdByIndex===开始渲染第${index + 1}条贴片广告")
        perrollAdView?.render()

        // Fires on every shown perroll view, before rendering finishes.
        perrollShownListener?.invoke()
    }

    /**
     * 设置贴片广告开始展示回调
     */
    fun setPerrollShownListener(listener: (() -> Unit)?) {
        perrollShownListener = listener
    }

    /**
     * 请求贴片广告
     * @param activity 上下文Activity
     * @param cb 广告回调
     */
    fun requestPerrollVideoAd(activity: Activity, cb: MyADManager.Callback) {
        // Starts clean: the previous perroll stream's timers, reports and views are dropped before
        // anything new is set.
        destroyPerrollVideo()
        cleanExpiredClickCache()
        perrollActivity = activity
        perrollCallback = cb
        perrollIndex = 0
        val posId = "YOUR_PERROLL_POS_ID"
        LogUtil.d("优量汇广告===requestPerrollVideoAd===posId:$posId")
        val adSize = ADSize(activity.resources.displayMetrics.widthPixels, ADSize.AUTO_HEIGHT)
        val loader = NativeExpressAD(
            activity,
            adSize,
            posId,
            object : NativeExpressAD.NativeExpressADListener {
                // Same failure rules as the draw loader: an empty list or a finishing activity
                // reports onFailure once, with coin 0.
                override fun onADLoaded(adList: List<NativeExpressADView>?) {
                    LogUtil.d("优量汇广告===onADLoaded===视频贴片广告加载成功, count=${adList?.size ?: 0}")
                    if (adList.isNullOrEmpty()) {
                        LogUtil.d("优量汇广告===onADLoaded===广告列表为空")
                        perrollCallback?.let {
                            it.onFailure(posId, 0)
                            perrollCallback = null
                        }
                        return
                    }
                    if (activity.isFinishing) {
                        LogUtil.d("优量汇广告===onADLoaded===Activity已销毁，取消展示")
                        perrollCallback?.let {
                            it.onFailure(posId, 0)
                            perrollCallback = null
                        }
                        return
                    }

                    perrollAds.clear()
                    // The list is replaced, not appended to, and then the first view is shown.
                    perrollAds.addAll(adList)
                    LogUtil.d("优量汇广告===onADLoaded===已保存${perrollAds.size}条贴片广告")
                    // 显示第一条广告
                    showPerrollAdAt(0)
                }

                // Only the first successful render reaches the caller, because the field is nulled
                // afterwards.
                override fun onRenderSuccess(adView: NativeExpressADView?) {
                    LogUtil.d("优量汇广告===onRenderSuccess===贴片广告渲染成功, 当前索引=$perrollIndex")
                    perrollCallback?.let {
                        it.onSuccess()
                        perrollCallback = null
                    }
                }

                override fun onRenderFail(adView: NativeExpressADView?) {
                    LogUtil.e("优量汇广告===onRenderFail===贴片广告渲染失败")
                    // 渲染失败，尝试播放下一条
                    playNextPerrollAd()
                }

                override fun onADExposure(adView: NativeExpressADView?) {
                    LogUtil.d("优量汇广告===onADExposure===贴片广告曝光, 当前索引=$perrollIndex")
                }

                // Clicks go through recordPerrollAdClick, which shares the click map with draw ads
                // but uses its own key prefix.
                override fun onADClicked(adView: NativeExpressADView?) {
                    LogUtil.d("优量汇广告===onADClicked===贴片广告点击")
                    // 上报点击事件到服务端
                    adView?.let { recordPerrollAdClick(it) }
                }

                override fun onADClosed(adView: NativeExpressADView?) {
                    LogUtil.d("优量汇广告===onADClosed===贴片广告关闭, 当前索引=$perrollIndex")
                    // 当前广告关闭，播放下一条
                    playNextPerrollAd()
                }

                override fun onADLeftApplication(adView: NativeExpressADView?) {
                    LogUtil.d("优量汇广告===onADLeftApplication===离开应用")
                }

                // When no ads come back, the waiting callback, if any, gets onFailure with the
                // placement id and 0.
                override fun onNoAD(error: AdError?) {
                    val code = error?.errorCode
                    val msg = error?.errorMsg
                    val errorMsg = "优量汇视频贴片广告加载失败: code=$code, msg=$msg"
                    LogUtil.e("优量汇广告===onNoAD===$errorMsg")
                    perrollCallback?.let {
                        it.onFailure(posId, 0)
                        perrollCallback = null
                    }
                }
            }
        ).also {
            perrollAdLoader = it
        }
        // Requests 3 perroll ads per load.
        loader.loadAD(3)
    }

    /**
     * 记录信息流广告点击事件并上报到服务端
     * @param adView 优量汇视频流广告视图
     */
    private fun recordDrawAdClick(adView: NativeExpressADView) {
        // Any exception while reading the ad data or building the report is logged, and the click
        // is dropped.
        try {
            // 获取广告点击所需的基本数据
            val boundData = adView.boundData
            // Without boundData the click is ignored, and nothing is written to the click map.
            val estimatedData = if (boundData != null) {
                val ecpm = boundData.ecpm
                val ecpmLevel = boundData.ecpmLevel
                val title = boundData.title
                val desc = boundData.desc

                // 检查是否在点击间隔内点击过该广告
                val adIdentifier = "draw_${ecpm}_${title}_${desc}"
                // The key joins ecpm, title and desc under a draw prefix, so two ads with the same
                // three values count as one; a null title or desc appears as the text null in the
                // key.
                val currentTime = System.currentTimeMillis()
                val lastClickTime = clickTimes[adIdentifier]

                // Example: a first click at time t stores t. A second click at t + 30000 ms gives
                // 30000 < 90000, so it is rejected with (90000 - 30000) / 1000 = 60.0 seconds
                // left. A click at t + 90000 passes, because the test is strict.
                if (lastClickTime != null && (currentTime - lastClickTime) < clickIntervalMillis) {
                    val remainingSeconds = (clickIntervalMillis - (currentTime - lastClickTime)) / 1000
                    LogUtil.d("优量汇广告===getAdClickEstimateData===该广告已在${remainingSeconds}秒内点击过，忽略本次点击")
                    ToastUtil.toast("该广告已点击过，请待播放下一个广告。")
                    return
                }

                // 记录当前点击时间
                clickTimes[adIdentifier] = currentTime
                // The click time is stored before the report is scheduled, so a click whose report
                // later fails still blocks repeats for 90 seconds.
                LogUtil.d("优量汇广告===getAdClickEstimateData===记录广告点击时间: $adIdentifier")

                // Payload for the server. Null ecpmLevel, title or desc become empty strings, and
                // clickTime is read again here, so it can be slightly later than the stored time.
                mapOf(
                    "ecpm" to ecpm,
                    "ecpmLevel" to (ecpmLevel ?: ""),
                    "title" to (title ?: ""),
                    "desc" to (desc ?: ""),
                    "clickTime" to System.currentTimeMillis(),
                    "adType" to "draw_video",
                    "platform" to "gdt"
                )
            } else {
                LogUtil.e("优量汇广告===getAdClickEstimateData===boundData is null，无法获取广告数据")
                return
            }

            LogUtil.d("优量汇广告===getAdClickEstimateData===准备上报广告点击")
            LogUtil.d("优量汇广告===getAdClickEstimateData===clickData: $estimatedData")

            // 延迟3秒后上报
            postDrawAdClick(estimatedData)
        } catch (e: Exception) {
            LogUtil.e("优量汇广告===getAdClickEstimateData===异常: ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * 上报Draw广告点击事件到服务端（延迟3秒执行）
     * @param clickData 点击数据
     */
    private fun postDrawAdClick(clickData: Map<String, Any>) {
        try {
            // The map is turned into JSON at click time, so the delayed report sends these values
            // even if the view is destroyed in the meantime.
            val json = JSONUtil.objectToJson(clickData)
            LogUtil.d("优量汇广告===reportAdClick===延迟3秒后上报Draw广告点击事件: $json")
            
            // 创建自定义Runnable用于清理
            val runnable = Runnable { reportDrawAdClick(json) }
            // Kept in drawPendingReports so destroyDrawVideo can cancel it if the stream is torn
            // down within the 3 seconds.
            drawPendingReports.add(runnable)
            
            // 延迟3秒后执行上报
            mainHandler.postDelayed(runnable, 3000)
            LogUtil.d("优量汇广告===reportAdClick===已安排在3秒后上报广告点击")
        } catch (e: Exception) {
            LogUtil.e("优量汇广告===reportAdClick===上报Draw广告点击异常: ${e.message}")
            e.printStackTrace()
        }
    }
    
    /**
     * 实际执行Draw广告点击上报请求
     * @param clickDataJson 点击数据的 JSON 字符串
     */
    private fun reportDrawAdClick(clickDataJson: String) {
        // 在当前Activity上下文中调用API，确保Activity有效
        val currentActivity = drawActivity
        // Checks the stream's activity as it is when the report runs; after a new request, this
        // can be a different activity from the one where the click happened.
        if (currentActivity == null || currentActivity.isFinishing || currentActivity.isDestroyed) {
            LogUtil.e("优量汇广告===reportAdClick===Activity已结束，取消上报")
            return
        }

        LogUtil.d("优量汇广告===reportAdClick===执行延迟上报: $clickDataJson")
        
        // The request always sends adpid mv and coin 100 with the JSON as clickData; the coins
        // shown come from the server's reply, or 0 when the reply has no data.
        HttpManager.launchApiCallSync(
            apiCall = { 
                HttpManager.api.reportAdClick(
                    AdClickData().apply {
                        adpid = "mv"
                        coin = 100
                        clickData = clickDataJson
                    }
                )
            },
            onSuccess = { apiMsg ->
                LogUtil.d("优量汇广告===reportAdClick===Draw广告点击上报成功: ${apiMsg.msg}")
                // 在主线程显示Toast
                currentActivity.runOnUiThread {
                    // Each toast runs on the activity's UI thread and is skipped if the activity
                    // has started finishing since the check above.
                    if (!currentActivity.isFinishing) {
                        val points = apiMsg.data?.coin ?: 0
                        ToastUtil.toast("获得" + points + "金币")
                        LogUtil.d("优量汇广告===reportAdClick===获得" + points + "金币")
                    }
                }
            },
            onError = { apiMsg ->
                LogUtil.e("优量汇广告===reportAdClick===Draw广告点击上报失败: ${apiMsg.msg}")
                // 在主线程显示错误Toast
                currentActivity.runOnUiThread {
                    if (!currentActivity.isFinishing) {
                        ToastUtil.toast(apiMsg.msg ?: "上报失败")
                    }
                }
            },
            onException = {
                LogUtil.e("优量汇广告===reportAdClick===Draw广告点击上报异常")
                // 在主线程显示异常Toast
                currentActivity.runOnUiThread {
                    if (!currentActivity.isFinishing) {
                        ToastUtil.toast("网络异常，上报失败")
                    }
                }
            }
        )
    }

    /**
     * 记录贴片广告点击事件并上报到服务端
     * @param adView 优量汇视频贴片广告视图
     */
    private fun recordPerrollAdClick(adView: NativeExpressADView) {
        // Same steps as recordDrawAdClick, but with a perroll key prefix, a toast posted through
        // perrollActivity and an 8-second report delay.
        try {
            // 获取广告点击所需的基本数据
            val boundData = adView.boundData
            val estimatedData = if (boundData != null) {
                val ecpm = boundData.ecpm
                val ecpmLevel = boundData.ecpmLevel
                val title = boundData.title
                val desc = boundData.desc

                // 检查是否在点击间隔内点击过该广告
                val adIdentifier = "perroll_${ecpm}_${title}_${desc}"
                val currentTime = System.currentTimeMillis()
                val lastClickTime = clickTimes[adIdentifier]

                // A click within 90 seconds of the last click on the same key is rejected; if
                // perrollActivity is null, no toast is shown.
                if (lastClickTime != null && (currentTime - lastClickTime) < clickIntervalMillis) {
                    val remainingSeconds = (clickIntervalMillis - (currentTime - lastClickTime)) / 1000
                    LogUtil.d("优量汇广告===getPerrollAdClickEstimateData===该贴片广告已在${remainingSeconds}秒内点击过，忽略本次点击")
                    // 在主线程显示Toast提示
                    perrollActivity?.runOnUiThread {
                        showAlreadyClickedToast()
                    }
                    return
                }

                // 记录当前点击时间
                clickTimes[adIdentifier] = currentTime
                LogUtil.d("优量汇广告===getPerrollAdClickEstimateData===记录贴片广告点击时间: $adIdentifier")

                // Null text fields become empty strings, and adType marks the report as perroll.
                mapOf(
                    "ecpm" to ecpm,
                    "ecpmLevel" to (ecpmLevel ?: ""),
                    "title" to (title ?: ""),
                    "desc" to (desc ?: ""),
                    "clickTime" to System.currentTimeMillis(),
                    "adType" to "perroll_video",
                    "platform" to "gdt"
                )
            } else {
                LogUtil.e("优量汇广告===getPerrollAdClickEstimateData===boundData is null，无法获取广告数据")
                return
            }

            LogUtil.d("优量汇广告===getPerrollAdClickEstimateData===准备上报贴片广告点击")
            LogUtil.d("优量汇广告===getPerrollAdClickEstimateData===clickData: $estimatedData")

            // 延迟8秒后上报
            postPerrollAdClick(estimatedData)
        } catch (e: Exception) {
            LogUtil.e("优量汇广告===getPerrollAdClickEstimateData===异常: ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * 显示广告已点击过的Toast提示（仅在贴片广告流程中使用）
     */
    private fun showAlreadyClickedToast() {
        ToastUtil.toast("该广告已点击过，请待播放下一个广告。")
    }

    /**
     * 上报贴片广告点击事件到服务端（延迟8秒执行）
     * @param clickData 点击数据
     */
    private fun postPerrollAdClick(clickData: Map<String, Any>) {
        try {
            // Turned into JSON at click time, so the runnable carries only the JSON string.
            val json = JSONUtil.objectToJson(clickData)
            LogUtil.d("优量汇广告===reportPerrollAdClick===延迟8秒后上报贴片广告点击事件: $json")
            
            // 创建自定义Runnable用于清理
            val runnable = Runnable { reportPerrollAdClick(json) }
            // Tracked so destroyPerrollVideo can cancel it during the 8-second wait.
            perrollPendingReports.add(runnable)
            
            // 延迟8秒后执行上报
            perrollHandler.postDelayed(runnable, 8000)
            LogUtil.d("优量汇广告===reportPerrollAdClick===已安排在8秒后上报贴片广告点击")
        } catch (e: Exception) {
            LogUtil.e("优量汇广告===reportPerrollAdClick===上报贴片广告点击异常: ${e.message}")
            e.printStackTrace()
        }
    }
    
    /**
     * 实际执行贴片广告点击上报请求
     * @param clickDataJson 点击数据的 JSON 字符串
     */
    private fun reportPerrollAdClick(clickDataJson: String) {
        // 在当前Activity上下文中调用API，确保Activity有效
        val currentActivity = perrollActivity
        // Uses the perroll activity that is current when the report runs. If that activity is
        // missing, finishing or destroyed, the report is dropped and no coins are requested.
        if (currentActivity == null || currentActivity.isFinishing || currentActivity.isDestroyed) {
            LogUtil.e("优量\u6c87广告===reportPerrollAdClick===Activity已结束，取消上报")
            return
        }

        LogUtil.d("优量汇广告===reportPerrollAdClick===执行延迟上报: $clickDataJson")
        
        // Same request body as the draw report, apart from clickData.
        HttpManager.launchApiCallSync(
            apiCall = {
                HttpManager.api.reportAdClick(
                    AdClickData().apply {
                        adpid = "mv"
                        coin = 100
                        clickData = clickDataJson
                    }
                )
            },
            onSuccess = { apiMsg ->
                LogUtil.d("优量汇广告===reportPerrollAdClick===贴片广告点击上报成功: ${apiMsg.msg}")
                // 在主线程显示Toast
                currentActivity.runOnUiThread {
                    // Skipped if the activity began finishing while the request was in flight.
                    if (!currentActivity.isFinishing) {
                        val points = apiMsg.data?.coin ?: 0
                        ToastUtil.toast("获得" + points + "金币")
                        LogUtil.d("优量汇广告===reportPerrollAdClick===获得" + points + "金币")
                    }
                }
            },
            onError = { apiMsg ->
                LogUtil.e("优量汇广告===reportPerrollAdClick===贴片广告点击上报失败: ${apiMsg.msg}")
                // 在主线程显示错误Toast
                currentActivity.runOnUiThread {
                    if (!currentActivity.isFinishing) {
                        ToastUtil.toast(apiMsg.msg ?: "上报失败")
                    }
                }
            },
            onException = {
                LogUtil.e("优量汇广告===reportPerrollAdClick===贴片广告点击上报异常")
                // 在主线程显示异常Toast
                currentActivity.runOnUiThread {
                    if (!currentActivity.isFinishing) {
                        ToastUtil.toast("网络异常，上报失败")
                    }
                }
            }
        )
    }

    /**
     * 清理过期的点击记录缓存
     */
    private fun cleanExpiredClickCache() {
        // Removes only entries strictly older than 90 seconds. An entry exactly 90000 ms old
        // stays, even though the click checks already accept a new click on it.
        val currentTime = System.currentTimeMillis()
        var cleanedCount = 0
        val iterator = clickTimes.iterator()
        
        while (iterator.hasNext()) {
            val entry = iterator.next()
            // Example: at now = 100000, an entry of 5000 is 95000 ms old and is removed, while an
            // entry of 20000 is 80000 ms old and is kept.
            if ((currentTime - entry.value) > clickIntervalMillis) {
                iterator.remove()
                cleanedCount++
            }
        }
        
        if (cleanedCount > 0) {
            LogUtil.d("优量汇广告===cleanExpiredClickCache===清理了${cleanedCount}条过期缓存")
        }
    }
}
