/*
 * Shows a screen whose title and button text come from a WatchAdType looked up from the "KEY_ID"
 * intent extra. Pressing the button does something only for the DuanJu type, which opens the video
 * SDK's home screen. If BCVideoHelper reports the SDK is not ready yet, it shows a loading toast
 * and tries exactly once more after 500 ms on the main looper. If the SDK is still not ready then,
 * it gives up with an error toast and log.
 */
package com.bralalor.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import com.ex.videosdk.BCVideoSDK
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.bcvideo.BCVideoHelper
import com.bralalor.conts.WatchAdType
import com.bralalor.databinding.ActivityWatchAdBinding
import com.bralalor.viewmodel.VoidViewModel
import com.my365.base.BaseActivity
import com.my365.util.StatusBarUtil
import com.my365.util.ToastUtil

class WatchADActivity :
    BaseActivity<VoidViewModel, ActivityWatchAdBinding>(R.layout.activity_watch_ad) {

    override fun initBefore(savedInstanceState: Bundle?) {
        super.initBefore(savedInstanceState)
        ImmersionBar.with(this).init()
    }

    override fun initData() {
        super.initData()
        // A missing extra falls back to id 1, so the screen always gets some type to render.
        val id = intent.getIntExtra("KEY_ID", 1)
        val type = WatchAdType.fromId(id)
        binding.titleBar.setTitle(type.title)
        binding.submitButton.text = type.button
        binding.submitButton.setOnClickListener {
            handleTypeClick(type, this, it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        ImmersionBar.setStatusBarView(this, binding.separatorView)
        StatusBarUtil.StatusBarLightMode(this)
    }

    companion object {
        private fun handleTypeClick(
            type: WatchAdType,
            activity: WatchADActivity,
            view: View,
        ) {
            // Every type other than DuanJu is a no-op on click.
            when (type) {
                WatchAdType.DuanJu -> {
                    // 检查百川SDK是否初始化完成
                    if (!BCVideoHelper.isInitialized()) {
                        Log.w("WatchADActivity", "百川SDK未初始化，延迟500ms后重试")
                        ToastUtil.toast("正在加载短剧，请稍候...")
                        // 延迟500ms后再次尝试
                        Handler(Looper.getMainLooper()).postDelayed({
                            openVideoWhenReady(activity)
                        }, 500)
                    } else {
                        BCVideoSDK.getInstance()
                            .jumpHomeVideoActivity(activity)
                    }
                }

                else -> {}
            }
        }

        private fun openVideoWhenReady(activity: WatchADActivity) {
            // The user may have left the screen during the 500 ms wait, so nothing is launched
            // from a finishing activity.
            if (activity.isFinishing) return

            if (BCVideoHelper.isInitialized()) {
                BCVideoSDK.getInstance()
                    .jumpHomeVideoActivity(activity)
            } else {
                // No further retry is scheduled; the user has to press the button again.
                ToastUtil.toast("短剧加载失败，请稍后再试")
                Log.e("WatchADActivity", "百川SDK初始化超时")
            }
        }
    }
}
