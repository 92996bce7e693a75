/*
 * Runs a withdrawal form. Once the view model exists, it observes three LiveData streams. The
 * balance data fills the labels and sets maxWithdraw, the success flag shows a toast, and the tip
 * text fills a label. It then starts both fetches. Four check boxes act as one single-choice group
 * through the select handlers: Alipay and WeChat reveal the name and account inputs, while
 * channel2 and channel3 hide them. submitWithdraw checks the fields in a fixed order and stops at
 * the first failure. If all pass, it builds a WithdrawBody from the chosen channel and hands it to
 * the view model.
 */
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

    /**
     * Upper limit for the amount check in submitWithdraw. It stays 0.0 until balance data arrives,
     * so any amount of at least 0.5 entered before then is rejected as over the maximum.
     */
    private var maxWithdraw = 0.0

    override fun afterViewModelInit() {
        super.afterViewModelInit()
        
        // Each emission that carries a withdraw block overwrites maxWithdraw; emissions without
        // one leave the previous limit and labels unchanged.
        mViewModel.adsTokenData.observe(this) { adsTokenData ->
            adsTokenData.withdraw?.let { withdraw ->
                maxWithdraw = withdraw.can_withdraw
                binding.canWithdrawText.text = "${withdraw.can_withdraw}元"
                // scale is shown as a whole percentage and truncated, e.g. 0.355 becomes 35.5 and
                // then 35%.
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
        // Both requests report back only through the observers registered above.
        mViewModel.fetchBasicInfo()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        ImmersionBar.with(this).init()

        ImmersionBar.setTitleBar(this, binding.statusBarView)
        StatusBarUtil.StatusBarLightMode(this)

        // Name and account stay hidden until Alipay or WeChat is chosen.
        binding.nameLabel.visibility = View.GONE
        binding.nameInput.visibility = View.GONE
        binding.accountLabel.visibility = View.GONE
        binding.accountInput.visibility = View.GONE

        // A click toggles the box before the listener runs, and the handler forces it back to
        // checked, so tapping a checked box cannot clear it; the group behaves like radio buttons.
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
        /**
         * Launches the form with no extras; all data comes from the view model fetches.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, WithdrawActivity::class.java))
        }

        private fun selectAlipay(activity: WithdrawActivity, it: View) {
            activity.binding.alipayCheck.isChecked = true
            activity.binding.nameLabel.visibility = View.VISIBLE
            activity.binding.nameInput.visibility = View.VISIBLE
            activity.binding.accountLabel.visibility = View.VISIBLE
            activity.binding.accountInput.visibility = View.VISIBLE
            activity.binding.nameInput.hint = "请输入真实姓名，需与支付宝实名认证一致"
            activity.binding.accountInput.hint = "请输入支付宝收款账号"

            // Clears the other three boxes so only one channel is marked.
            if (activity.binding.alipayCheck.isChecked) {
                activity.binding.wechatCheck.isChecked = false
                activity.binding.channel2Check.isChecked = false
                activity.binding.channel3Check.isChecked = false
            }

        }

        private fun selectWechat(activity: WithdrawActivity, it: View) {
            activity.binding.wechatCheck.isChecked = true
            activity.binding.nameLabel.visibility = View.VISIBLE
            activity.binding.nameInput.visibility = View.VISIBLE
            activity.binding.accountLabel.visibility = View.VISIBLE
            activity.binding.accountInput.visibility = View.VISIBLE
            activity.binding.nameInput.hint = "请输入真实姓名，需与微信实名认证一致"
            activity.binding.accountInput.hint = "请输入微信收款账号"
            if (activity.binding.wechatCheck.isChecked) {
                activity.binding.alipayCheck.isChecked = false
                activity.binding.channel2Check.isChecked = false
                activity.binding.channel3Check.isChecked = false
            }

        }

        /**
         * Hiding the inputs does not clear their text, but for this channel submitWithdraw neither
         * checks nor sends them.
         */
        private fun selectChannel2(activity: WithdrawActivity, it: View) {
            activity.binding.channel2Check.isChecked = true
            if (activity.binding.channel2Check.isChecked) {
                activity.binding.nameLabel.visibility = View.GONE
                activity.binding.nameInput.visibility = View.GONE
                activity.binding.accountLabel.visibility = View.GONE
                activity.binding.accountInput.visibility = View.GONE
                activity.binding.alipayCheck.isChecked = false
                activity.binding.wechatCheck.isChecked = false
                activity.binding.channel3Check.isChecked = false
            }
        }

        private fun selectChannel3(activity: WithdrawActivity, it: View) {
            activity.binding.channel3Check.isChecked = true
            if (activity.binding.channel3Check.isChecked) {
                activity.binding.nameLabel.visibility = View.GONE
                activity.binding.nameInput.visibility = View.GONE
                activity.binding.accountLabel.visibility = View.GONE
                activity.binding.accountInput.visibility = View.GONE
                activity.binding.alipayCheck.isChecked = false
                activity.binding.wechatCheck.isChecked = false
                activity.binding.channel2Check.isChecked = false
            }
        }

        private fun openWithdrawLog(activity: WithdrawActivity, it: View) {
            // Opened from the title bar's right action.
            WithdrawLogActivity.start(activity)
        }

        private fun submitWithdraw(activity: WithdrawActivity, it: View) {
            // The empty-amount check runs first, so a blank form reports the amount before the
            // name or account.
            if (activity.binding.amountInput.text.isEmpty()) {
                ToastUtil.toast("请输入提现金额")
                return
            }

            // Channel2 and channel3 skip the name and account checks. Every other state, including no
            // channel chosen, requires both fields to be filled.
            if (!activity.binding.channel2Check.isChecked && !activity.binding.channel3Check.isChecked) {
                // With no box ticked this check still applies, because only channel2 and channel3
                // are exempt.
                if (activity.binding.nameInput.text.isEmpty()) {
                    ToastUtil.toast("请输入真实姓名")
                    return
                }

                if (activity.binding.accountInput.text.isEmpty()) {
                    ToastUtil.toast("请输入收款账号")
                    return
                }
            }

            // 检查提现金额是否在合理范围内
            if (activity.binding.amountInput.text.toString().toDoubleSafe() < 0.5) {
                // e.g. an input of "0.3" stops here even when the balance is larger.
                ToastUtil.toast("最低提现金额为0.5")
                return
            }

            // e.g. with can_withdraw 2.0, an input of 2.5 stops here; an input equal to the
            // balance passes.
            if (activity.binding.amountInput.text.toString().toDoubleSafe() > activity.maxWithdraw) {
                ToastUtil.toast("超过最大可提现金额")
                return
            }


            // 提交提现申请
            var data = WithdrawBody().apply {
                // The amount is parsed again from the text rather than reused from the checks
                // above.
                this.money = activity.binding.amountInput.text.toString().toDoubleSafe()
                if (activity.binding.alipayCheck.isChecked || activity.binding.wechatCheck.isChecked) {
                    // Only one of the two can be checked, so WeChat maps to 0 and Alipay to 1.
                    this.channel = if (activity.binding.wechatCheck.isChecked) 0 else 1
                    this.username = activity.binding.nameInput.text.toString()
                    this.uaeraccount = activity.binding.accountInput.text.toString()
                } else {
                    // Channel2 and channel3 send only money and channel; username and account are
                    // left as WithdrawBody holds them.
                    if (activity.binding.channel2Check.isChecked) {
                        this.channel = 2
                    } else if (activity.binding.channel3Check.isChecked) {
                        this.channel = 3
                    }
                }
            }


            // The outcome arrives through the submitSuccess observer; the form is not cleared or
            // closed here.
            activity.mViewModel.submitWithdraw(data)

        }
    }

}
