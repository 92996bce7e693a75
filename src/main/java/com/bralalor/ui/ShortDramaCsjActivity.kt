/*
 * Hosts a short-drama home page from the DJX SDK and reports what the user does there. On start,
 * initData records the entry time, logs an AppLog enter event, and calls loadDramaContent. That
 * method checks that PangleGrowthHelper is ready, then places the widget's fragment into
 * drama_container. An unlock listener counts each finished ad unlock. A successful unlock is
 * reported to AppLog and to the backend, and a failed one only to AppLog. onDestroy sends the
 * leave event, which carries the dwell time and the counters gathered in the meantime.
 */
package com.bralalor.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.ad.PangleGrowthHelper
import com.bralalor.databinding.ActivityShortDramaCsjBinding
import com.bralalor.util.AppLogHelper
import com.bralalor.viewmodel.VoidViewModel
import com.my365.base.BaseActivity
import com.my365.http.HttpManager
import com.my365.http.bean.AdClickData
import com.my365.util.JSONUtil
import com.my365.util.StatusBarUtil
import com.my365.util.ToastUtil
import org.json.JSONObject

/**
 * 穿山甲短剧Activity
 */
class ShortDramaCsjActivity : BaseActivity<VoidViewModel, ActivityShortDramaCsjBinding>(R.layout.activity_short_drama_csj) {

    companion object {
        /**
         * Adds no extras or flags to the intent, so callers pass a context that can start an
         * activity directly, such as an Activity.
         */
        fun start(context: Context) {
            val intent = Intent(context, ShortDramaCsjActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Holds the fragment from the last successful createDramaHome call and is cleared in
     * onDestroy. The fragment manager still owns the attached fragment.
     */
    private var dramaFragment: Fragment? = null

    // 统计数据
    private var enterTime: Long = 0L
    /**
     * The two counters and lastDramaId are written only in unlockFlowEnd and read only by
     * reportPageLeave. They cover a single visit to this screen.
     */
    private var unlockSuccessCount = 0
    private var unlockFailCount = 0
    private var lastDramaId: String? = null

    override fun initBefore(savedInstanceState: Bundle?) {
        super.initBefore(savedInstanceState)
        // The immersion bar is set up before the view hooks run, so initView can attach the status
        // bar placeholder to it.
        ImmersionBar.with(this)
            .init()
    }

    override fun initData() {
        // Order matters here: enterTime must be set before reportPageEnter, which reads it.
        // reportPageLeave later subtracts the same value.
        super.initData()

        // 记录进入时间
        enterTime = System.currentTimeMillis()

        // 上报页面进入事件
        reportPageEnter()

        // 检查SDK状态并加载短剧
        loadDramaContent()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Sizes statusBarView to the status bar height. Light mode then switches the status bar
        // icons to a dark colour.
        ImmersionBar.setStatusBarView(this,binding.statusBarView)
        StatusBarUtil.StatusBarLightMode(this)


    }

    override fun onDestroy() {
        // The leave event is sent after super.onDestroy. It only reads plain fields, so the
        // torn-down view is not needed.
        super.onDestroy()

        // 上报页面离开事件
        reportPageLeave()

        // 清理资源
        dramaFragment = null

        Log.d("ShortDramaCsjActivity", "页面销毁")
    }

    /**
     * 加载短剧内容
     */
    private fun loadDramaContent() {
        // Any exception here only logs and toasts. The activity then stays open with an empty
        // container, unlike the SDK-state failures below, which call finish.
        try {
            // 检查SDK是否已初始化和启动
            val growthHelper = PangleGrowthHelper

            // If the SDK was never initialised, the page closes at once; no retry is attempted.
            if (!growthHelper.isInitialized) {
                Log.e("ShortDramaCsjActivity", "DJXSdk 未初始化，请稍后再试")
                ToastUtil.toast("SDK初始化中，请稍后再试")
                finish()
                return
            }

            // If the SDK is initialised but not started, start runs asynchronously and this call
            // returns. The callback either retries the load or closes the page.
            if (!growthHelper.isStarted) {
                Log.e("ShortDramaCsjActivity", "DJXSdk 服务未启动，尝试启动...")
                ToastUtil.toast("正在启动短剧服务...")

                // 尝试启动SDK服务
                growthHelper.start { success, message ->
                    if (success) {
                        Log.d("ShortDramaCsjActivity", "SDK启动成功，开始加载短剧")
                        // 延迟500ms后重新调用loadDramaContent
                        binding.contentView.postDelayed({
                            if (!isFinishing) {
                                // The retry re-enters from the top, so both readiness checks run
                                // again. If isStarted is still false, another start attempt
                                // follows.
                                loadDramaContent()
                            }
                        }, 500)
                    } else {
                        Log.e("ShortDramaCsjActivity", "SDK启动失败: $message")
                        ToastUtil.toast("SDK启动失败: $message")
                        finish()
                    }
                }
                return
            }

            Log.d("ShortDramaCsjActivity", "开始加载穿山甲短剧内容")


            // 创建短剧解锁监听器
            val listener = object : com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener {
                // Confirms every unlock request right away with the ad method, without asking the
                // user. The SDK then runs the ad flow and reports the outcome in unlockFlowEnd.
                override fun unlockFlowStart(
                    dramaInfo: DJXDrama,
                    unlockCallback: IDJXDramaUnlockListener.UnlockCallback,
                    extra: Map<String, String>?
                ) {
                    Log.d("ShortDramaCsjActivity", "解锁流程开始: drama=${dramaInfo.title}, index=${dramaInfo.index}")
                    // 立即确认，允许用户看广告解锁
                    val unlockInfo = DJXDramaUnlockInfo(
                        dramaInfo.id,
                        1,
                        DJXDramaUnlockMethod.METHOD_AD,
                        false
                    )
                    unlockCallback.onConfirm(unlockInfo)
                }

                // Called once each unlock flow ends. A null errorStatus is treated as success and
                // any non-null value as failure.
                override fun unlockFlowEnd(
                    dramaInfo: DJXDrama,
                    errorStatus: IDJXDramaUnlockListener.UnlockErrorStatus?,
                    extra: Map<String, String>?
                ) {
                    Log.d("ShortDramaCsjActivity", "解锁流程结束: drama=${dramaInfo.title}, errCode=$errorStatus")

                    // 记录最后观看的短剧ID
                    lastDramaId = dramaInfo.id.toString()

                    // A success sends two reports, an AppLog event and a backend call that may
                    // grant coins. A failure sends only an AppLog event.
                    if (errorStatus == null) {
                        // 解锁成功
                        unlockSuccessCount++
                        ToastUtil.toast("解锁成功")
                        reportUnlockSuccess(dramaInfo)
                        reportUnlockEvent(dramaInfo)
                    } else {
                        // 解锁失败
                        unlockFailCount++
                        ToastUtil.toast("解锁失败: $errorStatus")
                        reportUnlockFailEvent(dramaInfo, errorStatus)
                    }
                }
            }


            // 创建短剧聚合页参数，传入解锁监听器
            val params = DJXWidgetDramaHomeParams.obtain(
                DJXDramaDetailConfig.obtain(
                    DJXDramaUnlockAdMode.MODE_COMMON,
                    5,
                    listener
                )

            )
                .showBackBtn(false)
                .listener(null)

            // 通过DJXSdk.factory()创建短剧聚合页Widget，IDJXWidget.getFragment()获取其Fragment
            val djxWidget = DJXSdk.factory().createDramaHome(params)

            // 显示短剧Fragment
            if (djxWidget != null) {
                // The fragment is taken from the widget only when the factory returned one.
                dramaFragment = djxWidget.getFragment()
                val transaction = supportFragmentManager.beginTransaction()
                // replace swaps out any fragment already in the container, so a repeated load does
                // not stack fragments. commitAllowingStateLoss lets the commit go through even
                // after state is saved, at the cost of it not being restored.
                transaction.replace(R.id.drama_container, dramaFragment!!).commitAllowingStateLoss()
                Log.d("ShortDramaCsjActivity", "短剧内容加载成功")
                ToastUtil.toast("短剧内容加载成功")
            } else {
                // A null widget leaves the activity open, with an empty container and a toast.
                Log.e("ShortDramaCsjActivity", "创建短剧聚合页失败")
                ToastUtil.toast("短剧内容加载失败")
            }

        } catch (e: Exception) {
            Log.e("ShortDramaCsjActivity", "加载短剧异常: ${e.message}", e)
            e.printStackTrace()
            ToastUtil.toast("加载短剧异常")
        }
    }

    /**
     * 上报页面进入事件
     */
    private fun reportPageEnter() {
        // Reporting failures are only logged, so analytics problems never interrupt page setup.
        try {
            val eventData = JSONObject().apply {
                put("page_name", "short_drama_csj")
                put("enter_time", enterTime)
            }
            AppLogHelper.logEvent("drama_page_enter", eventData)
            Log.d("ShortDramaCsjActivity", "AppLog上报页面进入事件")
        } catch (e: Exception) {
            Log.e("ShortDramaCsjActivity", "AppLog上报页面进入事件失败", e)
        }
    }

    /**
     * 上报页面离开事件
     */
    private fun reportPageLeave() {
        try {
            val leaveTime = System.currentTimeMillis()
            // Example: enterTime 1,000 and leaveTime 61,000 give a duration of 60,000 ms.
            // enterTime stays 0L until initData has run.
            val duration = leaveTime - enterTime

            val eventData = JSONObject().apply {
                put("page_name", "short_drama_csj")
                put("enter_time", enterTime)
                put("leave_time", leaveTime)
                put("duration", duration)
                put("unlock_success_count", unlockSuccessCount)
                put("unlock_fail_count", unlockFailCount)
                // The key is omitted entirely when no unlock flow has ended during this visit.
                lastDramaId?.let { put("last_drama_id", it) }
            }
            AppLogHelper.logEvent("drama_page_leave", eventData)
            Log.d("ShortDramaCsjActivity", "AppLog上报页面离开事件: duration=${duration}ms, unlock_success=$unlockSuccessCount, unlock_fail=$unlockFailCount")
        } catch (e: Exception) {
            Log.e("ShortDramaCsjActivity", "AppLog上报页面离开事件失败", e)
        }
    }

    /**
     * 上报解锁成功事件（AppLog）
     */
    private fun reportUnlockSuccess(dramaInfo: DJXDrama) {
        try {
            val eventData = JSONObject().apply {
                put("drama_id", dramaInfo.id)
                // A null title is sent as an empty string, so the key is always present.
                put("drama_title", dramaInfo.title ?: "")
                put("drama_index", dramaInfo.index)
                put("unlock_method", "ad")
                put("unlock_time", System.currentTimeMillis())
                put("unlock_result", "success")
            }
            AppLogHelper.logEvent("drama_unlock_success", eventData)
            Log.d("ShortDramaCsjActivity", "AppLog上报解锁成功事件: drama=${dramaInfo.title}, index=${dramaInfo.index}")
        } catch (e: Exception) {
            Log.e("ShortDramaCsjActivity", "AppLog上报解锁成功事件失败", e)
        }
    }

    /**
     * 上报短剧解锁事件到后端接口
     */
    private fun reportUnlockEvent(dramaInfo: DJXDrama) {
        try {
            // 构造扩展参数
            val extInfo = mapOf(
                "dramaId" to dramaInfo.id,
                "dramaTitle" to (dramaInfo.title ?: ""),
                "dramaIndex" to dramaInfo.index,
                "unlockTime" to System.currentTimeMillis(),
                "unlockMethod" to "ad"
            )
            // The map is serialised to a single string, which is sent as the clickData field of
            // the backend request.
            val clickData= JSONUtil.objectToJson(extInfo)
            Log.d("ShortDramaCsjActivity", "立即上报短剧解锁事件: $clickData")

            // 检查Activity状态，已结束则不再上报
            if (isFinishing || isDestroyed) {
                Log.w("ShortDramaCsjActivity", "Activity已结束，取消上报")
                return
            }

            // Each callback hops to the UI thread through runOnUiThread before showing a toast. It
            // also checks isFinishing again there, because the page may close while the request is
            // in flight.
            HttpManager.launchApiCallSync(
                apiCall = {
                    HttpManager.api.reportAdClick(
                        AdClickData().apply {
                            adpid = "stvseries"
                            coin = 100
                            this.clickData = clickData
                        }
                    )
                },
                onSuccess = { response ->
                    Log.d("ShortDramaCsjActivity", "短剧解锁事件上报成功: ${response.msg}")
                    runOnUiThread {
                        if (!isFinishing) {
                            // A missing data object or coin value shows as 0 coins.
                            val earnedCoin = response.data?.coin ?: 0
                            ToastUtil.toast("获得${earnedCoin}金币")
                            Log.d("ShortDramaCsjActivity", "获得${earnedCoin}金币")
                        }
                    }
                },
                onError = { response ->
                    Log.e("ShortDramaCsjActivity", "短剧解锁事件上报失败: ${response.msg}")
                    runOnUiThread {
                        if (!isFinishing) {
                            // The server message is shown when present; otherwise a generic
                            // failure text is used.
                            ToastUtil.toast(response.msg ?: "上报失败")
                        }
                    }
                },
                onException = {
                    Log.e("ShortDramaCsjActivity", "短剧解锁事件上报异常")
                    runOnUiThread {
                        if (!isFinishing) {
                            ToastUtil.toast("网络异常，上报失败")
                        }
                    }
                }
            )
        } catch (e: Exception) {
            Log.e("ShortDramaCsjActivity", "上报短剧解锁事件异常: ${e.message}", e)
            e.printStackTrace()
        }
    }

    /**
     * 上报解锁失败事件（AppLog）
     */
    private fun reportUnlockFailEvent(dramaInfo: DJXDrama, errorStatus: IDJXDramaUnlockListener.UnlockErrorStatus?) {
        // Builds the same fields as the success event, with unlock_result set to fail and an added
        // error_code. A null status would be recorded as unknown, though unlockFlowEnd only calls
        // this with a non-null status.
        try {
            val eventData = JSONObject().apply {
                put("drama_id", dramaInfo.id)
                put("drama_title", dramaInfo.title ?: "")
                put("drama_index", dramaInfo.index)
                put("unlock_method", "ad")
                put("unlock_time", System.currentTimeMillis())
                put("unlock_result", "fail")
                put("error_code", errorStatus?.toString() ?: "unknown")
            }
            AppLogHelper.logEvent("drama_unlock_fail", eventData)
            Log.d("ShortDramaCsjActivity", "AppLog上报解锁失败事件: drama=${dramaInfo.title}, errCode=$errorStatus")
        } catch (e: Exception) {
            Log.e("ShortDramaCsjActivity", "AppLog上报解锁失败事件失败", e)
        }
    }
}
