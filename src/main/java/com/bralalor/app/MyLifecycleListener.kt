/*
 * Keeps app-wide activity state in static fields, so other code can ask whether the app is in the
 * foreground and which activity last resumed without holding this listener. Start and stop
 * callbacks keep a count of started activities, and foreground is true while that count is above
 * zero. Activities whose class name contains "com.ex.videosdk" get a reminder view added on resume
 * and removed on destroy. Privacy consent is read from MMKV on each call.
 */
package com.bralalor.app

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.bralalor.util.VideoRemindManager
import com.my365.util.LogUtil
import com.my365.util.MMKVUtil

class MyLifecycleListener : Application.ActivityLifecycleCallbacks {

    companion object {
        @Volatile
        @JvmField var foreground: Boolean = false
        /**
         * Example: A starts (1), B starts (2), then A stops (1), so the app still counts as
         * foreground.
         */
        @JvmField var startedCount: Int = 0
        @JvmField var currentActivity: Activity? = null

        @JvmStatic
        fun isForeground(): Boolean {
            return foreground
        }

        @JvmStatic
        fun getCurrentActivity(): Activity? {
            return currentActivity
        }

        /** 用户是否已在启动页同意隐私政策（LauncherActivity 存入的 KEY_PRIVACY_AGREED）。 */
        @JvmStatic
        fun isPrivacyAgreed(): Boolean = MMKVUtil.get().decodeBool("KEY_PRIVACY_AGREED", false)

        /** 设备信息（位置、Android ID、OAID 等）只在同意隐私政策后才交给广告 SDK。 */
        @JvmStatic
        fun isDeviceInfoAllowed(): Boolean = isPrivacyAgreed()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // The field is cleared only when the destroyed activity is the one stored, so destroying
        // an older activity keeps a newer resumed reference.
        if (currentActivity == activity) currentActivity = null
        // A null qualified name, as for anonymous classes, fails the "== true" test and is
        // skipped.
        if (activity::class.qualifiedName?.contains("com.ex.videosdk") == true) {
            VideoRemindManager.removeRemindView(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // This is overwritten on every resume and never cleared on pause, so it can point to a
        // paused activity until that activity is destroyed.
        currentActivity = activity
        LogUtil.d("onActivityResumed===" +activity::class.qualifiedName)
        if (activity::class.qualifiedName?.contains("com.ex.videosdk") == true) {
            VideoRemindManager.addRemindView(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
        foreground = startedCount > 0
    }

    override fun onActivityStopped(activity: Activity) {
        // The floor at zero stops an unmatched stop callback from pushing the count negative and
        // hiding a later foreground state.
        startedCount = maxOf(0, startedCount - 1)
        foreground = startedCount > 0
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // no-op
    }

}
