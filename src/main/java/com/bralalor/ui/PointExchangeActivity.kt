/*
 * Shows the user's point balance, lets them enter a whole number of points to exchange, previews
 * the split for the chosen option and submits it through PointDetailViewModel. afterViewModelInit
 * registers observers for the balance and the exchange result, then asks the view model to load
 * the balance. initView wires the radio group, the input field, the fill-all hint and the submit
 * button. The balance is kept only as the text of balanceText, which the hint and the submit check
 * parse back into a number. updateExchangePreview is the only code that writes tipText and
 * unitText, and it runs on each input change, option change and balance update.
 */
package com.bralalor.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityPointExchangeBinding
import com.bralalor.viewmodel.PointDetailViewModel
import com.my365.base.BaseActivity
import com.my365.util.StatusBarUtil

/**
 * 指标余额兑换页面
 */
class PointExchangeActivity : BaseActivity<PointDetailViewModel, ActivityPointExchangeBinding>(R.layout.activity_point_exchange) {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PointExchangeActivity::class.java))
        }
    }

    override fun afterViewModelInit() {
        super.afterViewModelInit()
        android.util.Log.d("PointExchange", "afterViewModelInit 初始化")
        
        // 观察积分数据
        mViewModel.pointLiveData.observe(this) {
            android.util.Log.d("PointExchange", "获取积分数据: ${it.point}")
            // A null point shows as 0.00, and the preview is refreshed once the new balance is on
            // screen.
            binding.balanceText.text = it.point ?: "0.00"
            updateExchangePreview()
        }
        
        // 观察兑换结果
        mViewModel.exchangeResult.observe(this) { response ->
            android.util.Log.d("PointExchange", "===== 兑换结果返回 =====")
            android.util.Log.d("PointExchange", "code: ${response.code}, msg: ${response.msg}")
            if (response.code == 1) {
                android.util.Log.d("PointExchange", "兑换成功")
                // 兑换成功，刷新积分
                Toast.makeText(this, "兑换成功", Toast.LENGTH_SHORT).show()
                // On success the balance is reloaded through the view model. Resetting the input
                // to 0 makes the text watcher set both preview lines back to +0.
                mViewModel.loadPoint()
                binding.etExchangeAmount.setText("0")
            } else {
                android.util.Log.e("PointExchange", "兑换失败: ${response.msg}")
                Toast.makeText(this, response.msg ?: "兑换失败", Toast.LENGTH_SHORT).show()
            }
        }
        
        // 加载积分信息
        android.util.Log.d("PointExchange", "开始获取积分信息")
        mViewModel.loadPoint()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // 设置状态栏
        ImmersionBar.with(this).init()
        ImmersionBar.setTitleBar(this, binding.separatorView)
        StatusBarUtil.StatusBarLightMode(this)

        // 初始化显示
        binding.balanceText.text = "0.00"
        
        // 监听 RadioGroup 切换
        binding.radioGroup.setOnCheckedChangeListener { _, _ ->
            updateExchangePreview()
        }
        
        // 监听输入框变化
        binding.etExchangeAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateExchangePreview()
            }
        })
        
        // 点击提示使用全部积分
        binding.hintText.setOnClickListener {
            // Fills in the whole balance rounded down to an integer, so 12.75 becomes 12. Balance
            // text that does not parse gives 0.
            val balanceStr = binding.balanceText.text.toString()
            try {
                val maxAmount = balanceStr.toDoubleOrNull() ?: 0.0
                binding.etExchangeAmount.setText(maxAmount.toInt().toString())
            } catch (e: Exception) {
                binding.etExchangeAmount.setText("0")
            }
        }
        
        // 确定兑换
        binding.submitButton.setOnClickListener {
            android.util.Log.d("PointExchange", "===== 点击确定兑换按钮 =====")
            val inputAmount = binding.etExchangeAmount.text.toString()
            android.util.Log.d("PointExchange", "输入数量: $inputAmount")
            
            // Only an empty field or the exact text 0 is rejected here. Other text that does not
            // parse as an Int becomes 0 on the next line.
            if (inputAmount.isEmpty() || inputAmount == "0") {
                android.util.Log.w("PointExchange", "输入数量为空或为0")
                Toast.makeText(this, "请输入兑换数量", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val amount = inputAmount.toIntOrNull() ?: 0
            // The balance is read back from the displayed text, so it is whatever the last
            // pointLiveData update showed, or 0.00 before any update. For example, an amount of 13
            // against a balance of 12.5 is refused.
            val balance = binding.balanceText.text.toString().toDoubleOrNull() ?: 0.0
            android.util.Log.d("PointExchange", "输入数量: $amount, 可用积分: $balance")
            
            // 验证
            if (amount > balance) {
                android.util.Log.w("PointExchange", "兑换数量大于可用积分")
                Toast.makeText(this, "兑换数量不能大于可用积分", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Any state in which radioOne is not checked is sent as type 2.
            val changeType = if (binding.radioOne.isChecked) 1 else 2
            android.util.Log.d("PointExchange", "兑换类型: $changeType (1=100%余额, 2=50%余额+50%MMTC)")
            android.util.Log.d("PointExchange", "准备调用接口: number=$amount, change_type=$changeType")
            mViewModel.pointExchange(amount, changeType)
        }
    }
    
    /**
     * 更新兑换预览
     */
    private fun updateExchangePreview() {
        val inputAmount = binding.etExchangeAmount.text.toString()
        // Empty or 0 input shows +0 on both lines, whichever option is selected.
        if (inputAmount.isEmpty() || inputAmount == "0") {
            binding.tipText.text = "MMTC +0"
            binding.unitText.text = "余额 +0"
            return
        }
        
        val amount = inputAmount.toIntOrNull() ?: 0
        // If neither radio button is checked, both preview lines keep their previous text.
        if (binding.radioOne.isChecked) {
            // 100% 余额
            binding.tipText.text = "MMTC +0"
            binding.unitText.text = "余额 +$amount"
        } else if (binding.radioTwo.isChecked) {
            // 50% 余额 + 50% MMTC
            val halfAmount = amount / 2
            // Integer division rounds each half down, so an input of 7 previews +3 on both lines.
            binding.tipText.text = "MMTC +$halfAmount"
            binding.unitText.text = "余额 +$halfAmount"
        }
    }
}
