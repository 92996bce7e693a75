/*
 * Gives a developer screen with one button per ad network for rewarded ads and for video-stream
 * ads, all requested through MyADManager. Every rewarded request uses the fixed id "checkday" with
 * coin 0. Each requesting click shows a loading indicator, and the matching callback object hides
 * it, logs the outcome and toasts on failure. Three of the stream buttons only log and toast. The
 * gdt draw-video ad view reaches the screen through addAdViewToContainer, which is called both by
 * its success callback and by a listener that initView registers with MyADManager. onDestroy
 * unregisters that listener, empties the container and then calls MyADManager.clearAll.
 */
package com.bralalor.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.ad.MyADManager
import com.bralalor.databinding.ActivityDeveloperToolsBinding
import com.bralalor.viewmodel.DeveloperToolsViewModel
import com.my365.base.BaseActivity
import com.my365.util.StatusBarUtil
import com.my365.util.ToastUtil

class DeveloperToolsActivity : BaseActivity<DeveloperToolsViewModel, ActivityDeveloperToolsBinding>(R.layout.activity_developer_tools) {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, DeveloperToolsActivity::class.java))
        }
    }

    // 穿山甲回调
    private val ttCallback = object : MyADManager.Callback {
        override fun onSuccess() {
            hideLoading()
            Log.d("DeveloperTools", "穿山甲激励广告播放成功")
        }

        override fun onFailure(adpid: String, coin: Int) {
            hideLoading()
            val errorMsg = "穿山甲广告加载失败: adpid=$adpid"
            Log.e("DeveloperTools", errorMsg)
            ToastUtil.toast(errorMsg)
        }
    }

    // 快手回调
    private val ksCallback = object : MyADManager.Callback {
        override fun onSuccess() {
            hideLoading()
            Log.d("DeveloperTools", "快手激励广告播放成功")
        }

        override fun onFailure(adpid: String, coin: Int) {
            hideLoading()
            val errorMsg = "快手广告加载失败: adpid=$adpid"
            Log.e("DeveloperTools", errorMsg)
            ToastUtil.toast(errorMsg)
        }
    }

    // 小米回调
    private val xiaomiCallback = object : MyADManager.Callback {
        override fun onSuccess() {
            hideLoading()
            Log.d("DeveloperTools", "小米激励广告播放成功")
        }

        override fun onFailure(adpid: String, coin: Int) {
            hideLoading()
            val errorMsg = "小米广告加载失败: adpid=$adpid"
            Log.e("DeveloperTools", errorMsg)
            ToastUtil.toast(errorMsg)
        }
    }

    // 百度回调
    private val baiduCallback = object : MyADManager.Callback {
        override fun onSuccess() {
            hideLoading()
            Log.d("DeveloperTools", "百度激励广告播放成功")
        }

        override fun onFailure(adpid: String, coin: Int) {
            hideLoading()
            val errorMsg = "百度广告加载失败: adpid=$adpid"
            Log.e("DeveloperTools", errorMsg)
            ToastUtil.toast(errorMsg)
        }
    }

    // ToBid回调
    private val tobidCallback = object : MyADManager.Callback {
        override fun onSuccess() {
            hideLoading()
            Log.d("DeveloperTools", "ToBid激励广告播放成功")
        }

        override fun onFailure(adpid: String, coin: Int) {
            hideLoading()
            val errorMsg = "ToBid广告加载失败: adpid=$adpid"
            Log.e("DeveloperTools", errorMsg)
            ToastUtil.toast(errorMsg)
        }
    }

    // 优量汇回调
    private val gdtCallback = object : MyADManager.Callback {
        override fun onSuccess() {
            hideLoading()
            Log.d("DeveloperTools", "优量汇激励广告播放成功")
        }

        override fun onFailure(adpid: String, coin: Int) {
            hideLoading()
            val errorMsg = "优量汇广告加载失败: adpid=$adpid"
            Log.e("DeveloperTools", errorMsg)
            ToastUtil.toast(errorMsg)
        }
    }

    // 优量汇视频流回调
    private val gdtDrawVideoCallback = object : MyADManager.Callback {
        // This is the only callback that also renders something: after hiding the loading
        // indicator, it pulls the current ad view into the container.
        override fun onSuccess() {
            hideLoading()
            Log.d("DeveloperTools", "优量汇视频流广告加载成功")
            ToastUtil.toast("优量汇视频流广告加载成功！广告已渲染")
            // 将广告视图添加到容器中显示
            addAdViewToContainer()
        }

        override fun onFailure(adpid: String, coin: Int) {
            hideLoading()
            val errorMsg = "优量汇视频流广告加载失败: adpid=$adpid"
            Log.e("DeveloperTools", errorMsg)
            ToastUtil.toast(errorMsg)
        }
    }

    override fun afterViewModelInit() {
        super.afterViewModelInit()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        ImmersionBar.with(this).init()
        // setStatusBarView sizes the placeholder view to the status bar height, so content set
        // below it is not drawn under the bar.
        ImmersionBar.setStatusBarView(this, binding.statusBarView)
        StatusBarUtil.StatusBarLightMode(this)

        // 注册广告监听器，用于刷新视图
        MyADManager.registerGdtListener {
            // 在UI线程刷新视图
            runOnUiThread {
                addAdViewToContainer()
            }
        }

        // 设置按钮点击事件
        binding.btnTt.setOnClickListener { loadTtRewardAd(it) }
        binding.btnKs.setOnClickListener { loadKsRewardAd(it) }
        binding.btnGdt.setOnClickListener { loadGdtRewardAd(it) }
        binding.btnXiaomi.setOnClickListener { loadXiaomiRewardAd(it) }
        binding.btnBaidu.setOnClickListener { loadBaiduRewardAd(it) }
        binding.btnToBid.setOnClickListener { loadToBidRewardAd(it) }
        // The stream buttons for tt, ks and baidu make no ad request; they only log and show a
        // toast.
        binding.btnTtVideo.setOnClickListener { onTtVideoStreamClick(it) }

        binding.btnKsVideo.setOnClickListener { onKsVideoStreamClick(it) }
        binding.btnGdtVideo.setOnClickListener {
            // 优量汇视频流
            loadGdtDrawVideoAd(it)
        }
        binding.btnBaiduVideo.setOnClickListener { onBaiduVideoStreamClick(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 取消注册广告监听器
        MyADManager.registerGdtListener(null)
        // 清理广告容器
        binding.adContainer.removeAllViews()
        // 清理广告资源
        MyADManager.clearAll()
    }

    private fun loadTtRewardAd(view: View) {
        // The loading indicator is shown before the request, and ttCallback hides it on either
        // outcome. The sibling loaders follow the same pattern.
        showLoading()
        Log.d("DeveloperTools", "点击穿山甲，准备加载穿山甲激励广告")
        MyADManager.requestTtRewardAd(
            activity = this,
            adpid = "checkday",
            coin = 0,
            callback = ttCallback
        )
    }

    private fun loadKsRewardAd(view: View) {
        showLoading()
        Log.d("DeveloperTools", "点击快手，准备加载快手激励广告")
        MyADManager.requestKsRewardAd(
            activity = this,
            adpid = "checkday",
            coin = 0,
            callback = ksCallback
        )
    }

    private fun loadGdtRewardAd(view: View) {
        showLoading()
        Log.d("DeveloperTools", "点击优量汇，准备加载优量汇激励广告")
        MyADManager.requestGdtRewardVideoAd(
            activity = this,
            adpid = "checkday",
            coin = 0,
            callback = gdtCallback
        )
    }

    private fun loadXiaomiRewardAd(view: View) {
        showLoading()
        Log.d("DeveloperTools", "点击小米，准备加载小米激励广告")
        // The Xiaomi, Baidu and ToBid requests take the id through a parameter named adposId,
        // while the others use adpid. Both receive "checkday".
        MyADManager.requestXiaomiRewardAd(
            activity = this,
            adposId = "checkday",
            coin = 0,
            callback = xiaomiCallback
        )
    }

    private fun loadBaiduRewardAd(view: View) {
        showLoading()
        Log.d("DeveloperTools", "点击百青藤，准备加载百度激励广告")
        MyADManager.requestBaiduRewardAd(
            activity = this,
            adposId = "checkday",
            coin = 0,
            callback = baiduCallback
        )
    }

    private fun loadToBidRewardAd(view: View) {
        showLoading()
        Log.d("DeveloperTools", "点击 ToBid，准备加载 ToBid 激励广告")
        MyADManager.requestToBidRewardAd(
            activity = this,
            adposId = "checkday",
            coin = 0,
            callback = tobidCallback
        )
    }

    private fun onTtVideoStreamClick(view: View) {
        Log.d("DeveloperTools", "点击穿山甲视频流广告")
        ToastUtil.toast("穿山甲视频流广告功能开发中...")
    }

    private fun onKsVideoStreamClick(view: View) {
        Log.d("DeveloperTools", "点击快手视频流广告")
        ToastUtil.toast("快手视频流广告功能开发中...")
    }

    private fun loadGdtDrawVideoAd(view: View) {
        showLoading()
        Log.d("DeveloperTools", "点击优量汇视频流广告，准备加载")
        // The draw-video request passes no id or coin. Its success path leads to
        // addAdViewToContainer.
        MyADManager.requestGdtDrawVideoAd(
            activity = this,
            callback = gdtDrawVideoCallback
        )
    }

    private fun onBaiduVideoStreamClick(view: View) {
        Log.d("DeveloperTools", "点击百青藤视频流广告")
        ToastUtil.toast("百青藤视频流广告功能开发中...")
    }

    /**
     * 将广告视图添加到布局容器
     */
    private fun addAdViewToContainer() {
        // If this returns null, only an error is logged and the container keeps whatever it
        // already showed.
        val adView = MyADManager.getGdtExpressAdView()

        if (adView != null) {
            // 清除旧的广告视图
            binding.adContainer.removeAllViews()

            // 添加新的广告视图
            binding.adContainer.addView(adView)

            Log.d("DeveloperTools", "广告视图已添加到容器")
        } else {
            Log.e("DeveloperTools", "广告视图为null，无法添加")
        }
    }
}
