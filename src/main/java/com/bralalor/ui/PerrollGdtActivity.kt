/*
 * Loads a video ad through MyADManager and places its view into binding.a. initData shows loading
 * and requests the ad with gdtPerrollVideoCallback, whose success path calls addAdView. onDestroy
 * passes null to unregisterGdtListener, then empties the container and clears the ad.
 */
package com.bralalor.ui

import android.os.Bundle
import android.util.Log
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.ad.MyADManager
import com.bralalor.databinding.ActivityPerrollGdtBinding
import com.bralalor.viewmodel.VoidViewModel
import com.my365.base.BaseActivity
import com.my365.util.StatusBarUtil
import com.my365.util.ToastUtil

class PerrollGdtActivity : BaseActivity<VoidViewModel, ActivityPerrollGdtBinding>(R.layout.activity_perroll_gdt) {

    override fun initBefore(savedInstanceState: Bundle?) {
        super.initBefore(savedInstanceState)

        // 沉浸式状态栏
        ImmersionBar.with(this).init()
    }

    override fun initData() {
        super.initData()
        showLoading()
        Log.d("PerrollGdtActivity", "页面加载，自动开始加载优量汇视频贴片广告")
        // gdtPerrollVideoCallback is set during construction, so it is ready here although
        // declared lower down.
        MyADManager.requestGdtInterstitialAd(this, gdtPerrollVideoCallback)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        ImmersionBar.setStatusBarView(this, binding.b)
        StatusBarUtil.StatusBarLightMode(this)

        MyADManager.unregisterGdtListener {
            // runOnUiThread keeps view changes on the main thread whichever thread runs this
            // lambda.
            runOnUiThread { addAdView() }
        }
    }

    /**
     * 加载优量汇视频贴片广告回调。
     *
     */
    private val gdtPerrollVideoCallback = object : MyADManager.Callback {
        override fun onSuccess() {
            hideLoading()
            Log.d("PerrollGdtActivity", "优量汇视频贴片广告加载成功")
            ToastUtil.toast("优量汇视频贴片广告加载成功！广告已渲染")
            addAdView()
        }

        // Both outcomes hide loading; a failure reports only the adpid, in the log and a toast.
        override fun onFailure(adpid: String, coin: Int) {
            hideLoading()
            val errorMsg = "优量汇视频贴片广告加载失败: adpid=$adpid"
            Log.e("PerrollGdtActivity", errorMsg)
            ToastUtil.toast(errorMsg)
        }
    }

    private fun addAdView() {
        val adView = MyADManager.getGdtFeedAdView()
        if (adView != null) {
            // Clearing first means repeated calls leave at most one ad view in the container.
            binding.a.removeAllViews()
            binding.a.addView(adView)
            Log.d("PerrollGdtActivity", "广告视图已添加到容器")
        } else {
            Log.e("PerrollGdtActivity", "广告视图为null，无法添加")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("PerrollGdtActivity", "页面销毁，清除广告资源")
        MyADManager.run {
            // The call that got the addAdView lambda in initView now gets null.
            unregisterGdtListener(null)
            binding.a.removeAllViews()
            clearGdtAd()
        }
    }

    companion object
}
