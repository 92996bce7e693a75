/*
 * Shows one Gdt draw-video ad inside a frame container. initData shows a loading indicator and
 * asks MyADManager for the ad, passing gdtDrawVideoCallback. That callback ends the loading state
 * and, on success, places the ad view. The listener registered in initView places the view again
 * whenever the manager invokes it. MyADManager holds the ad view, which showAdView fetches, and
 * onDestroy unregisters the listener before emptying the container and clearing the manager.
 */
package com.bralalor.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.ad.MyADManager
import com.bralalor.databinding.ActivityVideoGdtBinding
import com.bralalor.viewmodel.VoidViewModel
import com.my365.base.BaseActivity
import com.my365.util.StatusBarUtil
import com.my365.util.ToastUtil

class VideoGdtActivity : BaseActivity<VoidViewModel, ActivityVideoGdtBinding>(R.layout.activity_video_gdt) {
    override fun initBefore(savedInstanceState: Bundle?) {
        super.initBefore(savedInstanceState)
        ImmersionBar.with(this).init()
    }

    override fun initData() {
        super.initData()
        showLoading()
        Log.d("VideoGdtActivity", "页面加载，自动开始加载优量汇视频流广告")
        // gdtDrawVideoCallback is initialized during construction, so it is already set here even
        // though it is declared further down.
        MyADManager.requestGdtDrawVideoAd(this, gdtDrawVideoCallback)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        ImmersionBar.setStatusBarView(this, binding.separatorView)
        StatusBarUtil.StatusBarLightMode(this)

        // 注册优量汇监听器，回调时在主线程显示广告视图
        MyADManager.registerGdtListener {
            runOnUiThread {
                showAdView()  // 显示广告视图
            }
        }
    }

    /**
     * 显示广告视图到容器中
     */
    private fun showAdView() {
        // 从管理器获取广告视图
        val adView = MyADManager.getGdtExpressAdView()
        // Both the success callback and the listener can call this, and emptying the container
        // first keeps at most one ad view in it.
        if (adView != null) {
            // 清空容器中的旧视图
            binding.frameLayout.removeAllViews()

            // 将广告视图添加到容器中
            binding.frameLayout.addView(adView)

            Log.d("VideoGdtActivity", "广告视图已添加到容器")
        } else {
            Log.e("VideoGdtActivity", "广告视图为null，无法添加")
        }
    }

    /**
     * 页面销毁时的清理工作
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.d("VideoGdtActivity", "页面销毁，清除广告资源")

        MyADManager.registerGdtListener(null)
        binding.frameLayout.removeAllViews()
        MyADManager.clearAll()
    }

    companion object {
        /**
         * 启动VideoGdtActivity的便捷方法
         *
         * @param context 上下文对象
         */
        fun start(context: Context) {
            val intent = Intent(context, VideoGdtActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * 优量汇广告加载回调
     * 处理广告加载的成功和失败情况，提供用户友好的提示
     */
    private val gdtDrawVideoCallback = object : MyADManager.Callback {

        // The coin value is not used; the toast shows the ad position id that failed.
        override fun onFailure(adpid: String, coin: Int) {
            hideLoading()
            val errorMsg = "优量汇视频流广告加载失败: adpid=$adpid"
            Log.e("VideoGdtActivity", errorMsg)
            ToastUtil.toast(errorMsg)
        }

        override fun onSuccess() {
            hideLoading()
            Log.d("VideoGdtActivity", "优量汇视频流广告加载成功")

            ToastUtil.toast("优量汇视频流广告加载成功！广告已渲染")
            showAdView()
        }
    }
}
