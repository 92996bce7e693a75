/*
 * Collects a user ID and an order number, checks both on the device, and only then passes them to
 * ZhiZhiSubmitViewModel.submit. Tapping btnSubmit runs submit(), which stops at the first failed
 * check and shows a toast. Results come back through three observers set up in afterViewModelInit.
 * responseData closes the screen on success, loadingData locks the button during a request, and
 * messageData shows one-off messages. Other screens open it through start().
 */
package com.bralalor.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityZhizhiSubmitBinding
import com.bralalor.viewmodel.ZhiZhiSubmitViewModel
import com.my365.base.BaseActivity
import com.my365.util.StatusBarUtil
import com.my365.util.ToastUtil

/**
 * 知知提交页面
 * 用于提交知知用户ID和知知订单编号
 */
class ZhiZhiSubmitActivity : BaseActivity<ZhiZhiSubmitViewModel, ActivityZhizhiSubmitBinding>(
    R.layout.activity_zhizhi_submit
) {

    override fun afterViewModelInit() {
        super.afterViewModelInit()
        
        // 提交响应
        mViewModel.responseData.observe(this) { response ->
            if (response.code == 1) {
                ToastUtil.toast("提交成功")
                finish()
            } else {
                ToastUtil.toast(response.msg ?: "提交失败")
            }
        }

        // 加载状态
        mViewModel.loadingData.observe(this) { isLoading ->
            binding.btnSubmit.isEnabled = !isLoading
            // The label follows the enabled state set just above. While a request is loading the
            // button cannot be tapped again, so a second submission cannot start.
            binding.btnSubmit.text = if (isLoading) "提交中..." else "提交"
        }

        // 消息提示
        mViewModel.messageData.observe(this) { message ->
            if (message.isNotEmpty()) {
                ToastUtil.toast(message)
                // Emptying the message after showing it means that if this observer gets the same
                // value again, the isNotEmpty check skips it and the toast is not repeated.
                mViewModel.clearMessage()
            }
        }
    }

    override fun initData() {
        super.initData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        Log.d("ZhiZhiSubmitActivity", "===== initView 开始 =====")
        
        ImmersionBar.with(this).init()
        ImmersionBar.setTitleBar(this, binding.statusBarView)
        StatusBarUtil.StatusBarLightMode(this)
        
        binding.titleBar.setOnBackClickListener {
            finish()
        }
        
        // 提交按钮点击
        binding.btnSubmit.setOnClickListener {
            submit()
        }
        
        Log.d("ZhiZhiSubmitActivity", "===== initView 结束 =====")
    }

    /**
     * 验证ID格式（10-11位数字）
     */
    fun isValidId(id: String): Boolean {
        // The whole string must be 10 or 11 digits. For example "1234567890" passes, while
        // "123456789" (9 digits) and "12345 67890" (contains a space) fail.
        return id.matches(Regex("^\\d{10,11}$"))
    }

    /**
     * 校验并提交知知用户ID和订单编号
     */
    private fun submit() {
        // Trimming first means spaces the user typed at either end do not fail the digit check.
        val userId = binding.etUserId.text.toString().trim()
        val orderId = binding.etOrderId.text.toString().trim()
        
        // 校验知知用户ID
        if (userId.isEmpty()) {
            ToastUtil.toast("请输入知至用户ID")
            return
        }
        if (!isValidId(userId)) {
            ToastUtil.toast("知至用户ID格式不正确，应为10-11位数字")
            return
        }
        
        // 校验订单编号
        if (orderId.isEmpty()) {
            ToastUtil.toast("请输入知至订单编号")
            return
        }
        if (!isValidId(orderId)) {
            ToastUtil.toast("知至订单编号格式不正确，应为10-11位数字")
            return
        }
        Log.d("ZhiZhiSubmitActivity", "提交: userId=$userId, orderId=$orderId")
        // This line runs only when both values are 10–11 digits. The outcome arrives through
        // responseData and loadingData, not as a return value.
        mViewModel.submit(userId, orderId, "")
    }

    companion object {
        /**
         * 启动提交页面
         */
        fun start(context: Context) {
            val intent = Intent(context, ZhiZhiSubmitActivity::class.java)
            context.startActivity(intent)
        }
    }
}
