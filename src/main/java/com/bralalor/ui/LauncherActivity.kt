/*
 * Decides at startup whether to ask for privacy consent and which screen comes next. Two MMKV
 * flags drive it: the first-launch flag and the privacy-agreed flag. On first launch only
 * agreement writes both flags, initialises the SDKs and opens login; refusal writes nothing, so
 * the dialog returns on the next launch. On later launches the SDKs start only if agreement is
 * stored, then navigateNext routes by login state. Each branch finishes this activity.
 */
package com.bralalor.ui

import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.app.MyApplication
import com.bralalor.databinding.ActivityLauncherBinding
import com.bralalor.ui.widget.PrivacyPolicyDialog
import com.bralalor.viewmodel.LauncherViewModel
import com.my365.app.MyApp
import com.my365.base.BaseActivity
import com.my365.util.MMKVUtil
import com.my365.util.StatusBarUtil

class LauncherActivity : BaseActivity<LauncherViewModel, ActivityLauncherBinding>(R.layout.activity_launcher) {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        ImmersionBar.with(this)
            .init()

        StatusBarUtil.StatusBarLightMode(this)

    }

    override fun initData() {
        super.initData()
        // The default of true makes a fresh install with no stored value count as a first launch.
        val isFirstLaunch = MMKVUtil.get().decodeBool("KEY_FIRST_LAUNCH", true)
        
        if (isFirstLaunch) {
            // 首次启动，显示隐私政策对话框
            val dialog = PrivacyPolicyDialog(this) { agreed ->
                if (agreed) {
                    // 用户同意，标记已启动过
                    MMKVUtil.get().encode("KEY_FIRST_LAUNCH", false)
                    MMKVUtil.get().encode("KEY_PRIVACY_AGREED", true)
                    // 初始化SDK
                    initSdk()
                    // 跳转到登录页
                    LoginActivity.start(this@LauncherActivity)
                    // This path always opens login, whatever MyApp.isLoggedIn holds.
                    finish()
                } else {
                    // 用户不同意，退出应用
                    finish()
                }
            }
            dialog.show()
        } else {
            // 非首次启动，检查是否已同意隐私政策
            val privacyAgreed = MMKVUtil.get().decodeBool("KEY_PRIVACY_AGREED", false)
            
            // If the first-launch flag is cleared but agreement is not stored, navigation still
            // goes ahead without starting the SDKs.
            if (privacyAgreed) {
                // 已同意，初始化SDK
                initSdk()
            }

            // 跳转逻辑
            navigateNext()
        }
    }

    override fun afterViewModelInit() {
        super.afterViewModelInit()
    }

    /**
     * If the application is not a MyApplication, the safe cast makes this a no-op; any Exception
     * from initAllSdks is logged with its stack trace and not rethrown.
     */
    private fun initSdk() {
        try {
            android.util.Log.d("LauncherActivity", "\u5f00\u59cb\u521d\u59cb\u5316SDK\uff08\u7528\u6237\u5df2\u540c\u610f\u9690\u79c1\u653f\u7b56\uff09")
            
            // 全部SDK初始化（含穿山甲）
            (application as? MyApplication)?.initAllSdks()
            
            android.util.Log.d("LauncherActivity", "")
        } catch (e: Exception) {
            android.util.Log.e("LauncherActivity", "" + e.message, e)
            // 继续执行，不中断应用启动
        }
    }

    fun navigateNext() {
        if (MyApp.isLoggedIn) {
            MainActivity.start(this)
        }else {
            LoginActivity.start(this)
        }
        // Finishing after starting the next screen keeps the launcher out of the back stack.
        finish()
    }
}
