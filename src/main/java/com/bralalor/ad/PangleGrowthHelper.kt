/*
 * Brings up three content SDKs, DJXSdk, DPSdk and NovSdk, in two phases: init configures each one
 * from the same settings asset, then start launches all three and reports one combined result. Two
 * private flags gate the phases: start refuses to run until init has set initialized, and each
 * phase returns early once its own flag is set, so a repeat call does no repeat work. start
 * collects three asynchronous completions in local variables and fires the caller's callback only
 * after every SDK has answered, success or not.
 */
package com.bralalor.ad

import android.app.Application
import android.util.Log
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.DJXSdkConfig
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.bytedance.sdk.nov.api.NovSdk
import com.bytedance.sdk.nov.api.NovSdkConfig

/**
 * 用于封装 DJXSdk、DPSdk 和 NovSdk 的初始化和启动逻辑
 */
object PangleGrowthHelper {

    /**
     * Set only after all three init calls return without throwing; if any of them throws it stays
     * false, and a later init call starts again from DJXSdk, including SDKs that had already
     * initialized.
     */
    private var initialized = false
    /**
     * Set only when all three SDKs report success, so a failed start leaves it false and start may
     * be called again.
     */
    private var started = false

    /**
     * 是否已初始化SDK
     */
    val isInitialized: Boolean
        get() = initialized

    /**
     * 是否已启动SDK服务
     */
    val isStarted: Boolean
        get() = started

    /**
     * 初始化 DJXSdk、DPSdk 和 NovSdk
     * @param application Application实例
     */
    fun init(application: Application) {
        if (initialized) {
            Log.d("PangleGrowthHelper", "SDK 已经初始化过了")
            return
        }

        // Any exception from a builder or an init call is logged and swallowed, so the caller
        // learns of failure only by reading isInitialized afterwards.
        try {
            Log.d("PangleGrowthHelper", "开始初始化 DJXSdk、DPSdk 和 NovSdk")

            // 初始化 DJXSdk
            val djxConfig = DJXSdkConfig.Builder()
                .debug(true)
                .newUser(true)
                .build()
            // All three SDKs read the same settings asset name and are built with the same debug
            // and new-user options.
            DJXSdk.init(application, "SDK_Setting_5756613.json", djxConfig)
            Log.d("PangleGrowthHelper", "DJXSdk 初始化成功")

            // 初始化 DPSdk
            val dpConfig = DPSdkConfig.Builder()
                .debug(true)
                .newUser(true)
                .build()
            DPSdk.init(application, "SDK_Setting_5756613.json", dpConfig)
            Log.d("PangleGrowthHelper", "DPSdk 初始化成功")

            // 初始化 NovSdk
            val novSdkConfig = NovSdkConfig.Builder()
                .debug(true)
                .newUser(true)
                .build()
            NovSdk.init(application, "SDK_Setting_5756613.json", novSdkConfig)
            Log.d("PangleGrowthHelper", "NovSdk 初始化成功")

            initialized = true
            Log.d("PangleGrowthHelper", "SDK 初始化完成")
        } catch (e: Exception) {
            Log.e("PangleGrowthHelper", "初始化 SDK 异常: ${e.message}", e)
            e.printStackTrace()
        }
    }

    /**
     * 启动 DJXSdk、DPSdk 和 NovSdk 服务
     * @param callback 启动结果回调，参数说明：
     *                 - success: 是否所有SDK都启动成功
     *                 - errorMessage: 如果失败，包含错误信息
     */
    fun start(callback: ((success: Boolean, errorMessage: String?) -> Unit)?) {
        // A null callback is accepted; every result path calls it through ?.invoke, so start can
        // be fired without listening for the outcome.
        if (!initialized) {
            Log.e("PangleGrowthHelper", "SDK 未初始化，请先调用init()")
            callback?.invoke(false, "SDK未初始化")
            return
        }

        // After a full success, later calls report success at once without restarting anything.
        if (started) {
            Log.d("PangleGrowthHelper", "SDK 已经启动过了")
            callback?.invoke(true, null)
            return
        }

        try {
            Log.d("PangleGrowthHelper", "开始启动 DJXSdk、DPSdk 和 NovSdk 服务")

            // 用于跟踪启动状态
            var djxStarted = false
            // Each SDK has a success flag and an error text, and counts as finished once either is
            // set; the listeners always set a non-null error on failure, so every answer is final.
            var dpStarted = false
            var novStarted = false
            var djxError: String? = null
            var dpError: String? = null
            var novError: String? = null

            // Called from each of the three completion listeners; it does nothing until all three
            // have finished, then reports once. Example: DJX succeeds, DP fails with "timeout",
            // Nov succeeds; whichever callback arrives last sees all complete but not all started
            // and passes "DPSdk: timeout".
            fun notifyCallback() {
                // 检查是否所有SDK都已经完成启动（无论成功还是失败）
                val djxComplete = djxStarted || djxError != null
                val dpComplete = dpStarted || dpError != null
                val novComplete = novStarted || novError != null

                if (djxComplete && dpComplete && novComplete) {
                    if (djxStarted && dpStarted && novStarted) {
                        // started becomes true only on this path, where every SDK succeeded.
                        started = true
                        Log.d("PangleGrowthHelper", "所有SDK服务启动成功")
                        callback?.invoke(true, null)
                    } else {
                        val errors = mutableListOf<String>()
                        if (!djxStarted && djxError != null) errors.add("DJXSdk: $djxError")
                        if (!dpStarted && dpError != null) errors.add("DPSdk: $dpError")
                        if (!novStarted && novError != null) errors.add("NovSdk: $novError")
                        // Errors are joined with "; " in DJX, DP, Nov order, whatever order the
                        // listeners fired in.
                        val errorMsg = errors.joinToString("; ")
                        Log.e("PangleGrowthHelper", "SDK服务启动失败: $errorMsg")
                        callback?.invoke(false, errorMsg)
                    }
                }
            }

            // 启动 DJXSdk
            DJXSdk.start { success, msg, error ->
                djxStarted = success
                if (success) {
                    Log.d("PangleGrowthHelper", "DJXSdk 服务启动成功")
                } else {
                    // The failure text prefers the SDK's message, then the DJXError's string form,
                    // then a fixed unknown-error text, so djxError is never left null after a
                    // failure.
                    djxError = msg ?: error?.toString() ?: "未知错误"
                    Log.e("PangleGrowthHelper", "DJXSdk 服务启动失败: $djxError")
                }
                notifyCallback()
            }

            // 启动 DPSdk
            DPSdk.start { success, error ->
                dpStarted = success
                if (success) {
                    Log.d("PangleGrowthHelper", "DPSdk 服务启动成功")
                } else {
                    // DPSdk hands back a single error string, so only one fallback is needed
                    // before the fixed text.
                    dpError = error ?: "未知错误"
                    Log.e("PangleGrowthHelper", "DPSdk 服务启动失败: $dpError")
                }
                notifyCallback()
            }

            // 启动 NovSdk
            NovSdk.start(object : NovSdk.StartListener {
                override fun onStartComplete(success: Boolean, msg: String?, error: DJXError?) {
                    novStarted = success
                    if (success) {
                        Log.d("PangleGrowthHelper", "NovSdk 服务启动成功")
                    } else {
                        // Same fallback chain as DJXSdk, since NovSdk reports a message and a
                        // DJXError too.
                        novError = msg ?: error?.toString() ?: "未知错误"
                        Log.e("PangleGrowthHelper", "NovSdk 服务启动失败: $novError")
                    }
                    notifyCallback()
                }
            })

        } catch (e: Exception) {
            Log.e("PangleGrowthHelper", "启动 SDK 服务异常: ${e.message}", e)
            e.printStackTrace()
            // This reports failure right away for an exception thrown while registering the
            // listeners; e.message may be null, giving a failure with no text.
            callback?.invoke(false, e.message)
        }
    }

}
