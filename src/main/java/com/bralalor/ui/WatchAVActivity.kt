/*
 * Shows a fixed list of five entries, each opening another screen, and also runs a loop of
 * full-screen Draw express video ads. In that loop, loadDrawAd requests a batch of ads and hands
 * the first one to showDrawAd. showDrawAd renders the ad and lays its view over the content root.
 * Its complete, video-error and render-fail callbacks call playNextAd, which moves adIndex forward
 * and, past the last ad, calls scheduleReload to clear the cache and load again. The loop's
 * delayed work runs on one lazily created main-looper handler, in three groups: reload, retry
 * callbacks and click reports. Pause and destroy cancel these groups differently. Closing the
 * overlay or pressing back returns the watched-ad count and the elapsed time as the activity
 * result.
 */
package com.bralalor.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.ex.videosdk.BCVideoSDK
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.bcvideo.BCVideoHelper
import com.bralalor.databinding.ActivityWatchAvBinding
import com.bralalor.ui.adapter.WatchAvDTO
import com.bralalor.ui.adapter.WatchAvHolder
import com.bralalor.viewmodel.VoidViewModel
import com.my365.base.BaseActivity
import com.my365.base.rv.BaseAdapter
import com.my365.base.rv.DtoStyle
import com.my365.http.HttpManager
import com.my365.http.bean.AdClickData
import com.my365.util.JSONUtil
import com.my365.util.StatusBarUtil
import com.my365.util.ToastUtil

/**
 * 观看视频Activity - 短剧列表
 */
@SuppressLint("SetTextI18n", "NotifyDataSetChanged")
class WatchAVActivity : BaseActivity<VoidViewModel, ActivityWatchAvBinding>(R.layout.activity_watch_av) {

    /**
     * Marks the full-screen container built in onRenderSuccess, so playNextAd removes the top
     * child of the content root only when it is that container and never an unrelated view.
     */
    companion object {
        private const val AD_OVERLAY_TAG = "draw_ad_overlay"

        /**
         * Starts the screen with a plain intent and no extras. The result set in finishWithResult
         * reaches a caller only when it starts this screen for a result, since startActivity
         * delivers none.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, WatchAVActivity::class.java))
        }
    }
    /**
     * Assigned in initView before initListData runs. Reading it earlier throws
     * UninitializedPropertyAccessException, as with any lateinit property.
     */
    private lateinit var adapter: BaseAdapter

    /**
     * The ad most recently given to showDrawAd. playNextAd destroys it before showing the next
     * one, and onAdClicked reports clicks for it.
     */
    private var currentAd: TTNativeExpressAd? = null
    /**
     * Set when a request starts and cleared by onError, onNativeExpressAdLoad, the 15-second
     * timeout or an exception in showDrawAd. While it is true, loadDrawAd refuses a second
     * request.
     */
    private var loading = false
    /**
     * Reset to 0 on each successful load and on reload. It also keys clickedIndexes and goes into
     * click reports. After the last ad it briefly equals ads.size.
     */
    private var adIndex = 0  // 当前播放的广告索引
    private val ads = mutableListOf<TTNativeExpressAd>()  // 广告列表
    /**
     * Created on demand on the main looper by each method that posts. onDestroy nulls it after
     * cancelling, so later handler?. calls do nothing until something creates it again.
     */
    private var handler: Handler? = null  // 用于延迟加载
    /**
     * Holds at most one pending reload. scheduleReload replaces it, and the runnable nulls the
     * field itself when it runs.
     */
    private var reloadRunnable: Runnable? = null  // 重新加载任务
    /**
     * Replaced on every loadDrawAd call. Both load callbacks remove it from the handler, so a late
     * timeout cannot hide the loading view or show a timeout toast after a result.
     */
    private var timeoutRunnable: Runnable? = null  // 超时检测任务

    // 用户观看信息
    private var adCount = 0  // 观看广告数量
    /**
     * Set in initData. finishWithResult subtracts it from the current time to get the returned
     * duration.
     */
    private var startTime = 0L  // 开始观看时间

    /**
     * Retry runnables posted after a video error or a render failure. Each removes itself when it
     * runs, so the list holds only tasks still waiting, which is what cancelNonReportTasks and
     * onPause depend on.
     */
    private val pendingCallbacks = mutableListOf<Runnable>()  // 待执行的回调列表

    // 广告加载状态管理
    private var useTestAd = false  // 默认使用正式环境广告位

    //已经点击记录
    private val clickedIndexes = mutableSetOf<Int>()

    // 上报任务列表
    private val reportRunnables = mutableListOf<Runnable>()

    // 暂停时取消、恢复时需重新执行的任务
    private var pausedReload: Runnable? = null
    /**
     * Carries, together with pausedReload, the tasks that onPause cancelled over to onResume.
     * onResume reposts them and then empties this list.
     */
    private val pausedCallbacks = mutableListOf<Runnable>()

    override fun initBefore(savedInstanceState: Bundle?) {
        super.initBefore(savedInstanceState)
        // Makes the status bar immersive before any views are set up. initView then gives
        // separatorView the status bar's height through setStatusBarView.
        ImmersionBar.with(this).init()
    }

    override fun initData() {
        super.initData()
        // 记录开始观看时间
        startTime = System.currentTimeMillis()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        ImmersionBar.setStatusBarView(this, binding.separatorView)
        StatusBarUtil.StatusBarLightMode(this)

        // The title bar's right-hand action opens MessageDetailActivity with the argument 9.
        binding.titleBar.setRightClick {
            MessageDetailActivity.start(this, 9)
        }

        // Only one DtoStyle is registered, mapping WatchAvDTO to item_watch_av and WatchAvHolder,
        // so every row uses that layout and holder.
        adapter = BaseAdapter(
            this, styles = listOf(
                DtoStyle(WatchAvDTO::class, R.layout.item_watch_av, WatchAvHolder::class),
            )
        )
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.setHasFixedSize(false)
        binding.recyclerView.isNestedScrollingEnabled = false
        // With no item animator, adapter updates redraw rows without change animations. With
        // nested scrolling off, the list does not take part in a parent's nested scroll.
        binding.recyclerView.itemAnimator = null
        initListData()
    }

    /**
     * 初始化列表数据
     */
    private fun initListData() {
        // Builds the five rows in display order. Each onItemClick only opens another screen or SDK
        // page, and none of them touches this class's ad-loop fields.
        val dtoList =
            mutableListOf<WatchAvDTO>()
        dtoList.add(
            WatchAvDTO(
                title = "百川短剧",
                reward = "单次最高400金币",
                labelDesc = "海量短剧，每周上新",
                rightDot = true,
                onItemClick = {
                    // 检查百川SDK是否已初始化
                    if (!BCVideoHelper.isInitialized()) {
                        // When BCVideoHelper reports it is not ready, one retry is posted 500 ms
                        // later on a new main-looper handler that is not tracked, so onDestroy
                        // does not cancel it. The isFinishing check inside the retry guards the
                        // jump instead. If the SDK is still not ready on that retry, only an error
                        // toast is shown.
                        Log.w("WatchAVActivity", "百川SDK未初始化，延迟500ms后重试")
                        ToastUtil.toast("正在加载短剧，请稍候...")

                        // 延迟重试
                        Handler(Looper.getMainLooper()).postDelayed({
                            if (!isFinishing) {
                                if (BCVideoHelper.isInitialized()) {
                                    BCVideoSDK.getInstance().jumpHomeVideoActivity(this)
                                } else {
                                    ToastUtil.toast("短剧加载失败，请稍后再试")
                                    Log.e("WatchAVActivity", "百川SDK初始化超时")
                                }
                            }
                        }, 500)
                    } else {
                        BCVideoSDK.getInstance().jumpHomeVideoActivity(this)
                    }
                }
            )
        )
        dtoList.add(
            WatchAvDTO(
                title = "穿山甲短剧",
                reward = "单次最高400金币",
                labelDesc = "抖音平台提供的短剧",
                rightDot = true,
                onItemClick = {
                    ShortDramaCsjActivity.start(this)
                }
            )
        )
        dtoList.add(
            WatchAvDTO(
                title = "抖音短视频",
                reward = "单次广告200金币",
                labelDesc = "抖音平台提供的短视频",
                rightDot = true,
                onItemClick = {
                    SmallVideoCsjActivity.start(this)
                }
            )
        )
        dtoList.add(
            WatchAvDTO(
                title = "优量汇广告小视频",
                reward = "单次广告200金币",
                labelDesc = "腾讯短视频平台提供的广告小视频频道",
                rightDot = true,
                onItemClick = {
                    VideoGdtActivity.start(this)
                }
            )
        )
        dtoList.add(
            WatchAvDTO(
                title = "穿山甲短故事",
                reward = "单次广告200金币",
                labelDesc = "番茄小说提供的故事阅读",
                rightDot = true,
                onItemClick = {
                    ListenCsjActivity.start(this)
                }
            )
        )
        // toMutableList hands the adapter a new list, so later changes to dtoList would not reach
        // it.
        adapter.update(dtoList.toMutableList())
    }

    /**
     * 取消所有延迟任务（包括上报任务）
     */
    private fun cancelAllDelayedTasks() {
        // 移除重新加载任务
        reloadRunnable?.let {
            // Removes tasks by identity from the shared handler. If handler is already null
            // nothing is removed, but the fields and lists are still cleared. Because click
            // reports are dropped too, onDestroy is its only caller here.
            handler?.removeCallbacks(it)
            reloadRunnable = null
        }

        // 取消所有待执行的回调
        pendingCallbacks.forEach {
            handler?.removeCallbacks(it)
        }
        pendingCallbacks.clear()

        // 取消所有上报任务
        reportRunnables.forEach {
            handler?.removeCallbacks(it)
        }
        reportRunnables.clear()

        Log.d("WatchAVActivity", "已取消所有延迟任务（包括上报任务）")
    }

    /**
     * 仅取消非上报类延迟任务
     */
    private fun cancelNonReportTasks() {
        // 移除重新加载任务
        reloadRunnable?.let {
            // Differs from cancelAllDelayedTasks only in leaving reportRunnables posted. A click
            // report still inside its 8-second wait therefore survives a reload or a pause.
            handler?.removeCallbacks(it)
            reloadRunnable = null
        }

        // 取消其他待执行的回调（不包括上报任务）
        pendingCallbacks.forEach {
            handler?.removeCallbacks(it)
        }
        pendingCallbacks.clear()

        Log.d("WatchAVActivity", "已取消非上报类延迟任务，保留${reportRunnables.size}个上报任务")
    }

    /**
     * 清理广告缓存（内部调用）
     */
    private fun clearAdCache() {
        // Each ad is destroyed inside its own try, so one failing destroy does not stop the rest.
        // currentAd normally points at one element of ads as well.
        try {
            Log.d("WatchAVActivity", "开始清理广告缓存")

            // 销毁所有广告
            ads.forEach { ad ->
                try {
                    ad.destroy()
                } catch (e: Exception) {
                    Log.e("WatchAVActivity", "销毁广告异常", e)
                }
            }
            ads.clear()

            // 销毁当前广告
            currentAd?.destroy()
            currentAd = null
            // 清空已点击记录
            clickedIndexes.clear()
            Log.d("WatchAVActivity", "已清空广告点击记录")

            // 请求垃圾回收
            System.gc()

            Log.d("WatchAVActivity", "广告缓存清理完成")
        } catch (e: Exception) {
            Log.e("WatchAVActivity", "清理广告缓存异常", e)
        }
    }

    /**
     * 结束观看并返回数据
     */
    private fun finishWithResult() {
        // The value is in milliseconds: a startTime of 10,000 and a current time of 95,000 give
        // 85,000, sent as "duration" next to adCount as "ad_count".
        val duration = System.currentTimeMillis() - startTime

        val resultIntent = Intent().apply {
            putExtra("ad_count", adCount)
            putExtra("duration", duration)
        }

        // RESULT_OK is set whatever happened, so an adCount of 0 is returned the same way.
        setResult(RESULT_OK, resultIntent)
        Log.d("WatchAVActivity", "返回奖励数据: 观看${adCount}个广告, 时长${duration}ms")

        finish()
    }


    /**
     * Takes ecpm, network name and slot from the mediation manager's showEcpm and passes them,
     * with click time, type and adIndex, to scheduleClickReport. When showEcpm or the manager is
     * null, nothing is scheduled. isReady is only logged. Any exception is caught and logged, so a
     * click cannot crash the overlay.
     */
    private fun reportDrawClick(ad: TTNativeExpressAd) {
        try {
            val mediationManager = ad.mediationManager
            mediationManager?.let {
                val showEcpm = it.showEcpm
                if (showEcpm != null) {
                    val ecpm = showEcpm.ecpm
                    val sdkName = showEcpm.sdkName
                    val slotId = showEcpm.slotId
                    // adIndex is read when the click arrives, so the report names the position of
                    // the ad currently on screen.
                    val clickData = mapOf(
                        "ecpm" to ecpm,
                        "sdkName" to sdkName,
                        "slotId" to slotId,
                        "clickTime" to System.currentTimeMillis(),
                        "adType" to "draw_video",  // 标记为Draw广告
                        "adIndex" to adIndex
                    )
                    Log.d("WatchAVActivity", """
                        Draw广告点击信息:
                        - 广告索引: $adIndex
                        - eCPM: $ecpm
                        - 广告平台: $sdkName
                        - 广告位ID: $slotId
                        - 点击时间: ${clickData["clickTime"]}
                    """.trimIndent())
                    scheduleClickReport(clickData)
                } else {
                    Log.w("WatchAVActivity", "Draw广告 showEcpm 为 null")
                }
                val isReady = it.isReady
                Log.d("WatchAVActivity", "Draw广告 isReady: $isReady")
            } ?: run {
                Log.w("WatchAVActivity", "Draw广告 mediationManager 为 null")
            }
        } catch (e: Exception) {
            Log.e("WatchAVActivity", "Draw广告获取点击信息异常", e)
        }
    }

    private fun loadDrawAd() {
        // A call made while a request is in flight only shows a toast. The first request's
        // callbacks still finish it.
        if (loading) {
            Log.d("WatchAVActivity", "广告正在加载中，跳过重复请求")
            ToastUtil.toast("广告正在加载中，请稍候...")
            return
        }

        if (isFinishing) {
            Log.w("WatchAVActivity", "Activity正在结束，取消加载广告")
            return
        }

        if (isDestroyed) {
            Log.w("WatchAVActivity", "Activity已销毁，取消加载广告")
            return
        }

        Log.d("WatchAVActivity", "开始加载Draw模板渲染广告")
        // 广告位ID
        val adCodeId = if (useTestAd) {
            Log.w("WatchAVActivity", "使用测试广告位ID: YOUR_TEST_DRAW_AD_CODE_ID")
            "YOUR_TEST_DRAW_AD_CODE_ID"
        } else {
            Log.d("WatchAVActivity", "使用正式广告位ID: YOUR_DRAW_AD_CODE_ID")
            "YOUR_DRAW_AD_CODE_ID"
        }

        // loading is set before the timeout is posted, so when the timeout fires it sees true
        // unless a load callback has already answered and removed it.
        loading = true
        showLoading()

        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
        }

        // Fires 15,000 ms after posting. It only clears loading and the loading view; it does not
        // cancel the SDK request itself.
        timeoutRunnable = Runnable {
            if (loading) {
                Log.e("WatchAVActivity", "广告加载超时(15秒)，取消加载")
                Log.e("WatchAVActivity", "广告位ID: $adCodeId")
                Log.e("WatchAVActivity", "可能原因: 1.广告位未开通 2.网络问题 3.该广告位无填充")

                if (!useTestAd) {
                    Log.e("WatchAVActivity", "提示: 可以将WatchAVActivity中的useTestAdId改为true使用测试广告位")
                }

                loading = false
                hideLoading()
                if (!isFinishing) {
                    ToastUtil.toast("广告加载超时，请检查网络或联系管理员配置广告位")
                }
            }
        }
        handler?.postDelayed(timeoutRunnable!!, 15000)  // 15秒超时

        // Pixels divided by density give dp. A 1080 x 2340 px screen at density 3.0 yields 360 x
        // 780 dp, passed as the accepted express size so the ad is laid out for the full screen.
        val screenWidthDp = resources.displayMetrics.widthPixels / resources.displayMetrics.density
        val screenHeightDp = resources.displayMetrics.heightPixels / resources.displayMetrics.density
        

        // setAdCount(3) caps the batch. playNextAd walks whatever number actually comes back in
        // adList, which can be fewer.
        val adSlot = AdSlot.Builder()
            .setCodeId(adCodeId)
            .setExpressViewAcceptedSize(screenWidthDp, screenHeightDp)
            .setAdCount(3)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                .d(false)
                .c("show_adn_load_error_detail",true)
                .a())
            .build()

        val adNative = TTAdSdk.getAdManager().createAdNative(this)

        Log.d("WatchAVActivity", "开始请求Draw广告, 屏幕尺寸: ${screenWidthDp}dp x ${screenHeightDp}dp")

        adNative.loadExpressDrawFeedAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            // Performs the same cleanup as the timeout and also removes the timeout, so only one
            // failure toast appears. Nothing is retried or reloaded on this path.
            override fun onError(code: Int, message: String?) {
                loading = false
                timeoutRunnable?.let { handler?.removeCallbacks(it) }
                hideLoading()
                Log.e("WatchAVActivity", "Draw模板广告加载失败: code=$code, message=$message")
                if (!isFinishing) {
                    ToastUtil.toast("广告加载失败，错误码:$code")
                }
            }

            override fun onNativeExpressAdLoad(adList: MutableList<TTNativeExpressAd>?) {
                loading = false
                timeoutRunnable?.let { handler?.removeCallbacks(it) }
                // A null or empty list ends the attempt. No reload is scheduled, so the loop stops
                // here until loadDrawAd is called again.
                if (adList == null || adList.isEmpty()) {
                    hideLoading()
                    Log.w("WatchAVActivity", "Draw模板广告列表为空")
                    if (!isFinishing) {
                        ToastUtil.toast("暂无广告")
                    }
                } else {
                    Log.d("WatchAVActivity", "Draw模板广告加载成功，数量: ${adList.size}")

                    // On the reload path, clearAdCache has already destroyed and emptied ads, so
                    // this swaps in the new batch and restarts at position 0.
                    ads.clear()
                    ads.addAll(adList)
                    adIndex = 0

                    if (ads.isNotEmpty()) {
                        showDrawAd(ads[adIndex])
                    }
                }
            }
        })
    }
    /**
     * 播放下一个广告
     */
    private fun playNextAd() {
        // Reached after a completed video, or 1000 ms after a video error or render failure. It
        // returns early once the activity is finishing or destroyed.
        if (isFinishing) {
            Log.w("WatchAVActivity", "Activity正在结束，不播放下一个广告")
            return
        }

        if (isDestroyed) {
            Log.w("WatchAVActivity", "Activity已销毁，不播放下一个广告")
            return
        }

        // With 3 ads, adIndex goes 0, 1, 2, showing each one. The call after the third sets it to
        // 3, which is not below ads.size, so the reload branch runs. It stays 3 until
        // scheduleReload's runnable resets it.
        adIndex++
        if (adIndex < ads.size) {
            Log.d("WatchAVActivity", "立即播放第 ${adIndex + 1} 个广告")
            // 清理上一个广告的视图，防止重复添加
            try {
                // The previous ad is destroyed inside the same try as the overlay removal, so a
                // throwing destroy also skips the removal and leaves the old overlay in place.
                currentAd?.destroy()
                val contentView = window.decorView.findViewById<ViewGroup>(android.R.id.content)
                // 移除最后添加的视图（上一个广告）
                if (contentView.childCount > 0 &&
                    contentView.getChildAt(contentView.childCount - 1).tag == AD_OVERLAY_TAG) {
                    // Only the overlay added for the previous ad in onRenderSuccess is removed.
                    // When that ad added no overlay, nothing is removed.
                    contentView.removeViewAt(contentView.childCount - 1)
                }
            } catch (e: Exception) {
                Log.e("WatchAVActivity", "移除旧广告视图异常", e)
            }

            showDrawAd(ads[adIndex])
        } else {
            Log.d("WatchAVActivity", "所有广告播放完毕，3秒后重新加载")
            if (!isFinishing) {
                // This loading text stays up until the next ad's render success or failure hides
                // it, or until the reload finds the activity gone.
                showLoading("正在加载新的短视频...")
            }
            scheduleReload(3000)
        }
    }

    /**
     * Keeps one reload pending. When it fires on a live activity, it destroys every cached ad,
     * resets the position and starts a fresh load. On a finishing or destroyed activity it only
     * hides the loading view.
     */
    private fun scheduleReload(delayMillis: Long) {
        // This cancels pending non-report tasks. Click reports still waiting out their 8-second
        // delay are kept.
        cancelNonReportTasks()

        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
        }

        reloadRunnable = Runnable {
            // The runnable clears its own field first, so an onPause after it has run stashes
            // nothing and onResume does not run a finished reload again.
            reloadRunnable = null
            if (!isFinishing && !isDestroyed) {
            // 清理内存中的广告缓存给用户播放新广告
                clearAdCache()
                adIndex = 0
                loadDrawAd()
            } else {
                hideLoading()
            }
        }

        handler?.postDelayed(reloadRunnable!!, delayMillis)
        Log.d("WatchAVActivity", "已安排${delayMillis}ms后清理缓存并重新加载广告")
    }

    /**
     * 安排点击数据上报，延迟8秒执行
     */
    private fun scheduleClickReport(clickData: Map<String, Any?>) {
        // Serializes clickData to JSON once, then posts a runnable that waits 8000 ms and calls
        // reportAdClick with fixed adpid and coin fields plus that JSON. Any exception during
        // serialization or posting is caught and shown as a toast, and then no report is
        // scheduled.
        try {
            val clickDataJson = JSONUtil.objectToJson(clickData)
            Log.d("WatchAVActivity", "延迟8秒后上报Draw广告点击事件: $clickDataJson")

            if (handler == null) {
                handler = Handler(Looper.getMainLooper())
            }

            val reportRunnable = Runnable {
                if (!isFinishing && !isDestroyed) {
                    Log.d("WatchAVActivity", "执行延迟上报: $clickDataJson")
                    // Each result callback wraps its toast in runOnUiThread, so the toast is shown
                    // on the main thread whichever thread HttpManager calls back on.
                    HttpManager.launchApiCallSync(
                        {
                            HttpManager.api.reportAdClick(AdClickData().apply {
                                adpid = "mv"
                                coin = 100
                                this.clickData = clickDataJson
                            })
                        },
                        onSuccess = { response ->
                            Log.d("WatchAVActivity", "Draw广告点击上报成功: ${response.msg}")
                            if (!isFinishing) {
                                runOnUiThread {
                                    // Shows the coin amount from the server response, or 0 when
                                    // data or coin is missing.
                                    val coin = response.data?.coin ?: 0
                                    ToastUtil.toast("获得${coin}金币")
                                }
                            }
                        },
                        onError = { response ->
                            Log.e("WatchAVActivity", "Draw广告点击上报失败: ${response.msg}")
                            if (!isFinishing) {
                                runOnUiThread {
                                    ToastUtil.toast(response.msg ?: "上报失败")
                                }
                            }
                        },
                        onException = {
                            Log.e("WatchAVActivity", "Draw广告点击上报异常")
                            if (!isFinishing) {
                                runOnUiThread {
                                    ToastUtil.toast("网络异常，上报失败")
                                }
                            }
                        }
                    )
                } else {
                    Log.w("WatchAVActivity", "Activity已结束，取消上报")
                }
            }

            // Tracked here so that cancelAllDelayedTasks can remove it on destroy, while reloads
            // and pauses leave it posted.
            reportRunnables.add(reportRunnable)
            handler?.postDelayed(reportRunnable, 8000)

            Log.d("WatchAVActivity", "已安排在8秒后上报广告点击")
        } catch (e: Exception) {
            Log.e("WatchAVActivity", "上报Draw广告点击异常", e)
            if (!isFinishing) {
                ToastUtil.toast("上报异常")
            }
        }
    }

    /**
     * Sets currentAd, attaches the video and interaction listeners, then calls render(). The view
     * appears only when onRenderSuccess fires. An exception during this setup clears loading and
     * hides the loading view, so the next loadDrawAd call is not blocked.
     */
    private fun showDrawAd(ad: TTNativeExpressAd) {
        if (isFinishing) {
            Log.w("WatchAVActivity", "Activity正在结束，不展示广告")
            return
        }

        if (isDestroyed) {
            Log.w("WatchAVActivity", "Activity已销毁，不展示广告")
            return
        }

        try {
            currentAd = ad

            // 设置视频播放监听
            ad.setVideoAdListener(object : TTNativeExpressAd.ExpressVideoAdListener {
                override fun onVideoAdStartPlay() {
                    Log.d("WatchAVActivity", "Draw视频开始播放")
                }

                override fun onVideoAdPaused() {
                    Log.d("WatchAVActivity", "Draw视频暂停")
                }

                override fun onVideoAdContinuePlay() {
                    Log.d("WatchAVActivity", "Draw视频继续播放")
                }

                override fun onProgressUpdate(current: Long, duration: Long) {
                    // 进度更新
                }

                override fun onVideoLoad() {
                    Log.d("WatchAVActivity", "Draw视频加载完成")
                }

                // A video error waits 1000 ms and then moves to the next ad, through the same
                // tracked-runnable pattern as a render failure.
                override fun onVideoError(errorCode: Int, extraCode: Int) {
                    Log.e("WatchAVActivity", "Draw视频错误: code=$errorCode, msg=$extraCode")
                    if (!isFinishing && !isDestroyed) {
                        if (handler == null) {
                            handler = Handler(Looper.getMainLooper())
                        }
                        // Declaring the variable lateinit lets the lambda refer to its own
                        // Runnable object, which is needed to remove exactly this instance from
                        // pendingCallbacks.
                        lateinit var runnable: Runnable
                        runnable = Runnable {
                            pendingCallbacks.remove(runnable)
                            if (!isFinishing) {
                                Log.d("WatchAVActivity", "视频错误，尝试播放下一个")
                                playNextAd()
                            }
                        }
                        pendingCallbacks.add(runnable)
                        handler?.postDelayed(runnable, 1000)
                    }
                }

                // Each finished video raises adCount whether or not the user clicked. That count
                // is what finishWithResult returns as "ad_count".
                override fun onVideoAdComplete() {
                    Log.d("WatchAVActivity", "Draw视频播放完成")
                    // 增加观看广告计数
                    adCount++
                    Log.d("WatchAVActivity", "已观看 $adCount 个广告")
                    if (!isFinishing && !isDestroyed) {
                        playNextAd()
                    }
                }

                override fun onClickRetry() {
                    Log.d("WatchAVActivity", "Draw视频点击重试")
                }
            })

            // 设置广告交互监听
            ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                // Clicks are counted once per position. A second click on position 1 in the same
                // batch is ignored, and only the first one reaches reportDrawClick. If currentAd
                // is null, nothing is reported.
                override fun onAdClicked(adListener: View?, type: Int) {
                    Log.d("WatchAVActivity", "Draw广告点击，当前索引: $adIndex")
                    // 检查该广告是否已经点击过
                    if (clickedIndexes.contains(adIndex)) {
                        Log.d("WatchAVActivity", "广告索引 $adIndex 已点击过，忽略重复点击")
                        return
                    }
                    // 记录该索引已点击
                    clickedIndexes.add(adIndex)
                    Log.d("WatchAVActivity", "记录广告索引 $adIndex 点击，已点击总数: ${clickedIndexes.size}")
                    // 上报点击事件
                    currentAd?.let { reportDrawClick(it) }
                }

                override fun onAdShow(adListener: View?, type: Int) {
                    Log.d("WatchAVActivity", "Draw广告展示")
                }

                // Works like a video error: it hides the loading view, shows a toast and posts a
                // tracked 1000 ms retry that moves to the next ad.
                override fun onRenderFail(adListener: View?, msg: String?, code: Int) {
                    Log.e("WatchAVActivity", "Draw广告渲染失败: code=$code, msg=$msg")
                    hideLoading()  // 渲染失败也隐藏加载提示
                    if (!isFinishing && !isDestroyed) {
                         // 检查页面状态后再显示Toast
                        if (!isFinishing) {
                            ToastUtil.toast("广告渲染失败，加载下一个")
                        }

                        // 渲染失败也播放下一个
                        if (handler == null) {
                            handler = Handler(Looper.getMainLooper())
                        }
                        lateinit var runnable: Runnable
                        runnable = Runnable {
                            pendingCallbacks.remove(runnable)
                            if (!isFinishing) {
                                playNextAd()
                            }
                        }
                        pendingCallbacks.add(runnable)
                        handler?.postDelayed(runnable, 1000)
                    }
                }

                // Detaches the rendered view and places it in a new full-screen white FrameLayout
                // tagged AD_OVERLAY_TAG. The container also holds a tip label at top-left and a
                // round close button at top-right, and it is added on top of the activity's
                // content root. A null view adds no container, and then playNextAd finds nothing
                // to remove.
                @SuppressLint("SetTextI18n")
                override fun onRenderSuccess(adListener: View?, width: Float, height: Float) {
                    Log.d("WatchAVActivity", "Draw广告渲染成功: width=$width, height=$height")
                    hideLoading()  // 渲染成功，隐藏加载提示

                    // 检查activity是否还活跃
                    if (isFinishing) {
                        Log.w("WatchAVActivity", "Activity is finishing, skip showing ad")
                        return
                    }

                    if (isDestroyed) {
                        Log.w("WatchAVActivity", "Activity is destroyed, skip showing ad")
                        return
                    }

                    // addView throws IllegalStateException for a view that already has a parent,
                    // which is why the ad view is removed from its old parent first.
                    try {
                        // 移除广告视图与之前的父容器的关联
                        if (adListener != null) {
                            (adListener.parent as? ViewGroup)?.removeView(adListener)

                            // 获取activity的根内容容器
                            val contentView = window.decorView.findViewById<ViewGroup>(android.R.id.content)
                            // 创建白色背景容器
                            val whiteBackground = android.widget.FrameLayout(this@WatchAVActivity)
                            whiteBackground.tag = AD_OVERLAY_TAG
                            whiteBackground.setBackgroundColor(Color.WHITE)
                            whiteBackground.layoutParams = android.widget.FrameLayout.LayoutParams(
                                android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
                                android.widget.FrameLayout.LayoutParams.MATCH_PARENT
                            )

                            // 全屏显示广告，设置广告视图为全屏
                            val layoutParams = android.widget.FrameLayout.LayoutParams(
                                android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
                                android.widget.FrameLayout.LayoutParams.MATCH_PARENT
                            )
                            adListener.layoutParams = layoutParams

                            // 直接添加广告视图到白色背景，全屏显示
                            whiteBackground.addView(adListener)
                            val tipText = TextView(this@WatchAVActivity)
                            tipText.text = "乐享看看提醒您：点击左下角广告获取金币奖励"
                            tipText.textSize = 14f
                            tipText.setTextColor(Color.BLACK)
                            tipText.gravity = android.view.Gravity.CENTER

                            val background = GradientDrawable()
                            background.shape = GradientDrawable.RECTANGLE
                            background.setColor(Color.parseColor("#CCCCCC"))
                            background.cornerRadius = 20f
                            tipText.background = background
                            // Padding is converted from dp to px: at density 3.0, 12 dp becomes 36
                            // px horizontally and 6 dp becomes 18 px vertically. The label's
                            // margins below are raw pixels and do not scale with density.
                            val density = tipText.resources.displayMetrics.density
                            val paddingH = (12 * density).toInt()
                            val paddingV = (6 * density).toInt()
                            tipText.setPadding(paddingH, paddingV, paddingH, paddingV)

                            val tipLayoutParams = android.widget.FrameLayout.LayoutParams(
                                android.widget.FrameLayout.LayoutParams.WRAP_CONTENT,
                                android.widget.FrameLayout.LayoutParams.WRAP_CONTENT
                            )
                            tipLayoutParams.gravity = android.view.Gravity.TOP or android.view.Gravity.START
                            tipLayoutParams.topMargin = 140  // 向下偏移140px
                            tipLayoutParams.leftMargin = 20  // 向右偏移20
                            tipText.layoutParams = tipLayoutParams

                            whiteBackground.addView(tipText)

                            // 添加关闭按钮
                            val closeButton = TextView(this@WatchAVActivity)
                            closeButton.text = "✕"  // X符号
                            closeButton.textSize = 20f
                            closeButton.setTextColor(Color.parseColor("#666666"))
                            closeButton.gravity = android.view.Gravity.CENTER

                            // 创建圆形背景
                            val buttonSize = (48 * closeButton.resources.displayMetrics.density).toInt()
                            // The button is a 48 dp square, 144 px at density 3.0. Equal width and
                            // height make the OVAL shape a circle, drawn with alpha 230 out of
                            // 255.
                            val circleBackground = GradientDrawable()
                            circleBackground.shape = GradientDrawable.OVAL
                            circleBackground.setColor(Color.parseColor("#F0F0F0"))
                            circleBackground.alpha = 230  // 约90%不透明度
                            closeButton.background = circleBackground

                            // 设置按钮位置（右上角）
                            val buttonLayoutParams = android.widget.FrameLayout.LayoutParams(
                                buttonSize,
                                buttonSize
                            )
                            buttonLayoutParams.gravity = android.view.Gravity.TOP or android.view.Gravity.END
                            buttonLayoutParams.topMargin = 120  // 顶部偏移120px
                            buttonLayoutParams.rightMargin = 20  // 右侧偏移20px
                            closeButton.layoutParams = buttonLayoutParams

                            // 设置按钮点击事件
                            closeButton.setOnClickListener {
                                // Returns the result and finishes. The resulting onDestroy cancels
                                // every task, so a click report still inside its 8-second wait is
                                // dropped.
                                Log.d("WatchAVActivity", "用户点击关闭按钮")
                                if (!isFinishing) {
                                    finishWithResult()
                                }
                            }

                            whiteBackground.addView(closeButton)
                            // Added last, so it is the top child of the content root, which is the
                            // child playNextAd checks with getChildAt(childCount - 1).
                            contentView.addView(whiteBackground)

                            Log.d("WatchAVActivity", "Draw广告视图已添加到白色背景容器（全屏模式）")
                            if (!isFinishing) {
                                ToastUtil.toast("短视频加载成功")
                            }
                        } else {
                            Log.e("WatchAVActivity", "Draw广告视图为null")
                            if (!isFinishing) {
                                ToastUtil.toast("广告视图为空")
                            }
                        }
                    } catch (e: Exception) {
                        Log.e("WatchAVActivity", "添加Draw广告视图异常", e)
                        if (!isFinishing) {
                            ToastUtil.toast("广告展示异常")
                        }
                    }
                }
            })

            // 调用渲染方法
            Log.d("WatchAVActivity", "开始调用render()渲染广告")
            // A successful render arrives as onRenderSuccess and a failed one as onRenderFail.
            // Both hide the loading view.
            ad.render()

        } catch (e: Exception) {
            Log.e("WatchAVActivity", "Draw广告展示异常", e)
            hideLoading()
            loading = false
            if (!isFinishing) {
                ToastUtil.toast("广告展示异常")
            }
        }
    }

    override fun onBackPressed() {
        // Skips the default back handling and returns the result exactly as the close button does.
        finishWithResult()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels every task, including pending click reports, before dropping the handler, so no
        // posted runnable runs against the destroyed screen. Each ad is then destroyed inside its
        // own try.
        hideLoading()

        // 取消所有延迟任务
        cancelAllDelayedTasks()
        handler = null  // 清空handler

        try {
            currentAd?.destroy()
            currentAd = null

            ads.forEach { ad ->
                try {
                    ad.destroy()
                } catch (e: Exception) {
                    Log.e("WatchAVActivity", "销毁广告列表中的广告异常", e)
                }
            }
            ads.clear()

            loading = false
            adIndex = 0
            Log.d("WatchAVActivity", "Draw模板广告资源已全部释放")
        } catch (e: Exception) {
            Log.e("WatchAVActivity", "销毁广告异常", e)
        }
    }

    override fun onPause() {
        super.onPause()
        // 只取消非上报类的延迟任务，保持上报任务继续执行
        pausedReload = reloadRunnable
        pausedCallbacks.addAll(pendingCallbacks)
        cancelNonReportTasks()
        Log.d("WatchAVActivity", "onPause: 已取消非上报类延迟任务，上报任务继续执行")
    }

    override fun onResume() {
        super.onResume()
        // Reposts with post, not with the original delay, so a reload waiting 3000 ms or a retry
        // waiting 1000 ms runs right after the screen returns. Retries go back into
        // pendingCallbacks, so they can still remove themselves and be cancelled again.
        if (pausedReload != null || pausedCallbacks.isNotEmpty()) {
            if (handler == null) {
                handler = Handler(Looper.getMainLooper())
            }
            pausedReload?.let {
                reloadRunnable = it
                handler?.post(it)
            }
            pausedReload = null
            pausedCallbacks.forEach {
                pendingCallbacks.add(it)
                handler?.post(it)
            }
            pausedCallbacks.clear()
        }
        Log.d("WatchAVActivity", "onResume")
    }

}
