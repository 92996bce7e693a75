/*
 * Requests merchant info once the screen is set up and renders it when the view model publishes
 * it: a validity badge, the end time and a numbered question-and-answer list.
 */
package com.bralalor.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityPlsBinding
import com.bralalor.viewmodel.PlsViewModel
import com.my365.base.BaseActivity
import com.my365.util.StatusBarUtil
import java.text.SimpleDateFormat
import java.util.Locale

class PlsActivity : BaseActivity<PlsViewModel, ActivityPlsBinding>(R.layout.activity_pls) {
    override fun afterViewModelInit() {
        super.afterViewModelInit()
        mViewModel.merchantInfo.observe(this) {
            // The end time is parsed with this pattern in the device locale. Any parse failure
            // leaves date null, so the badge falls back to the isSalesman check.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val date = try {
                sdf.parse(it.salesmanEntTime)
            } catch (e: Exception) {
                null
            }
            val currentTime = System.currentTimeMillis()

            // An end time in the past wins. For example, '2020-01-01 00:00:00' shows 已过期 whatever
            // isSalesman holds. Otherwise only isSalesman == 0 shows 有效.
            if (date != null && date.time < currentTime) {
                binding.tvStatus.text = "已过期"
                binding.tvStatus.setBackgroundResource(R.drawable.bg_status_expired)
            } else if (it.isSalesman == 0) {
                binding.tvStatus.text = "有效"
                binding.tvStatus.setBackgroundResource(R.drawable.bg_status_valid)
            } else {
                binding.tvStatus.text = "已过期"
                binding.tvStatus.setBackgroundResource(R.drawable.bg_status_expired)
            }
            binding.tvExpiry.text = "有效期截止到: ${it.salesmanEntTime}"
            // Each entry ends with a newline, and the entries are also joined by one, which leaves
            // a blank line between them. Two entries give '1. Q1\n   A1\n\n2. Q2\n   A2\n', and
            // trimEnd then drops the final newline.
            val qaContent = it.qaList.mapIndexed { index, qa ->
                "${index + 1}. ${qa.question}\n   ${qa.answer}\n"
            }.joinToString(separator = "\n")
            binding.tvQa.text = qaContent.trimEnd()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        ImmersionBar.with(this@PlsActivity)
            .init()
        ImmersionBar.setTitleBar(this, binding.titleBar)
        StatusBarUtil.StatusBarLightMode(this)
        mViewModel.loadMerchantInfo()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PlsActivity::class.java))
        }
    }
}
