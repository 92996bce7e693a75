/*
 * Shows the SDK's short-story home page in this screen and turns ad clicks inside it into delayed
 * coin-reward reports to the backend. After the base class init hooks run, loadStoryHome waits for
 * PangleGrowthHelper to be initialized and started, then builds a NovReaderConfig with the ad
 * listener and places the returned fragment in fragmentContainer. An ad click goes through
 * recordAdClick, which applies a 120-second per-key cooldown held in clickTimestamps. It then
 * serializes the click data and posts a report that runs 8 seconds later on mainHandler. onDestroy
 * cancels reports that have not yet run, using pendingReports.
 */
package com.bralalor.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.Fragment
import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener
import com.bytedance.sdk.nov.api.NovSdk
import com.bytedance.sdk.nov.api.params.NovReaderConfig
import com.bytedance.sdk.nov.api.params.NovWidgetHomeParams
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.ad.PangleGrowthHelper
import com.bralalor.databinding.ActivityListenCsjBinding
import com.bralalor.viewmodel.VoidViewModel
import com.my365.base.BaseActivity
import com.my365.http.HttpManager
import com.my365.http.bean.AdClickData
import com.my365.util.StatusBarUtil
import com.my365.util.ToastUtil

/**
 * 听书界面 - 使用短故事聚合页
 *
 * 功能：
 * - 展示短故事聚合页
 * - 处理广告点击事件上报
 * - 获得金币奖励
 */
class ListenCsjActivity : BaseActivity<VoidViewModel, ActivityListenCsjBinding>(R.layout.activity_listen_csj) {

    // Fragment 引用
    private var storyFragment: Fragment? = null

    // 🔥 管理所有延迟上报任务
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Holds every delayed report Runnable posted to mainHandler, so onDestroy can remove exactly
     * those callbacks.
     */
    private val pendingReports = mutableListOf<Runnable>()

    // 🔥 防重复点击（120秒冷却时间）
    private val clickTimestamps = mutableMapOf<String, Long>()

    companion object {
        private const val TAG = "ListenCsjActivity"

        // 🔥 防重复点击：120秒冷却时间
        private const val CLICK_COOLDOWN_MS = 120000L

        /**
         * 启动 Activity
         */
        fun start(context: Context) {
            val starter = Intent(context, ListenCsjActivity::class.java)
            context.startActivity(starter)
        }
    }

    /**
     * 初始化之前的操作
     */
    override fun initBefore(savedInstanceState: Bundle?) {
        super.initBefore(savedInstanceState)
        // 设置沉浸式状态栏
        ImmersionBar.with(this).init()
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        super.initData()
        // 🔥 清理过期的点击记录
        clearExpiredClicks()
        // 加载短故事聚合页
        loadStoryHome()
    }

    /**
     * 初始化视图
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // 设置沉浸式状态栏
        ImmersionBar.setStatusBarView(this, binding.anchorView)

        // 设置状态栏文字为深色
        StatusBarUtil.StatusBarLightMode(this)
    }

    /**
     * Activity 销毁时清理资源
     */
    override fun onDestroy() {
        // Removing the callbacks stops reports still waiting out their 8-second delay;
        // postAdClickReport also checks isFinishing and isDestroyed for tasks that get past this.
        super.onDestroy()

        // 🔥 清理所有延迟上报任务
        pendingReports.forEach { runnable ->
            mainHandler.removeCallbacks(runnable)
        }
        pendingReports.clear()
        Log.d(TAG, "已清理所有延迟上报任务")

        // 清理Fragment引用
        storyFragment = null
    }

    /**
     * 🔥 清理过期的点击记录
     */
    private fun clearExpiredClicks() {
        // Drops entries strictly older than CLICK_COOLDOWN_MS. An entry exactly 120000 ms old is
        // kept here, but recordAdClick already accepts a new click at that age, because 120000 <
        // 120000 is false.
        val currentTime = System.currentTimeMillis()
        // Walks an explicit iterator so entries can be removed during traversal without a
        // ConcurrentModificationException.
        val iterator = clickTimestamps.entries.iterator()
        var cleanedCount = 0

        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (currentTime - entry.value > CLICK_COOLDOWN_MS) {
                iterator.remove()
                cleanedCount++
            }
        }

        if (cleanedCount > 0) {
            Log.d(TAG, "清理了${cleanedCount}条过期广告点击缓存")
        }
    }

    /**
     * 创建广告监听器
     */
    private fun createAdListener(): IDJXAdListener {
        return object : IDJXAdListener {
            override fun onDJXAdShow(map: Map<String, Any>?) {
                // The safe casts turn missing or non-String values into null instead of throwing;
                // this callback only logs.
                val adId = map?.get("ad_id") as? String
                val requestId = map?.get("request_id") as? String
                Log.d(TAG, "广告展示: ad_id=$adId, request_id=$requestId")
            }

            override fun onDJXAdRequestFail(code: Int, msg: String?, map: Map<String, Any>?) {
                val adId = map?.get("ad_id") as? String
                Log.e(TAG, "广告请求失败: ad_id=$adId, code=$code, msg=$msg")
            }

            /**
             * Only clicks lead to a report; show and request-failure events are just logged.
             */
            override fun onDJXAdClicked(map: Map<String, Any>?) {
                // 🔥 广告被点击，记录广告数据
                val adId = map?.get("ad_id") as? String
                val requestId = map?.get("request_id") as? String
                Log.d(TAG, "广告点击: ad_id=$adId, request_id=$requestId")

                // 🔥 重点：记录广告点击，准备上报
                recordAdClick(
                    adId = adId,
                    requestId = requestId,
                    extraInfo = map
                )
            }
        }
    }

    /**
     * 加载短故事聚合页
     */
    private fun loadStoryHome() {
        try {
            Log.d(TAG, "开始加载短故事聚合页")

            // 🔥 检查SDK是否已初始化和启动
            val helper = PangleGrowthHelper
            // Reposts itself every 1000 ms, showing a toast each time, until the helper reports
            // initialized or the activity is finishing.
            if (!helper.isInitialized) {
                Log.e(TAG, "NovSdk 未初始化，请稍后再试")
                ToastUtil.toast("SDK初始化中，请稍后再试")
                // 延迟重试
                binding.fragmentContainer.postDelayed({
                    if (!isFinishing) {
                        loadStoryHome()
                    }
                }, 1000)
                return
            }

            if (!helper.isStarted) {
                Log.e(TAG, "NovSdk 服务未启动，尝试启动...")
                // Returns right away; if the start callback reports success, loading is retried
                // after 500 ms and then passes both checks. On failure, nothing is retried.
                helper.start { success, message ->
                    if (success) {
                        Log.d(TAG, "SDK启动成功，开始加载短故事")
                        // 启动成功后重新加载
                        binding.fragmentContainer.postDelayed({
                            if (!isFinishing) {
                                loadStoryHome()
                            }
                        }, 500)
                    } else {
                        Log.e(TAG, "SDK启动失败: $message")
                        ToastUtil.toast("SDK启动失败: $message")
                    }
                }
                return
            }

            // Create NovReaderConfig
            val novFactory = NovSdk.factory()
            // A null factory stops loading with a toast and no retry, unlike the two helper checks
            // above.
            if (novFactory == null) {
                Log.e(TAG, "NovSdk.factory()返回null，SDK可能未初始化")
                ToastUtil.toast("短故事SDK未初始化，请稍后重试")
                return
            }

            val novReaderConfig = NovReaderConfig()
            // Every click inside the story page reaches recordAdClick through this listener.
            novReaderConfig.setAdListener(createAdListener())
            novReaderConfig.setRewardCodeId("YOUR_REWARD_CODE_ID")

            // The widget is only used to obtain its fragment; no reference to it is kept.
            val widget = novFactory.createStoryHome(NovWidgetHomeParams(novReaderConfig))
            if (widget == null) {
                Log.e(TAG, "创建短故事聚合页失败，widget为null")
                ToastUtil.toast("加载短故事失败")
                return
            }

            // Get Fragment immediately
            storyFragment = widget.getFragment()
            // The fragment is stored in a field and then put into fragmentContainer with replace,
            // so a repeated load swaps out any earlier fragment. The transaction uses
            // commitAllowingStateLoss, so it does not throw if the activity state was already
            // saved.
            if (storyFragment == null) {
                Log.e(TAG, "获取Fragment失败")
                ToastUtil.toast("加载短故事失败")
                return
            }

            // Add Fragment to layout
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, storyFragment!!)
                .commitAllowingStateLoss()

            Log.d(TAG, "短故事聚合页加载成功")

        } catch (e: Exception) {
            // Any exception during setup is logged and shown as a toast; the screen stays without
            // content.
            Log.e(TAG, "加载短故事聚合页异常: ${e.message}", e)
            ToastUtil.toast("加载短故事异常: ${e.message}")
        }
    }

    /**
     * 记录广告点击事件
     * @param adId 广告ID
     * @param requestId 请求ID
     * @param extraInfo 额外信息
     */
    private fun recordAdClick(
        adId: String?,
        requestId: String?,
        extraInfo: Map<String, Any>?
    ) {
        try {
            // 🔥🔥🔥 防重复点击：检查是否在冷却时间内（120秒）
            val clickKey = "shortstory_${adId}_$requestId"
            // The key is built from string templates, so a null ad_id or request_id becomes the
            // text "null"; all clicks with both ids missing therefore share one cooldown key.
            val currentTime = System.currentTimeMillis()
            // Example: the last click was 30500 ms ago; 30500 < 120000, so the click is ignored
            // with a toast and the stored time is not refreshed.
            clickTimestamps[clickKey]?.let { lastClickTime ->
                if (currentTime - lastClickTime < CLICK_COOLDOWN_MS) {
                    // Integer division truncates: (120000 - 30500) / 1000 = 89 seconds.
                    val remainSeconds = ((CLICK_COOLDOWN_MS - (currentTime - lastClickTime)) / 1000)
                    Log.d(TAG, "该广告已在${remainSeconds}秒内点击过，忽略本次点击")
                    ToastUtil.toast( "该广告已点击过，请稍后再试。")
                    return
                }
            }
            // 记录点击时间（只有通过限制才记录）
            clickTimestamps[clickKey] = currentTime
            Log.d(TAG, "记录广告点击时间: $clickKey")

            // 🔥🔥🔥 重点：构建点击数据JSON
            val clickDataMap = mutableMapOf<String, Any?>(
                "ad_id" to adId,
                "request_id" to requestId,
                "click_time" to System.currentTimeMillis()
            )

            // 添加额外信息
            extraInfo?.let { clickDataMap.putAll(it) }

            // 转换为JSON字符串
            val clickDataJson = Gson().toJson(clickDataMap)

            // The payload's extraInfo entries were added after ad_id, request_id and click_time,
            // so a key of the same name from the SDK map replaces the value set above.
            Log.d(TAG, "短故事广告点击，将在8秒后上报: $clickDataJson")

            // 🔥 延迟8秒后上报点击事件
            val reportTask = Runnable {
                // The JSON string is captured now, so the report sends the data as it was at click
                // time.
                postAdClickReport(clickDataJson)
            }
            pendingReports.add(reportTask)
            // postDelayed runs the task on the main thread after 8000 ms; the cooldown timestamp
            // was already stored, so a second click during the wait is still rejected.
            mainHandler.postDelayed(reportTask, 8000) // 8秒延迟

        } catch (e: Exception) {
            Log.e(TAG, "上报广告点击异常: ${e.message}", e)
        }
    }

    /**
     * 执行广告点击上报
     * @param clickDataJson 点击数据JSON
     */
    private fun postAdClickReport(clickDataJson: String) {
        // These checks skip the network call when the task runs while the activity is closing.
        if (isFinishing) {
            Log.w(TAG, "Activity正在结束，取消上报")
            return
        }

        if (isDestroyed) {
            Log.w(TAG, "Activity已销毁，取消上报")
            return
        }

        // 🔥🔥🔥 重点：调用API上报广告点击（使用辅助函数）
        HttpManager.launchApiCallSync(
            apiCall = {
                HttpManager.api.reportAdClick(
                    AdClickData().apply {
                        // The request fixes adpid to "listen" and coin to 100; the success toast
                        // shows the coin value from the response, or 0 if it has no data.
                        adpid = "listen"
                        coin = 100
                        clickData = clickDataJson
                    }
                )
            },
            onSuccess = { response ->
                val coin =  response.data?.coin ?: 0
                Log.d(TAG, "广告点击上报成功，获得${coin}金币")
                // 🔥 点击上报成功后显示提示（回调在 IO 线程，Toast 切回主线程）
                runOnUiThread { ToastUtil.toast("获得${coin}金币") }
            },
            onError = { errorResponse ->
                // 🔥 点击上报失败后只打印日志，不显示toast
                Log.e(TAG, "广告点击上报失败: code=${errorResponse.code}, msg=${errorResponse.msg}")
            }
        )
    }
}
