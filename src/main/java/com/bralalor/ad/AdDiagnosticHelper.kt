/*
 * Writes a diagnostic report for the ad SDK to logcat under a single tag. runDiagnostics is the
 * entry point: it calls the SDK status, SDK version, ad configuration and network checks in that
 * fixed order, between start and end banner lines. Each check only logs and returns nothing. The
 * version and network checks catch their own exceptions, so one failing check does not stop the
 * ones after it.
 */
package com.bralalor.ad

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log

/**
 * 广告SDK诊断工具
 */
object AdDiagnosticHelper {
    
    private const val TAG = "AdDiagnostic"
    
    /**
     * 检查广告配置信息
     */
    fun logAdConfig() {
        // Logs only literal strings; no configuration value is read here.
        Log.i(TAG, "📋 广告位配置信息:")
        Log.i(TAG, "   - APP ID: YOUR_APP_ID")
        Log.i(TAG, "   - APP Name: 示例应用")
        Log.i(TAG, "   - 激励视频广告位: YOUR_REWARD_VIDEO_AD_ID")
        Log.i(TAG, "   - Banner广告位: YOUR_BANNER_AD_ID")
        Log.i(TAG, "   - 开屏广告位: YOUR_SPLASH_AD_ID")
        Log.i(TAG, "   - Draw视频广告位: YOUR_DRAW_VIDEO_AD_ID")
    }
    
    /**
     * 检查网络状态
     */
    fun logNetworkStatus(context: Context) {
        // Exceptions from the system service lookup or cast are caught and logged, so this check
        // never throws to the caller.
        try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // activeNetworkInfo can be null when there is no active network, which falls into the
            // not-connected branch.
            val activeNetwork = cm.activeNetworkInfo
            
            if (activeNetwork != null && activeNetwork.isConnected) {
                Log.i(TAG, "✅ 网络状态: 已连接 (${activeNetwork.typeName})")
            } else {
                Log.e(TAG, "❌ 网络状态: 未连接")
            }
        } catch (e: Exception) {
            Log.e(TAG, "❌ 检查网络状态失败: ${e.message}")
        }
    }
    
    /**
     * 检查SDK初始化状态
     */
    fun logSdkStatus() {
        // The result depends entirely on TTADHelper.isReady().
        if (TTADHelper.isReady()) {
            Log.i(TAG, "✅ SDK状态: 已初始化并启动")
        } else {
            Log.e(TAG, "❌ SDK状态: 未初始化或启动失败")
        }
    }
    
    /**
     * 检查SDK版本
     */
    fun logSdkVersion() {
        try {
            // getAdManager() may return null; the safe call then yields null and the log prints
            // "Unknown".
            val version = com.bytedance.sdk.openadsdk.TTAdSdk.getAdManager()?.sdkVersion
            Log.i(TAG, "📦 SDK版本: ${version ?: "Unknown"}")
        } catch (e: Exception) {
            Log.e(TAG, "❌ 获取SDK版本失败: ${e.message}")
        }
    }
    
    /**
     * 完整诊断
     */
    fun runDiagnostics(context: Context) {
        Log.i(TAG, "========== 开始穿山甲广告SDK诊断 ==========")
        logSdkStatus()
        logSdkVersion()
        logAdConfig()
        logNetworkStatus(context)
        Log.i(TAG, "========== 穿山甲广告SDK诊断结束 ==========")
    }
}
