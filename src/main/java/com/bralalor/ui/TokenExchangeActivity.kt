/*
 * Lets the user choose a whole number of units to convert from MMTC to MMPT, where each unit costs
 * 10 MMTC of balance. initView wires the minus and plus buttons, the amount field and the confirm
 * button, and any change to the field's text reruns updateTotals. afterViewModelInit observes
 * assetsData, which fills balance and exchangePrice, and exchangeResult, which handles the
 * submission outcome, then requests the first load. Until assetsData first arrives, balance and
 * exchangePrice stay 0.0, so plus shows the limit toast and the MMPT total reads zero.
 */
package com.bralalor.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.Toast
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityTokenExchangeBinding
import com.bralalor.viewmodel.AssetsDetailViewModel
import com.my365.base.BaseActivity
import com.my365.http.bean.ExchangeBody
import com.my365.util.StatusBarUtil

class TokenExchangeActivity : BaseActivity<AssetsDetailViewModel, ActivityTokenExchangeBinding>(R.layout.activity_token_exchange) {

    private var tokenName = ""
    /**
     * Only the assetsData observer writes these two values; the buttons and updateTotals just read
     * them.
     */
    private var balance = 0.0
    private var exchangePrice = 0.0

    companion object {
        private const val KEY_TOKEN_NAME = "KEY_TOKEN_NAME"

        /**
         * Passes the token name as an intent extra, which initView reads back.
         */
        fun start(context: Context, tokenName: String) {
            val intent = Intent(context, TokenExchangeActivity::class.java)
            intent.putExtra(KEY_TOKEN_NAME, tokenName)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        ImmersionBar.with(this).init()
        ImmersionBar.setTitleBar(this, binding.titleBar)
        StatusBarUtil.StatusBarLightMode(this)

        tokenName = intent.getStringExtra(KEY_TOKEN_NAME) ?: ""

        binding.btnMinus.setOnClickListener {
            // Empty or non-numeric text counts as 0, and minus never lowers the amount below 1.
            val amount = binding.etExchangeAmount.text.toString().toIntOrNull() ?: 0
            if (amount > 1) {
                binding.etExchangeAmount.setText((amount - 1).toString())
            }
        }
        binding.btnPlus.setOnClickListener {
            val amount = binding.etExchangeAmount.text.toString().toIntOrNull() ?: 0
            // Maximum units is floor(balance / 10); for example, a balance of 125 gives 12, so
            // plus stops at 12.
            val maxAmount = (balance / 10).toInt()
            if (amount < maxAmount) {
                binding.etExchangeAmount.setText((amount + 1).toString())
            } else {
                Toast.makeText(this, "超过最大可兑换数量", Toast.LENGTH_SHORT).show()
            }
        }

        binding.etExchangeAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // setText calls from the buttons and the result observer also fire this watcher,
                // which keeps the totals in step.
                updateTotals()
            }
        })

        binding.btnConfirm.setOnClickListener {
            Log.d("TokenExchange", "===== 点击确定兑换 =====")
            val amount = binding.etExchangeAmount.text.toString().toIntOrNull() ?: 0
            if (amount <= 0) {
                Toast.makeText(this, "请输入兑换数量", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // For example, amount 3 gives 30.0. Typed text can exceed the plus limit, so the
            // balance is checked again here.
            val fromTotal = amount * 10.0
            if (fromTotal > balance) {
                Toast.makeText(this, "兑换数量不能大于MMTC余额", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // exchangePrice is quoted per 10 MMTC, so 30 MMTC at a price of 0.5 gives 30 × 0.05 =
            // 1.5.
            val toTotal = fromTotal * (exchangePrice / 10.0)
            Log.d("TokenExchange", "from: MMTC, from_total: $fromTotal")
            Log.d("TokenExchange", "to: MMPT, to_total: $toTotal")
            val body = ExchangeBody().apply {
                from = "MMTC"
                to = "MMPT"
                from_total = fromTotal
                to_total = toTotal
            }
            mViewModel.submitExchange(body)
        }
    }

    private fun updateTotals() {
        val text = binding.etExchangeAmount.text.toString()
        if (text.isEmpty()) {
            binding.tvFromTotal.setText("0")
            binding.tvToTotal.setText("0")
            return
        }
        val amount = text.toIntOrNull() ?: 0
        // Uses integer multiplication here, while confirm uses Double; unparsable text yields 0.
        val fromTotal = amount * 10
        binding.tvFromTotal.setText(fromTotal.toString())
        val toTotal = fromTotal * (exchangePrice / 10.0)
        // Shows four decimals for display only; confirm submits the unrounded value.
        binding.tvToTotal.setText(String.format("%.4f", toTotal))
    }

    override fun afterViewModelInit() {
        super.afterViewModelInit()
        mViewModel.assetsData.observe(this) {
            balance = it.amount?.toDoubleOrNull() ?: 0.0
            // The %.0f format rounds the balance to a whole number for display.
            binding.tvBalance.setText(String.format("%.0f", balance)) // 整数
            exchangePrice = it.exchange_price?.toDoubleOrNull() ?: 0.0
            binding.tvExchangeRate.setText("每10MMTC兑换 ${String.format("%.4f", exchangePrice)} MMT")
            val maxAmount = (balance / 10).toInt()
            // The hint uses the same floor(balance / 10) limit as the plus button.
            binding.etExchangeAmount.hint = "最大$maxAmount"
            // Recomputes the totals because exchangePrice may have just changed.
            updateTotals()
        }
        mViewModel.exchangeResult.observe(this) { resultOt ->
            Log.d("TokenExchange", "===== 兑换结果返回 =====")
            Log.d("TokenExchange", "code: ${resultOt.code}, msg: ${resultOt.msg}")
            // Treats only code 1 as success. Reloading pushes the new balance through the
            // assetsData observer, and resetting the field to 1 fires the watcher.
            if (resultOt.code == 1) {
                Log.d("TokenExchange", "兑换成功")
                Toast.makeText(this, "兑换成功", Toast.LENGTH_SHORT).show()
                mViewModel.loadTokenInfo("MMTC")
                binding.etExchangeAmount.setText("1")
            } else {
                Log.e("TokenExchange", "兑换失败: ${resultOt.msg}")
                Toast.makeText(this, resultOt.msg ?: "兑换失败", Toast.LENGTH_SHORT).show()
            }
        }
        // Called after both observers are registered, so the first emission is handled.
        mViewModel.loadTokenInfo("MMTC")
    }
}
