/*
 * Simple screen that shows only a toolbar title, taken from the "extra_title" Intent extra.
 */
package com.bralalor.ui

import android.os.Bundle

import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivitySimpleBlankBinding
import com.bralalor.viewmodel.VoidViewModel
import com.my365.base.BaseActivity
import com.my365.util.StatusBarUtil

class SimpleBlankActivity :
    BaseActivity<VoidViewModel, ActivitySimpleBlankBinding>(R.layout.activity_simple_blank) {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        ImmersionBar.setTitleBar(this,binding.titleBar)
        StatusBarUtil.StatusBarLightMode(this)
        // 从 Intent 获取标题
        val title = intent.getStringExtra("extra_title") ?: "页面"
        binding.toolbar.setTitle(title)
    }

    companion object {

    }
}
