/*
 * Starts Douyin authorization and returns the resulting auth code to the caller on the main
 * thread. login stores the callback, initializes the SDK once through initSdk, and sends a request
 * that names a local entry activity. handleAuthCode later takes that single stored callback,
 * clears it, and posts the code to it.
 */
package com.bralalor.douyin

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.douyin.DouYinOpenConfig
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi

/**
 * 抖音登录管理器
 * 负责 SDK 初始化、授权请求、授权结果回调
 */
object DouyinLoginManager {

    private var pendingCallback: ((String?) -> Unit)? = null
    private var initialized = false
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 发起抖音授权登录
     * @param activity 当前 Activity
     * @param callback 授权结果回调，成功返回 auth_code
     */
    fun login(activity: Activity, callback: (String?) -> Unit) {
        // A later login call replaces any callback still pending, so only the most recent caller
        // receives the result from handleAuthCode.
        pendingCallback = callback

        // 初始化 SDK（只需初始化一次）
        initSdk(activity.applicationContext)

        val api: DouYinOpenApi = DouYinOpenApiFactory.create(activity)
        val authRequest = Authorization.Request()
        authRequest.scope = "trial.whitelist"
        // 指定授权回调处理 Activity
        authRequest.callerLocalEntry = "com.bralalor.ui.DouyinEntryActivity"

        api.authorize(authRequest)
    }

    /**
     * 初始化抖音开放 SDK
     */
    fun initSdk(context: Context) {
        if (initialized) return

        val config = DouYinOpenConfig(
            "YOUR_DOUYIN_CLIENT_KEY"
        )
        DouYinOpenApiFactory.init(config)
        initialized = true
    }

    /**
     * 授权成功回调
     * @param authCode 授权码
     */
    fun handleAuthCode(authCode: String) {
        val callback = pendingCallback
        // Clearing the field before posting means each stored callback runs at most once; a
        // repeated handleAuthCode call finds null and posts nothing.
        pendingCallback = null
        callback?.let {
            // 切换到主线程回调，确保调用方可直接操作 UI
            mainHandler.post { it.invoke(authCode) }
        }
    }
}
