/*
 * Lets the user submit a balance-to-MMT conversion request through WithdrawViewModel. The submit
 * button calls convertBalanceToMmt, and the screen observes submitSuccess, showing a toast and
 * closing itself once that value becomes true.
 */
package com.bralalor.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityBalanceExchangeMmtBinding
import com.bralalor.viewmodel.WithdrawViewModel
import com.my365.base.BaseActivity
import com.my365.util.StatusBarUtil

class BalanceExchangeMMTActivity : BaseActivity<WithdrawViewModel, ActivityBalanceExchangeMmtBinding>(R.layout.activity_balance_exchange_mmt) {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, BalanceExchangeMMTActivity::class.java))
        }
    }

    override fun afterViewModelInit() {
        super.afterViewModelInit()
        mViewModel.submitSuccess.observe(this) { ok ->
            if (ok == true) {
                Toast.makeText(this, "兑换申请已提交", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        ImmersionBar.with(this).init()
        ImmersionBar.setTitleBar(this, binding.topBar)
        StatusBarUtil.StatusBarLightMode(this)
        binding.btnSubmit.setOnClickListener { onSubmitClick(it) }
    }

    private fun onSubmitClick(v: View) {
        // Repeated taps call this again each time; the screen itself does not block a second
        // submit.
        mViewModel.convertBalanceToMmt()
    }
}
