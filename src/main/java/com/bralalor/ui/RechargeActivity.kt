/*
 * Collects a whole-number recharge amount, sends it to RechargeViewModel and hands the returned
 * payment string to AlipayUtils.pay. The amount field is filtered as the user types. Leading zeros
 * are stripped, and other text that is not all digits is reverted to its previous value. An
 * optional difference passed through startWithDifference is written into the field after the
 * filter is attached, so it goes through the same cleanup. The payment outcome is reported only as
 * a toast.
 */
package com.bralalor.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityRechargeBinding
import com.bralalor.util.AlipayUtils
import com.bralalor.viewmodel.RechargeViewModel
import com.my365.base.BaseActivity
import com.my365.http.bean.RechargeRequestData
import com.my365.util.StatusBarUtil
import com.my365.util.ToastUtil

/**
 * 充值页面
 */
class RechargeActivity : BaseActivity<RechargeViewModel, ActivityRechargeBinding>(R.layout.activity_recharge) {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, RechargeActivity::class.java))
        }

        /**
         * 带差额参数跳转
         */
        fun startWithDifference(context: Context, difference: String) {
            val intent = Intent(context, RechargeActivity::class.java)
            // This key must match the one read in initView. Without the extra, the amount field
            // starts empty.
            intent.putExtra("EXTRA_DIFFERENCE", difference)
            context.startActivity(intent)
        }
    }

    override fun afterViewModelInit() {
        super.afterViewModelInit()
        // 观察充值结果
        mViewModel.rechargeResult.observe(this) { payInfo ->
            payInfo.payData?.let { payStr ->
                AlipayUtils.pay(this@RechargeActivity, payStr, object : AlipayUtils.PayCallback {
                    // Payment starts only when the result carries payData. The callbacks just show
                    // a toast and leave the page as it is.
                    override fun onSuccess(status: String, result: String) {
                        ToastUtil.toast("充值成功")
                    }

                    override fun onPending(status: String) {
                        ToastUtil.toast("充值中")
                    }

                    override fun onError(status: String) {
                        ToastUtil.toast("充值失败")
                    }
                })
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // 设置状态栏
        ImmersionBar.with(this).init()
        ImmersionBar.setTitleBar(this, binding.separatorView)
        StatusBarUtil.StatusBarLightMode(this)

        // 从 Intent 中获取差额参数
        val differenceAmount = intent.getStringExtra("EXTRA_DIFFERENCE")

        // 监听输入框变化，自动过滤非法字符
        binding.amountEdit.addTextChangedListener(object : TextWatcher {
            private var previousText: String = ""

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Saves the text before every edit, so a rejected edit can be put back in
                // afterTextChanged.
                previousText = s.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                if (text.isEmpty()) return

                // 处理开头为0的情况（但保留单独的"0"）
                if (text.startsWith("0") && text.length > 1) {
                    // 移除开头的所有0，如果结果为空则保留一个0
                    val cleaned = text.replaceFirst(Regex("^0+"), "")
                    // For example, 007 becomes 7 and 000 becomes 0, while a lone 0 is left as
                    // typed.
                    val finalText = if (cleaned.isEmpty()) "0" else cleaned
                    // The listener is detached while the text is replaced, so the replacement does
                    // not re-enter this method. It is reattached right after.
                    binding.amountEdit.removeTextChangedListener(this)
                    s?.replace(0, text.length, finalText)
                    binding.amountEdit.addTextChangedListener(this)
                    // Returning here skips the digit check for this edit.
                    return
                }

                // 检查是否为纯数字（不允许字母和特殊字符，允许0）
                if (!text.matches(Regex("\\d+"))) {
                    // 恢复到之前的值
                    binding.amountEdit.removeTextChangedListener(this)
                    // Typing a letter after 12 restores 12. A pre-filled difference such as 12.5
                    // fails this check and is replaced by the empty text that came before setText.
                    s?.replace(0, text.length, previousText)
                    binding.amountEdit.addTextChangedListener(this)
                }
            }
        })

        // 如果有差额数据，预填充金额
        differenceAmount?.let {
            binding.amountEdit.setText(it)
        }

        // 提交充值
        binding.submitButton.setOnClickListener {
            submitRecharge()
        }

        // 充值记录
        binding.titleBar.setRightClick {
            // The title bar's right action opens RechargeLogActivity.
            RechargeLogActivity.start(this)
        }
    }

    /**
     * 提交充值
     */
    private fun submitRecharge() {
        val inputAmount = binding.amountEdit.text.toString()
        // Only an empty field or the exact text 0 is rejected. The field is marked with an error
        // and the view model is not called.
        if (inputAmount == "0" || inputAmount.isEmpty()) {
            binding.amountEdit.error = "请输入正整数"
            return
        }
        mViewModel.recharge(
            RechargeRequestData(
                channel = "支付宝",
                money = inputAmount
            )
        )
    }
}
