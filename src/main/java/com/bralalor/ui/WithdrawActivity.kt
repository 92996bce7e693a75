package com.bralalor.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ex.videosdk.ext.util.toDoubleSafe
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityWithdrawBinding
import com.bralalor.viewmodel.WithdrawViewModel
import com.my365.base.BaseActivity
import com.my365.http.bean.WithdrawBody
import com.my365.util.StatusBarUtil
import com.my365.util.ToastUtil

class WithdrawActivity : BaseActivity<WithdrawViewModel, ActivityWithdrawBinding>(
    R.layout.activity_withdraw
) {

    private var maxWithdraw = 0.0

    override fun afterViewModelInit() {
        super.afterViewModelInit()
        
        mViewModel.adsTokenData.observe(this) { adsTokenData ->
            adsTokenData.withdraw?.let { withdraw ->
                maxWithdraw = withdraw.can_withdraw
                binding.canWithdrawText.text = "${withdraw.can_withdraw}元"
                // scale is a fraction shown as a percent. toInt truncates, so 0.25 shows 25% and
                // 0.125 shows 12%.
                binding.scaleText.text = "${(withdraw.scale * 100).toInt()}%"
                binding.todayIncomeText.text = "${withdraw.today_income}元"
                binding.allIncomeText.text = "${withdraw.all_income}元"
                
                // 更新输入框提示
                if (withdraw.can_withdraw < 0.5) {
                    binding.amountInput.hint = "可提现金额 0"
                } else {
                    binding.amountInput.hint = "可提现金额 0.5~${withdraw.can_withdraw}"
                }
            }
        }
        
        // Only a true result shows a toast. A false result is ignored here.
        mViewModel.submitSuccess.observe(this) { success ->
            if (success) {
                ToastUtil.toast("提交成功")
            }
        }
        
        mViewModel.withdrawTip.observe(this) { tip ->
            binding.tipText.text = tip
        }
        
        // 获取提现相关信息
        mViewModel.fetchAdsTokenData()
        // Both fetches start only after the observers above are registered, so the screen receives
        // their results.
        mViewModel.fetchBasicInfo()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        ImmersionBar.with(this).init()

        ImmersionBar.setTitleBar(this, binding.statusBarView)
        StatusBarUtil.StatusBarLightMode(this)

        // The name and account fields stay hidden until Alipay or WeChat is chosen. Channel2 and
        // channel3 hide them again.
        binding.nameLabel.visibility = View.GONE
        binding.nameInput.visibility = View.GONE
        binding.accountLabel.visibility = View.GONE
        binding.accountInput.visibility = View.GONE

        binding.alipayCheck.setOnClickListener {
            selectAlipay(this@WithdrawActivity, it)
        }

        binding.wechatCheck.setOnClickListener {
            selectWechat(this@WithdrawActivity, it)
        }

        binding.channel2Check.setOnClickListener {
            selectChannel2(this@WithdrawActivity, it)
        }

        binding.channel3Check.setOnClickListener {
            selectChannel3(this@WithdrawActivity, it)
        }

        binding.titleBar.setRightClick {
            openWithdrawLog(this@WithdrawActivity, it)
        }

        binding.submitButton.setOnClickListener {
            submitWithdraw(this@WithdrawActivity, it)
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, WithdrawActivity::class.java))
        }

        /**
         * Each select function checks its own box and clears the other three, so at most one
         * channel is checked at a time. The if is always true because the box was just checked.
         */
        private fun selectAlipay(this_: WithdrawActivity, it: View) {
            this_.binding.alipayCheck.isChecked = true
            this_.binding.nameLabel.visibility = View.VISIBLE
            this_.binding.nameInput.visibility = View.VISIBLE
            this_.binding.accountLabel.visibility = View.VISIBLE
            this_.binding.accountInput.visibility = View.VISIBLE
            this_.binding.nameInput.hint = "请输入真实姓名，需与支付宝实名认证一致"
            this_.binding.accountInput.hint = "请输入支付宝收款账号"

            if (this_.binding.alipayCheck.isChecked) {
                this_.binding.wechatCheck.isChecked = false
                this_.binding.channel2Check.isChecked = false
                this_.binding.channel3Check.isChecked = false
            }

        }

        private fun selectWechat(this_: WithdrawActivity, it: View) {
            this_.binding.wechatCheck.isChecked = true
            this_.binding.nameLabel.visibility = View.VISIBLE
            this_.binding.nameInput.visibility = View.VISIBLE
            this_.binding.accountLabel.visibility = View.VISIBLE
            this_.binding.accountInput.visibility = View.VISIBLE
            this_.binding.nameInput.hint = "请输入真实姓名，需与微信实名认证一致"
            this_.binding.accountInput.hint = "请输入微信收款账号"
            if (this_.binding.wechatCheck.isChecked) {
                this_.binding.alipayCheck.isChecked = false
                this_.binding.channel2Check.isChecked = false
                this_.binding.channel3Check.isChecked = false
            }

        }

        private fun selectChannel2(this_: WithdrawActivity, it: View) {
            this_.binding.channel2Check.isChecked = true
            if (this_.binding.channel2Check.isChecked) {
                this_.binding.nameLabel.visibility = View.GONE
                this_.binding.nameInput.visibility = View.GONE
                this_.binding.accountLabel.visibility = View.GONE
                this_.binding.accountInput.visibility = View.GONE
                this_.binding.alipayCheck.isChecked = false
                this_.binding.wechatCheck.isChecked = false
                this_.binding.channel3Check.isChecked = false
            }
        }

        private fun selectChannel3(this_: WithdrawActivity, it: View) {
            this_.binding.channel3Check.isChecked = true
            if (this_.binding.channel3Check.isChecked) {
                this_.binding.nameLabel.visibility = View.GONE
                this_.binding.nameInput.visibility = View.GONE
                this_.binding.accountLabel.visibility = View.GONE
                this_.binding.accountInput.visibility = View.GONE
                this_.binding.alipayCheck.isChecked = false
                this_.binding.wechatCheck.isChecked = false
                this_.binding.channel2Check.isChecked = false
            }
        }

        private fun openWithdrawLog(this_: WithdrawActivity, it: View) {
            WithdrawLogActivity.start(this_)
        }

        private fun submitWithdraw(this_: WithdrawActivity, it: View) {
            if (this_.binding.amountInput.text.isEmpty()) {
                ToastUtil.toast("请输入提现金额")
                return
            }

            // Channel2 and channel3 skip the name and account checks. Every other state, including no
            // channel chosen, requires both fields to be filled.
            if (!this_.binding.channel2Check.isChecked && !this_.binding.channel3Check.isChecked) {
                if (this_.binding.nameInput.text.isEmpty()) {
                    ToastUtil.toast("请输入真实姓名")
                    return
                }

                if (this_.binding.accountInput.text.isEmpty()) {
                    ToastUtil.toast("请输入收款账号")
                    return
                }
            }

            // 检查提现金额是否在合理范围内
            if (this_.binding.amountInput.text.toString().toDoubleSafe() < 0.5) {
                ToastUtil.toast("最低提现金额为0.5")
                return
            }

            // maxWithdraw stays 0.0 until the first ads token data arrives, so any amount is
            // rejected as over the limit before then.
            if (this_.binding.amountInput.text.toString().toDoubleSafe() > this_.maxWithdraw) {
                ToastUtil.toast("超过最大可提现金额")
                return
            }


            // 提交提现申请
            var data = WithdrawBody().apply {
                this.money = this_.binding.amountInput.text.toString().toDoubleSafe()
                if (this_.binding.alipayCheck.isChecked || this_.binding.wechatCheck.isChecked) {
                    // Channel codes are 0 for WeChat, 1 for Alipay, 2 and 3 for the other two
                    // boxes. Name and account are sent only for WeChat and Alipay. If no box is
                    // checked, channel is not set here.
                    this.channel = if (this_.binding.wechatCheck.isChecked) 0 else 1
                    this.username = this_.binding.nameInput.text.toString()
                    this.uaeraccount = this_.binding.accountInput.text.toString()
                } else {
                    if (this_.binding.channel2Check.isChecked) {
                        this.channel = 2
                    } else if (this_.binding.channel3Check.isChecked) {
                        this.channel = 3
                    }
                }
            }


            this_.mViewModel.submitWithdraw(data)

        }
    }

}
