/*
 * Shows one medal for the current user. initView sets up the immersive status bar and asks the
 * view model to load the medal. The observer registered in afterViewModelInit fills in the icon,
 * name, memo and time each time a medal is emitted.
 */
package com.bralalor.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityPersonalMedalBinding
import com.bralalor.util.CommonUtils
import com.bralalor.viewmodel.PersonalMedalViewModel
import com.my365.base.BaseActivity
import com.my365.util.StatusBarUtil

class PersonalMedalActivity : BaseActivity<PersonalMedalViewModel, ActivityPersonalMedalBinding>(R.layout.activity_personal_medal) {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PersonalMedalActivity::class.java))
        }
    }

    override fun afterViewModelInit() {
        super.afterViewModelInit()
        mViewModel.medal.observe(this) {
            // CommonUtils turns the medal's icon path into an absolute address before Glide loads
            // it into the image view, and the request is bound to this activity's lifecycle.
            Glide.with(this)
                .load(CommonUtils.toAbsoluteUrl(it.medal_icon))
                .into(binding.medalIcon)
            binding.medalName.text = it.medal_name
            binding.medalMemo.text = it.memo
            binding.medalTime.text = it.create_time
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        ImmersionBar.with(this).init()
        ImmersionBar.setTitleBar(this, binding.titleBar)
        StatusBarUtil.StatusBarLightMode(this)
        mViewModel.loadMedal()
    }
}
