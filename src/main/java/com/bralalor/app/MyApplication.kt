/*
 * Sets up each app process around the base application's startup: attachBaseContext gives WebView
 * a per-process data directory suffix before MultiDex is installed, and onCreate registers
 * activity callbacks, configures MyApp and, only for a logged-in user, starts the third-party
 * SDKs. initAllSdks runs the UMHelper, AppLog, PangleGrowthHelper, BCVideoHelper and MyADManager
 * setups in that order, then posts an ad diagnostic run to the main thread two seconds later.
 * Exceptions are caught and logged at each level, so an SDK failure never escapes into application
 * startup.
 */
package com.bralalor.app

import activity.ActivityLifecycleLogger
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.util.Log
import android.webkit.WebView

import androidx.multidex.MultiDex

import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.ex.videosdk.base.BCApplication
import com.bralalor.ad.AdDiagnosticHelper
import com.bralalor.ad.MyADManager
import com.bralalor.ad.PangleGrowthHelper
import com.bralalor.bcvideo.BCVideoHelper
import com.bralalor.ui.LoginActivity
import com.bralalor.util.ContextProvider
import com.bralalor.util.ReminderHelper
import com.bralalor.util.UMHelper
import com.my365.app.MyApp
import com.my365.app.UserData

class MyApplication : BCApplication(){
    fun runAdDiagnostics(app: MyApplication) {
        AdDiagnosticHelper.runDiagnostics(app)
    }

    /**
     * Runs before onCreate, and so before anything in this process can create a WebView; WebView
     * only accepts a data directory suffix before its first use in the process.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        setupWebViewDataDirectory()
        MultiDex.install(this)
    }

    /**
     * On API 28 and above the name comes straight from Application.getProcessName(). Below that,
     * the running processes are scanned for this pid. The result is null when the ActivityManager
     * is missing, no entry matches, or any exception is thrown.
     */
    fun currentProcessName(): String? {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Application.getProcessName()
            } else {
                val pid = Process.myPid()
                val am = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return null
                am.runningAppProcesses?.find { it.pid == pid }?.processName
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /** 初始化所有SDK */
    fun initAllSdks() {
        // The PangleGrowthHelper and BCVideoHelper steps have their own catch blocks, and
        // initAppLog handles its own failures. An exception from UMHelper or MyADManager.initAll
        // lands here instead and skips every later step, including scheduling the diagnostics.
        try {
            Log.d(
                "MyApplication",
                "开始初始化所有SDK（用户已同意隐私政策）"
            )

            // 初始化友盟SDK
            UMHelper.preInit(this)
            UMHelper.init()

            // 初始化AppLog
            initAppLog()

            // 初始化穿山甲内容SDK
            try {
                PangleGrowthHelper.init(this)
                Log.d("MyApplication", "穿山甲内容SDK初始化完成")
            } catch (e: Exception) {
                Log.e("MyApplication", "穿山甲内容SDK初始化失败: ${e.message}", e)
            }

            // 初始化百川短剧视频SDK
            try {
                BCVideoHelper.initVideoSdk(this)
                Log.d("MyApplication", "百川短剧SDK初始化完成")
            } catch (e: Exception) {
                Log.e("MyApplication", "百川短剧SDK初始化失败: ${e.message}", e)
            }

            // 初始化广告模块，2秒后执行广告诊断
            MyADManager.initAll(this)
            val app = this
            // The diagnostics run on the main looper 2000 ms after MyADManager.initAll has
            // returned, so they see the ad modules after that setup call.
            Handler(Looper.getMainLooper()).postDelayed({ runAdDiagnostics(app) }, 2000L)

            Log.d("MyApplication", "所有SDK初始化完成")
        } catch (e: Exception) {
            Log.e("MyApplication", "SDK初始化异常: ${e.message}", e)
        }
    }

    /** 初始化AppLog SDK */
    fun initAppLog() {
        // Failures are logged here and not rethrown, so initAllSdks always carries on to the
        // content SDK after this call.
        try {
            Log.d("MyApplication", "开始初始化AppLog SDK")

            // 创建初始化配置
            val config = InitConfig("YOUR_APPLOG_APP_ID", "MAIN")

            // 开启加密和压缩功能
            AppLog.setEncryptAndCompress(true)

            // 设置自动启动
            config.setAutoStart(true)

            // 初始化SDK
            AppLog.init(this, config)

            Log.d("MyApplication", "AppLog SDK初始化成功")
        } catch (e: Exception) {
            Log.e("MyApplication", "AppLog SDK初始化失败: ${e.message}")
            e.printStackTrace()
        }
    }


    /** 根据当前进程名动态为 WebView 设置数据目录后缀。 */
    fun setupWebViewDataDirectory() {
        // WebView.setDataDirectorySuffix exists only from API 28, so older devices keep WebView's
        // default shared directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                val processName = currentProcessName()
                Log.d("MyApplication", "当前进程: $processName")

                // 为不同进程设置不同的 WebView 数据目录后缀
                if (!processName.isNullOrEmpty()) {
                    // Turns dots, colons and dashes into underscores, for example
                    // "com.bralalor.app:remote" becomes "com_bralalor_app_remote".
                    val dataDirectorySuffix = processName
                        .replace(".", "_")
                        .replace(":", "_")
                        .replace("-", "_")

                    // Separate suffixes keep processes of the same app from sharing one WebView
                    // data directory. A null or empty process name skips this call, leaving the
                    // default directory in place.
                    WebView.setDataDirectorySuffix(dataDirectorySuffix)
                    Log.d(
                        "MyApplication",
                        "WebView数据目录后缀设置为: $dataDirectorySuffix"
                    )
                }

            } catch (e: IllegalStateException) {
                // WebView throws IllegalStateException when the suffix is set after WebView has
                // already been used in this process; that case is only warned about.
                Log.w(
                    "MyApplication",
                    "WebView数据目录已设置，跳过: ${e.message}"
                )
            } catch (e: Exception) {
                Log.e(
                    "MyApplication",
                    "设置WebView数据目录失败: ${e.message}",
                    e
                )
            }
        } else {
            Log.w("MyApplication", "Android P以下版本不支持WebView多进程隔离")
        }
    }

    /**
     * Both lifecycle callbacks are registered before any other setup, so they also see the first
     * activity that is launched.
     */
    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(MyLifecycleListener())
        registerActivityLifecycleCallbacks(ActivityLifecycleLogger())

        // 初始化SDK（设置 debug、回调）
        MyApp.init(this)
        MyApp.setDebug(true)
        // The block clears the stored user data and then starts LoginActivity. When it runs is
        // decided inside MyApp.
        MyApp.updateCallback {
            UserData.clear()
            LoginActivity.start(MyApp.getAppContext())
        }

        // 初始化其他业务 SDK
        if (MyApp.isLoggedIn()) {
            // When no user is logged in, none of the SDKs or ad diagnostics are started from
            // onCreate.
            initAllSdks()
        }


        // This is assigned only after initAllSdks returns, so any read of
        // ContextProvider.appContext during SDK setup happens before this assignment.
        ContextProvider.appContext = this
        // 调度所有提醒
        ReminderHelper.scheduleAllReminders(this)
    }
}
