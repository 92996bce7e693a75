/*
 * Sets up a page that only configures the status bar. The immersion bar starts in initBefore, then
 * initView sizes separatorView to the status bar and switches to light status-bar mode.
 */
package com.bralalor.ui

import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityVideoKsBinding
import com.bralalor.viewmodel.VoidViewModel
import com.my365.base.BaseActivity
import com.my365.util.StatusBarUtil

class VideoKsActivity : BaseActivity<VoidViewModel, ActivityVideoKsBinding>(R.layout.activity_video_ks) {
    override fun initBefore(savedInstanceState: Bundle?) {
        super.initBefore(savedInstanceState)
        ImmersionBar.with(this).init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        ImmersionBar.setStatusBarView(this, binding.separatorView)
        StatusBarUtil.StatusBarLightMode(this)
    }

    companion object
}
