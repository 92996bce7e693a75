/*
 * Runs Kuaishou authorization and answers the caller with an auth code, or with null on any
 * failure. authorize saves the callback and a weak reference to the activity in shared fields,
 * initializes the SDK once, and checks that one of two client packages is installed. It then sends
 * a code-mode request with a listener. Every exit path clears both saved fields before answering:
 * not installed, failure, cancel, success, a refused send, or an exception.
 */
package com.bralalor.kuaishou

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast

import com.kwai.auth.ILoginListener
import com.kwai.auth.KwaiAuthAPI
import com.kwai.auth.common.InternalResponse
import com.kwai.auth.login.kwailogin.KwaiAuthRequest

import java.lang.ref.WeakReference

/**
 * 快手登录管理器
 * 负责 SDK 初始化、授权请求、授权结果回调
 */
object KuaishouLoginManager {

    private const val TAG = "KuaishouLoginManager"

    private var sdkInitialized = false
    private var pendingCallback: ((String?) -> Unit)? = null
    /**
     * The activity is held weakly so a pending authorization does not keep it alive; onFailed
     * skips its toast if the activity has been collected.
     */
    private var activityRef: WeakReference<Activity>? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 发起快手授权登录
     * @param activity 当前 Activity
     * @param callback 授权结果回调：成功返回 auth_code，失败返回 null
     */
    fun authorize(activity: Activity, callback: (String?) -> Unit) {
        pendingCallback = callback
        activityRef = WeakReference(activity)

        // 初始化 SDK（仅初始化一次）
        initSdk(activity.application)

        // 检查快手App是否已安装
        if (!isKuaishouInstalled(activity)) {
            Log.w(TAG, "快手App未安装")
            Toast.makeText(activity, "请先安装快手App", Toast.LENGTH_SHORT).show()
            pendingCallback = null
            activityRef = null
            // This call is made directly rather than posted, so here the result arrives on the
            // thread that called authorize, before authorize returns.
            callback(null)
            return
        }

        // 构造授权请求
        try {
            val authRequest = KwaiAuthRequest.Builder()
                .setState("sampleapp_ks_auth")  // 自定义参数
                .setAuthMode("code")  // 请求返回code
                .setLoginType(1)  // 登录类型
                .setPlatformArray(arrayOf("kwai_app", "nebula_app"))  // 快手版本
                .build()

            val listener = object : ILoginListener {
                override fun onFailed(state: String?, errCode: Int, errMsg: String?) {
                    Log.w(TAG, "快手授权失败: state=$state errCode=$errCode errMsg=$errMsg")
                    val act = activityRef?.get()
                    // Falls back to the error code when there is no message: errCode -1 with a
                    // null errMsg is shown as 未知错误(-1).
                    val userMsg = errMsg ?: "未知错误($errCode)"
                    if (act != null) {
                        mainHandler.post {
                            Toast.makeText(act, "快手授权失败: $userMsg", Toast.LENGTH_SHORT).show()
                        }
                    }
                    // All three listener methods read the callback, null the field, then post the
                    // result. A second listener event therefore finds nothing to call.
                    val cb = pendingCallback
                    pendingCallback = null
                    activityRef = null
                    cb?.let { mainHandler.post { it(null) } }
                }

                override fun onCancel() {
                    Log.d(TAG, "快手授权取消")
                    val cb = pendingCallback
                    pendingCallback = null
                    activityRef = null
                    cb?.let { mainHandler.post { it(null) } }
                }

                override fun onSuccess(response: InternalResponse) {
                    val authCode = response.code
                    Log.d(TAG, "快手授权成功, state=${response.state}")
                    val cb = pendingCallback
                    pendingCallback = null
                    activityRef = null
                    cb?.let { mainHandler.post { it(authCode) } }
                }
            }

            val sent = KwaiAuthAPI.getInstance().sendRequest(activity, authRequest, listener)
            Log.d(TAG, "sendRequest 返回: $sent")
            // When the SDK refuses the request, the caller gets null here, and the toast and
            // callback are posted together to the main thread.
            if (!sent) {
                Log.e(TAG, "sendRequest 返回 false，授权请求发送失败（可能快手App未安装或版本不兼容）")
                pendingCallback = null
                activityRef = null
                mainHandler.post {
                    Toast.makeText(activity, "无法拉起快手授权，请检查快手App版本", Toast.LENGTH_SHORT).show()
                    callback(null)
                }
            }
        } catch (e: Throwable) {
            // Catching Throwable makes errors from building or sending the request end as a posted
            // null result instead of propagating out of authorize.
            Log.e(TAG, "快手授权请求异常: ${e.javaClass.simpleName}: ${e.message}", e)
            pendingCallback = null
            activityRef = null
            mainHandler.post { callback(null) }
        }
    }

    /**
     * 初始化快手开放 SDK
     */
    fun initSdk(app: Application) {
        if (sdkInitialized) return
        try {
            KwaiAuthAPI.init(app)
            // The flag is set only after init returns normally, so a failed init leaves it false
            // and init is tried again on the next authorize.
            sdkInitialized = true
            Log.d(TAG, "快手 SDK 初始化成功")
        } catch (t: Throwable) {
            Log.e(TAG, "快手 SDK 初始化失败: ${t.message}", t)
        }
    }

    /**
     * 检查快手 App 是否已安装（支持普通版 com.smile.gifmaker 和极速版 com.kuaishou.nebula）
     */
    fun isKuaishouInstalled(activity: Activity): Boolean {
        // getPackageInfo throws when a package is absent, so the second package is tried only
        // after the first fails, and any other failure yields false.
        return try {
            val pm = activity.packageManager
            try {
                pm.getPackageInfo("com.smile.gifmaker", 0)
                true
            } catch (e: Exception) {
                try {
                    pm.getPackageInfo("com.kuaishou.nebula", 0)
                    true
                } catch (e2: Exception) {
                    false
                }
            }
        } catch (t: Throwable) {
            false
        }
    }
}
