/*
 * Hosts a Pangle short-video draw feed and turns ad clicks inside it into delayed coin-reward
 * reports. loadSmallVideo waits until PangleGrowthHelper is both initialized and started,
 * re-posting itself on the container view until then. It then builds the feed fragment with the
 * listener from createAdListener and places it in video_container. Each ad click goes through
 * recordAdClick, which drops repeats of the same key within the click window using clickTimes, and
 * otherwise schedules reportClickToServer on mainHandler 8 s later. The scheduled tasks are kept
 * in pendingReports so that onDestroy can cancel any that have not run yet.
 */
package com.bralalor.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPAdListener
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.ad.PangleGrowthHelper
import com.bralalor.databinding.ActivitySmallVideoCsjBinding
import com.bralalor.viewmodel.VoidViewModel
import com.my365.base.BaseActivity
import com.my365.http.HttpManager
import com.my365.http.bean.AdClickData
import com.my365.util.StatusBarUtil
import com.my365.util.ToastUtil

/**
 * 穿山甲小视频拉取
 */
class SmallVideoCsjActivity : BaseActivity<VoidViewModel, ActivitySmallVideoCsjBinding>(
    R.layout.activity_small_video_csj
) {

    // Fragment引用
    var fragment:Fragment?=null
    // 主线程Handler，用于延迟上报任务
    private val mainHandler = Handler(Looper.getMainLooper())
    // ===== 广告点击去重与延迟上报 =====
    private val pendingReports = mutableListOf<Runnable>() // 维护所有待执行的延迟上报任务
    /**
     * Keyed by the string built in recordAdClick, with wall-clock millis from
     * System.currentTimeMillis as values, so entries must be compared against that same clock.
     */
    private val clickTimes = mutableMapOf<String, Long>() // 记录每条广告上次点击时间
    /**
     * It is a Double, so the remaining-seconds figure logged in recordAdClick carries a decimal,
     * for example 60.0 rather than 60.
     */
    private val clickIntervalMillis = 3 * 30 * 1000.toDouble() // 1.5分钟 = 90000ms

    companion object {
        /**
         * 启动小视频页面
         */
        fun start(context: Context) {
            val quoteIntent = Intent(context, SmallVideoCsjActivity::class.java)
            context.startActivity(quoteIntent)
        }
    }

    override fun initBefore(savedInstanceState: Bundle?) {
        super.initBefore(savedInstanceState)
        // Lets ImmersionBar manage the status bar for this activity; initView then registers
        // binding.contentView as its status-bar view and switches the icons to dark.
        ImmersionBar.with(this).init()
    }

    override fun initData() {
        super.initData()
        Log.d("SmallVideoCsjActivity", "页面初始化")
        // 初始化时清理过期的点击记录
        clearExpiredClicks()

        // 加载字节跳动小视频内容
        loadSmallVideo()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        ImmersionBar.setStatusBarView(this, binding.contentView)
        // 启用状态栏图标深色模式
        StatusBarUtil.StatusBarLightMode(this)
    }

    override fun onDestroy() {
        // Each queued Runnable captures this activity, so cancelling matters: otherwise a report
        // could still fire up to 8 s after destruction, and reportClickToServer would only bail
        // out on its isDestroyed check.
        super.onDestroy()
        // ✅ 清理所有待执行的延迟上报任务
        pendingReports.forEach { task ->
            mainHandler.removeCallbacks(task)
        }
        // Tasks that have already run stay in the list, and removeCallbacks on them does nothing,
        // so clearing the whole list at this point is harmless.
        pendingReports.clear()
        Log.d("SmallVideoCsjActivity", "已清理所有延迟上报任务")
        // 清理Fragment引用
        fragment = null
        Log.d("SmallVideoCsjActivity", "页面销毁")
    }

    /**
     * 清理过期的点击记录（超过点击间隔）
     */
    private fun clearExpiredClicks() {
        // An explicit iterator lets entries be removed during the pass without a
        // ConcurrentModificationException. For example, a stamp 100 000 ms old exceeds 90 000 and
        // is dropped, while one exactly 90 000 ms old is kept because the test is strictly
        // greater.
        val currentTime = System.currentTimeMillis()
        val iterator = clickTimes.entries.iterator()
        var cleaned = 0
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (currentTime - entry.value > clickIntervalMillis) {
                iterator.remove()
                cleaned++
            }
        }
        if (cleaned > 0) {
            Log.d("SmallVideoCsjActivity", "清理了${cleaned}条过期广告点击缓存")
        }
    }



    /**
     * 去重并记录广告点击时间
     */
    private fun recordAdClick(adId: String?, requestId: String?, extraInfo: Map<String, Any>?) {
        try {
            // A null adId or requestId is rendered as the text null, so all clicks missing both
            // share the key smallvideo_null_null and are deduplicated together.
            val key = "smallvideo_${adId}_$requestId"
            val now = System.currentTimeMillis()
            val lastClick = clickTimes[key]
            // Example: a first click at t and a second at t+30 000 gives 30 000 < 90 000, so the
            // second is ignored with remain = (90 000 − 30 000) / 1000 = 60.0. A click at t+90 000
            // or later passes and overwrites the stamp.
            if (lastClick != null && now - lastClick < clickIntervalMillis) {
                val remain = (clickIntervalMillis - (now - lastClick)) / 1000
                Log.d("SmallVideoCsjActivity", "该广告已在${remain}秒内点击过，忽略本次点击 requestId: $requestId  adId: $adId")
                // ✅ 用户反馈提示
                ToastUtil.toast( "该广告已点击过，请上滑播放下一个视频。")
                return
            }
            // The stamp is stored before the report is scheduled, so the click counts toward the
            // window even if the report is later cancelled or fails.
            clickTimes[key] = now
            Log.d("SmallVideoCsjActivity", "记录广告点击时间: $key")

            // ✅ 构造上报数据
            val data = mutableMapOf<String, Any?>(
                "ad_id" to adId,
                "request_id" to requestId,
                "click_time" to System.currentTimeMillis()
            )
            // putAll runs last, so any ad_id, request_id or click_time in the SDK map replaces the
            // values set above.
            extraInfo?.let { data.putAll(it) }

            // ✅ 转换成JSON字符串
            val json = Gson().toJson(data)
            Log.d("SmallVideoCsjActivity", "小视频广告点击，将在8秒后上报: $json")

            // ✅ 延迟8秒后异步上报（使用pendingReports统一管理）
            val task = Runnable { reportClickToServer(this, json) }
            // Keeping the Runnable reference is what lets onDestroy cancel it with
            // removeCallbacks.
            pendingReports.add(task)
            mainHandler.postDelayed(task, 8000)
        } catch (e: Exception) {
            // An exception thrown after the stamp was stored still leaves the click recorded, so a
            // repeat within the window is ignored.
            Log.e("SmallVideoCsjActivity", "上报广告点击异常: ${e.message}", e)
            e.printStackTrace()
        }
    }

    /**
     * 异步上报小视频广告点击数据
     */
    private fun reportClickToServer(activity: SmallVideoCsjActivity, json: String) {
        // ✅ 重要：检查Activity是否处于有效状态
        if (activity.isFinishing) {
            // The check is repeated here because the activity may have started finishing during
            // the 8 s delay.
            Log.w("SmallVideoCsjActivity", "Activity正在结束，取消上报")
            return
        }
        if (activity.isDestroyed) {
            Log.w("SmallVideoCsjActivity", "Activity已销毁，取消上报")
            return
        }
        // adpid and coin are the same on every request. The toast shows the server's
        // response.data.coin, not this value, and shows 0 when it is absent.
        HttpManager.launchApiCallSync(
            apiCall = {
                val adClickData = AdClickData()
                adClickData.adpid =  "mv"
                adClickData.coin = 100
                adClickData.clickData = json
                HttpManager.api.reportAdClick(adClickData)
            },
            onSuccess = { response ->
                Log.d("SmallVideoCsjActivity", "小视频广告点击上报成功: ${response.msg}")
                // ✅ 用户反馈提示
                if (!activity.isFinishing) {
                    // runOnUiThread keeps the toast on the UI thread whichever thread HttpManager
                    // calls back on, and the isFinishing guard skips it once the page is closing.
                    activity.runOnUiThread {
                        val coin = response.data?.coin ?: 0
                        ToastUtil.toast( "获得${coin}金币")
                    }
                }
            },
            onError = { response ->
                Log.e("SmallVideoCsjActivity", "小视频广告点击上报失败: ${response.msg}")
                // ✅ 用户反馈提示
                if (!activity.isFinishing) {
                    activity.runOnUiThread {
                        ToastUtil.toast( response.msg ?: "上报失败")
                    }
                }
            },
            onException = {
                Log.e("SmallVideoCsjActivity", "小视频广告点击上报异常")
                // ✅ 用户反馈提示
                if (!activity.isFinishing) {
                    activity.runOnUiThread {
                        ToastUtil.toast( "网络异常，上报失败")
                    }
                }
            }
        )
    }
    /**
     * 创建穿山甲小视频广告监听器
     */
    fun createAdListener(): IDPAdListener {
        return object : IDPAdListener {
            override fun onDPAdClicked(data: Map<String, Any>?) {
                // The as? casts yield null for a null map, a missing key or a value of another
                // type, instead of throwing a ClassCastException.
                val adId = data?.get("ad_id") as? String
                val requestId = data?.get("request_id") as? String
                Log.d("SmallVideoCsjActivity", "广告点击: ad_id=$adId, request_id=$requestId")
                // Only clicks lead to a report; every other callback in this listener just logs.
                recordAdClick(adId, requestId, data)
            }
            override fun onDPAdPlayComplete(data: Map<String, Any>?) {
                val adId = data?.get("ad_id") as? String
                Log.d("SmallVideoCsjActivity", "广告播放完成: ad_id=$adId")
            }
            override fun onDPAdPlayStart(data: Map<String, Any>?) {
                val adId = data?.get("ad_id") as? String
                // The value is read only when it is boxed as a Long; an Int payload logs null.
                val totalDuration = data?.get("total_duration") as? Long
                Log.d("SmallVideoCsjActivity", "广告开始播放: ad_id=$adId, total_duration=$totalDuration")
            }
            override fun onDPAdRequestFail(code: Int, msg: String?, data: Map<String, Any>?) {
                val adId = data?.get("ad_id") as? String
                Log.e("SmallVideoCsjActivity", "广告请求失败: ad_id=$adId, code=$code, msg=$msg")
            }
            override fun onDPAdShow(data: Map<String, Any>?) {
                val adId = data?.get("ad_id") as? String
                val requestId = data?.get("request_id") as? String
                Log.d("SmallVideoCsjActivity", "广告展示: ad_id=$adId, request_id=$requestId")
            }
        }
    }
    /**
     * 加载穿山甲小视频信息流内容
     */
    fun loadSmallVideo() {
        // The outer try covers the readiness checks and the posting of retries; the inner try
        // covers building the fragment.
        try {
            // 检查SDK状态
            if (!PangleGrowthHelper.isInitialized) {
                Log.e("SmallVideoCsjActivity", "DJXSdk 未初始化，请稍后再试")
                ToastUtil.toast("SDK初始化中，请稍后再试")
                // Retries every 1000 ms, with a toast each time, until the SDK is initialized or
                // the activity is finishing. The runnable posted to the view runs on the UI
                // thread.
                binding.fragmentContainer.postDelayed({ if(!isFinishing) loadSmallVideo() }, 1000)
                return
            }

            if (!PangleGrowthHelper.isStarted) {
                Log.e("SmallVideoCsjActivity", "DJXSdk 服务未启动，尝试启动...")
                // On success it waits 500 ms and re-enters, and both checks then pass. On failure
                // it only shows the message and does not retry.
                PangleGrowthHelper.start { success, msg ->
                    if (success) {
                        Log.d("SmallVideoCsjActivity", "SDK启动成功，开始加载小视频")
                        // 延迟后重新加载
                        binding.fragmentContainer.postDelayed({
                            if(!isFinishing) loadSmallVideo()
                        }, 500)
                    } else {
                        Log.e("SmallVideoCsjActivity", "SDK启动失败: $msg")
                        ToastUtil.toast("SDK启动失败: $msg")
                    }
                }
                return
            }

            // 创建穿山甲信息流Fragment
            Log.d("SmallVideoCsjActivity", "开始加载穿山甲小视频内容")
            Log.d("SmallVideoCsjActivity", "短视频认证参数 - partner: YOUR_PARTNER_ID")
            try {
                // Only adListener is customised here.
                val djxWidgetDrawParams = DPWidgetDrawParams.obtain()
                    .adListener(createAdListener())

                Log.d("SmallVideoCsjActivity", "DPWidgetDrawParams创建成功，将使用SDK配置文件中的参数")

                val feedFragment = DPSdk.factory().createDraw(djxWidgetDrawParams)
                Log.d("SmallVideoCsjActivity", "createDraw返回: ${feedFragment != null}")

                if (feedFragment != null) {
                    fragment = feedFragment.getFragment()
                    Log.d("SmallVideoCsjActivity", "获取Fragment: ${fragment != null}")

                    // replace swaps out any fragment already in video_container.
                    // commitAllowingStateLoss lets the commit proceed even after the activity
                    // state is saved, for example when it is reached from a delayed retry.
                    if (fragment != null) {
                        // 将穿山甲信息流Fragment加载到容器中
                        supportFragmentManager.beginTransaction()
                            .replace(R.id.video_container, fragment!!)
                            .commitAllowingStateLoss()
                        Log.d("SmallVideoCsjActivity", "小视频内容加载成功")
                        ToastUtil.toast("小视频内容加载成功")
                    } else {
                        Log.e("SmallVideoCsjActivity", "widget.fragment为null")
                        ToastUtil.toast("获取小视频Fragment失败")
                    }
                } else {
                    Log.e("SmallVideoCsjActivity", "createDraw返回null，可能原因：SDK未正确配置或该功能未开通")
                    ToastUtil.toast("小视频功能暂未开通")
                }
            } catch (ex: NoSuchMethodError) {
                // NoSuchMethodError is an Error, not an Exception, so without this clause neither
                // the next catch nor the outer one would stop it.
                Log.e("SmallVideoCsjActivity", "方法不存在: ${ex.message}", ex)
                ToastUtil.toast("SDK版本不匹配")
            } catch (ex: Exception) {
                Log.e("SmallVideoCsjActivity", "创建小视频页面异常: ${ex.message}", ex)
                ex.printStackTrace()
                ToastUtil.toast("小视频内容加载失败")
            }

        } catch (ex: Exception) {
            // Reached for failures outside the fragment block, such as in the readiness checks or
            // in posting the retries.
            Log.e("SmallVideoCsjActivity", "加载小视频异常: ${ex.message}", ex)
            ex.printStackTrace()
            ToastUtil.toast("加载小视频异常")
        }
    }
}
