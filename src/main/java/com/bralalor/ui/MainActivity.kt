/*
 * Hosts a four-tab bottom navigation in which each tab shows one of four fragments inside a single
 * container, and at startup asks the view model for version info that may open an update dialog.
 * initFragments adds all four fragments hidden, reusing any the fragment manager already holds
 * under their class-name tags. The tab click handlers then highlight one icon and label pair and
 * call switchFragment, which hides the previous fragment and shows the new one. The KEY_INDEX
 * extra picks the opening tab. The update dialog can start an APK download whose progress,
 * completion and error callbacks are posted back to the UI thread.
 */
package com.bralalor.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View

import androidx.fragment.app.Fragment

import com.alipay.sdk.app.AlipayApi
import com.gyf.immersionbar.ImmersionBar
import com.kwai.auth.KwaiAuthAPI
import com.kwai.auth.login.kwailogin.applogin.LoginResponse
import com.bralalor.R
import com.bralalor.databinding.ActivityMainBinding
import com.bralalor.ui.fragment.CopperFragment
import com.bralalor.ui.fragment.MallFragment
import com.bralalor.ui.fragment.MessageFragment
import com.bralalor.ui.fragment.WalletFragment
import com.bralalor.ui.widget.MyDialog
import com.bralalor.util.AndroidUtil
import com.bralalor.util.ApkDownloadUtil
import com.bralalor.viewmodel.MainViewModel
import com.my365.base.BaseActivity
import com.my365.util.StatusBarUtil
import com.my365.util.ToastUtil

/**
 * description: 用户端页面
 */
class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>(R.layout.activity_main) {

    /**
     * These stay null until initFragments fills them, either with an instance the fragment manager
     * restored under its class-name tag or with a new one.
     */
    private var mallFragment: MallFragment? = null
    private var messageFragment: MessageFragment? = null
    private var copperFragment: CopperFragment? = null
    private var walletFragment: WalletFragment? = null
    /**
     * Holds the fragment that is currently shown. It is null before the first switch, which tells
     * switchFragment that there is nothing to hide.
     */
    private var currentFragment: Fragment? = null

    /**
     * Replaced on every showUpdateDialog call. startDownloadApk does nothing while it is null.
     */
    private var updateDialog: MyDialog? = null

    /**
     * Starts at 0, so the first back press always falls outside the 2000 ms window and only shows
     * the toast.
     */
    private var lastBackPressTime: Long = 0

    companion object {
        /**
         * Index 1 opens mall, 2 copper and 3 wallet; the default 0, or any other value, opens the
         * message tab.
         */
        fun start(context: Context, index: Int = 0) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("KEY_INDEX", index)
            context.startActivity(intent)
        }
    }

    override fun afterViewModelInit() {
        super.afterViewModelInit()
        // 检查版本更新
        mViewModel.getVersionInfo().observe(this) { info ->
            Log.d("MainActivity", "==================== 版本信息 ====================")
            Log.d("MainActivity", "服务器版本: ${info.app_version}")
            Log.d("MainActivity", "当前版本: ${AndroidUtil.getVersionCode(this)}")
            Log.d("MainActivity", "网站地址(app_download_url): ${info.app_download_url}")
            Log.d("MainActivity", "APK下载地址(apk_url): ${info.apk_url}")
            Log.d("MainActivity", "更新说明: ${info.app_version_text}")
            Log.d("MainActivity", "================================================")
            
            // The dialog appears only when the server version code is strictly greater; an equal
            // or lower value shows nothing.
            if (info.app_version > AndroidUtil.getVersionCode(this)) {
                // 优先使用 apk_url（直接下载链接），如果为空则使用 app_download_url（网站地址）
                val downloadUrl = if (!info.apk_url.isNullOrEmpty()) {
                    info.apk_url
                } else {
                    info.app_download_url
                }
                Log.d("MainActivity", "✅ 使用下载地址: $downloadUrl")
                showUpdateDialog(
                    apkUrl = downloadUrl, 
                    webUrl = info.app_download_url, 
                    versionText = info.app_version_text
                )
            }
        }
        mViewModel.loadVersionInfo()
    }


    override fun initBefore(savedInstanceState: Bundle?) {
        super.initBefore(savedInstanceState)
        ImmersionBar.with(this).init()
        StatusBarUtil.StatusBarLightMode(this)

        //支付宝支付
        AlipayApi.b(this, "YOUR_ALIPAY_APP_ID")
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Method references let each tab share one handler signature; these listeners must be set
        // before any performClick below.
        binding.mallTab.setOnClickListener(::onMallTabClick)
        binding.messageTab.setOnClickListener(::onMessageTabClick)
        binding.copperTab.setOnClickListener(::onCopperTabClick)
        binding.walletTab.setOnClickListener(::onWalletTabClick)
        // Fragments must exist before the click below, because switchFragment silently ignores a
        // null fragment.
        initFragments()
        binding.messageTab.performClick()
    }

    fun initFragments() {
        // After recreation the fragment manager re-adds fragments by tag; looking them up here
        // avoids stacking a second copy of each in the container.
        supportFragmentManager.findFragmentByTag(MallFragment::class.simpleName)?.let { mallFragment = it as MallFragment }
        supportFragmentManager.findFragmentByTag(MessageFragment::class.simpleName)?.let { messageFragment = it as MessageFragment }
        supportFragmentManager.findFragmentByTag(CopperFragment::class.simpleName)?.let { copperFragment = it as CopperFragment }
        supportFragmentManager.findFragmentByTag(WalletFragment::class.simpleName)?.let { walletFragment = it as WalletFragment }
        if (mallFragment == null) mallFragment = MallFragment()
        if (messageFragment == null) messageFragment = MessageFragment()
        if (copperFragment == null) copperFragment = CopperFragment()
        if (walletFragment == null) walletFragment = WalletFragment()
        // Every fragment starts hidden so that switchFragment alone decides which one is visible;
        // commitAllowingStateLoss lets the commit run even after state has been saved.
        supportFragmentManager.beginTransaction().apply {
            if (!mallFragment!!.isAdded) add(R.id.fragment_container, mallFragment!!, MallFragment::class.simpleName)
            if (!messageFragment!!.isAdded) add(R.id.fragment_container, messageFragment!!, MessageFragment::class.simpleName)
            if (!copperFragment!!.isAdded) add(R.id.fragment_container, copperFragment!!, CopperFragment::class.simpleName)
            if (!walletFragment!!.isAdded) add(R.id.fragment_container, walletFragment!!, WalletFragment::class.simpleName)
            hide(mallFragment!!)
                .hide(messageFragment!!)
                .hide(copperFragment!!)
                .hide(walletFragment!!)
                .commitAllowingStateLoss()
        }
    }

    override fun loadData() {
        super.loadData()
        // Uses the same index mapping as start(). Because the message tab was already selected in
        // initView, index 0 hits the tab guard and changes nothing.
        when (intent.getIntExtra("KEY_INDEX", 0)) {
            1 -> binding.mallTab.performClick()
            2 -> binding.copperTab.performClick()
            3 -> binding.walletTab.performClick()
            else -> binding.messageTab.performClick()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any Throwable from building or handling the login response is logged and swallowed, so a
        // bad result cannot crash the activity.
        try {
            val extras = data?.extras
            if (extras != null) {
                // The whole extras bundle is wrapped as a Kwai login response for every request
                // code; results without extras are only logged.
                val loginResponse = LoginResponse(extras)
                KwaiAuthAPI.getInstance().handleResponse(loginResponse, this)
            } else {
                Log.w("MainActivity", "onActivityResult: data or extras is null, requestCode=$requestCode resultCode=$resultCode")
            }
        } catch (t: Throwable) {
            Log.e("MainActivity", "onActivityResult 处理快手授权结果异常: ${t.message}", t)
        }
    }

    override fun onBackPressed() {
        // Example: a press at t=10000 shows the toast and stores 10000; a second press at t=11500
        // gives a difference of 1500, which is not above 2000, so the activity finishes.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtil.toast(R.string.press_again_to_exit)
            lastBackPressTime = System.currentTimeMillis()
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 取消APK下载
        ApkDownloadUtil.cancelDownload(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Reads the extra from the newly delivered intent passed in here, not from the activity's
        // stored intent that loadData reads.
        when (intent.getIntExtra("KEY_INDEX", 0)) {
            1 -> binding.mallTab.performClick()
            2 -> binding.copperTab.performClick()
            3 -> binding.walletTab.performClick()
            else -> binding.messageTab.performClick()
        }
    }

    private fun onMallTabClick(view: View) {
        // Clicking the tab that is already shown does nothing, so repeated performClick calls for
        // the same tab are harmless; the three handlers below follow the same pattern.
        if (currentFragment != mallFragment) {
            binding.mallIcon.isSelected = true
            binding.messageIcon.isSelected = false
            binding.copperIcon.isSelected = false
            binding.walletIcon.isSelected = false
            binding.mallLabel.isSelected = true
            binding.messageLabel.isSelected = false
            binding.copperLabel.isSelected = false
            binding.walletLabel.isSelected = false
            switchFragment(mallFragment)
        }
    }

    private fun onMessageTabClick(view: View) {
        if (currentFragment != messageFragment) {
            binding.mallIcon.isSelected = false
            binding.messageIcon.isSelected = true
            binding.copperIcon.isSelected = false
            binding.walletIcon.isSelected = false
            binding.mallLabel.isSelected = false
            binding.messageLabel.isSelected = true
            binding.copperLabel.isSelected = false
            binding.walletLabel.isSelected = false
            switchFragment(messageFragment)
        }
    }

    private fun onCopperTabClick(view: View) {
        if (currentFragment != copperFragment) {
            binding.mallIcon.isSelected = false
            binding.messageIcon.isSelected = false
            binding.copperIcon.isSelected = true
            binding.walletIcon.isSelected = false
            binding.mallLabel.isSelected = false
            binding.messageLabel.isSelected = false
            binding.copperLabel.isSelected = true
            binding.walletLabel.isSelected = false
            switchFragment(copperFragment)
        }
    }

    private fun onWalletTabClick(view: View) {
        if (currentFragment != walletFragment) {
            binding.mallIcon.isSelected = false
            binding.messageIcon.isSelected = false
            binding.copperIcon.isSelected = false
            binding.walletIcon.isSelected = true
            binding.mallLabel.isSelected = false
            binding.messageLabel.isSelected = false
            binding.copperLabel.isSelected = false
            binding.walletLabel.isSelected = true
            switchFragment(walletFragment)
        }
    }

    /**
     * A null argument is ignored. The first call only shows a fragment, and later calls hide the
     * previous one in the same transaction so that exactly one fragment stays visible.
     */
    fun switchFragment(frg: Fragment?) {
        frg?.let {
            if (currentFragment == null) {
                supportFragmentManager.beginTransaction()
                    .show(it)
                    .commitAllowingStateLoss()
            } else {
                supportFragmentManager.beginTransaction()
                    .hide(currentFragment!!)
                    .show(it)
                    .commitAllowingStateLoss()
            }
            // Set even though the commit is asynchronous, so the tab guards compare against the
            // fragment that has been requested.
            currentFragment = it
        }
    }

    private fun showUpdateDialog(apkUrl: String, webUrl: String, versionText: String?) {
        // Empty or null release notes fall back to a default message. The three lambdas map in
        // order to the upgrade, later and download-page buttons, and the last two arguments set
        // text gravity and a flag of MyDialog.
        updateDialog = MyDialog(
            this, "发现新版本",
            if (!versionText.isNullOrEmpty()) versionText else "检测到新版本发布，去下载更新吧",
            "立即升级",
            "暂不升级",
            "下载页",
            { startDownloadApk(apkUrl) },
            { 
                Log.d("MainActivity", "用户选择暂不升级")
                updateDialog?.dismiss() 
            },
            {
                Log.d("MainActivity", "用户点击下载页，跳转到: $webUrl")
                // Opening the page can throw, for example when no app handles the URL; the failure
                // becomes a toast, and the dialog is dismissed either way.
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(webUrl))
                    startActivity(intent)
                } catch (e: Exception) {
                    Log.e("MainActivity", "跳转下载页失败", e)
                    ToastUtil.toast("跳转失败")
                }
                updateDialog?.dismiss()
            },
            Gravity.START, false
        )
        updateDialog?.show()
    }

    private fun startDownloadApk(apkUrl: String) {
        Log.d("MainActivity", "==================== 开始下载流程 ====================")
        Log.d("MainActivity", "下载URL: $apkUrl")
        
        // 显示下载进度
        updateDialog?.let { dialog ->
            ApkDownloadUtil.startDownload(
                context = this,
                apkUrl = apkUrl,
                onProgress = { progress ->
                    runOnUiThread {
                        Log.d("MainActivity", "UI更新进度: $progress%")
                        dialog.updateProgress(progress)
                    }
                },
                onComplete = {
                    runOnUiThread {
                        Log.d("MainActivity", "==================== 下载完成回调 ====================")
                        Log.d("MainActivity", "APK下载完成，准备安装")
                        // Completion and error both end the same way: the progress display is
                        // hidden and the dialog dismissed, differing only in the toast text.
                        dialog.hideProgress()
                        ToastUtil.toast("下载完成，正在安装...")
                        dialog.dismiss()
                    }
                },
                onError = { errorMsg ->
                    runOnUiThread {
                        Log.e("MainActivity", "==================== 下载失败回调 ====================")
                        Log.e("MainActivity", "APK下载失败: $errorMsg")
                        dialog.hideProgress()
                        ToastUtil.toast("下载失败: $errorMsg")
                        dialog.dismiss()
                    }
                }
            )
        }
    }
}
