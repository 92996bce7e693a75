/*
 * Opens an external survey page in the system browser for the logged-in user. Tapping questionText
 * reads the stored user's mobile number and shows a toast if there is none. Otherwise it
 * URL-encodes the number and passes it as the memberid query parameter of a fixed page address.
 */
package com.bralalor.ui

import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityQuestionnaireBinding
import com.bralalor.viewmodel.QuestionnaireViewModel
import com.my365.app.UserData
import com.my365.base.BaseActivity
import com.my365.util.StatusBarUtil
import com.my365.util.ToastUtil

/**
 * 调查问卷页面
 */
class QuestionnaireActivity : BaseActivity<QuestionnaireViewModel, ActivityQuestionnaireBinding>(R.layout.activity_questionnaire) {

    companion object {}

    override fun afterViewModelInit() {
        super.afterViewModelInit()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // 设置状态栏
        ImmersionBar.with(this).init()
        // The status bar offset is applied to footerView on this page.
        ImmersionBar.setTitleBar(this, binding.footerView)
        StatusBarUtil.StatusBarLightMode(this)

        // 设置返回点击事件
        binding.titleBar.setOnBackClickListener {
            finish()
        }
        binding.questionText.setOnClickListener {
            val user = UserData.getUser()
            val mobile = user?.mobile
            if (mobile.isNullOrEmpty()) {
                ToastUtil.toast("请先登录")
                return@setOnClickListener
            }
            
            // 构建 URL
            val wallUrl = "http://www.meeduo.com/wall.mdq?sid=YOUR_SID&memberid=${android.net.Uri.encode(mobile)}"
            
            // If no installed app handles the view intent, startActivity throws and is caught
            // here, so the tap ends with a toast instead of a crash.
            try {
                // 调用系统浏览器打开
                val intent = android.content.Intent(android.content.Intent.ACTION_VIEW)
                intent.data = android.net.Uri.parse(wallUrl)
                startActivity(intent)
            } catch (e: Exception) {
                ToastUtil.toast("无法打开浏览器")
            }
        }
    }
}
