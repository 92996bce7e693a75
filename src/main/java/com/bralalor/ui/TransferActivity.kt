/*
 * Runs a transfer screen where the user picks an asset, enters an amount and types the recipient's
 * mobile number, while TransferViewModel loads the data, looks up the recipient and submits.
 * Button taps and text edits call into the view model. Its results come back through the observers
 * set in afterViewModelInit, which update the labels, open the asset picker, show the recipient
 * panel or report success. Submitting depends on the recipient confirmation: changing the number
 * to any length other than 11 hides the panel and clears the checkbox, so the user must tick it
 * again after each change.
 */
package com.bralalor.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityTransferBinding
import com.bralalor.ui.widget.MyDialog
import com.bralalor.ui.widget.ValuePickerDialog
import com.bralalor.viewmodel.TransferViewModel
import com.my365.app.UserData
import com.my365.base.BaseActivity
import com.my365.util.StatusBarUtil
import com.my365.util.ToastUtil

class TransferActivity : BaseActivity<TransferViewModel, ActivityTransferBinding>(R.layout.activity_transfer) {
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        ImmersionBar.with(this).init()
        ImmersionBar.setTitleBar(this, binding.separatorView)
        StatusBarUtil.StatusBarLightMode(this)

        binding.titleBar.setRightClick {
            TransferLogActivity.start(this)
        }

        binding.secondButton.setOnClickListener {
            // Only requests the asset list; the picker opens later, when assetItemsLiveData emits.
            mViewModel.loadAssets()
        }

        binding.fourthTextView.setOnClickListener {
            // Fills the amount with the selected asset's full amount, or clears it when no asset
            // has been selected yet.
            binding.firstEditText.setText(mViewModel.selectedAsset.value?.amount ?: "")
        }

        binding.secondTextView.text = "${UserData.getUser()?.mobile}(${UserData.getUser()?.nickname})"

        binding.etReceiver.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // For example, deleting one digit from an 11-digit number leaves 10 characters, so
                // the panel hides and the tick is removed.
                if (s == null || s.length != 11) {
                    binding.contentLayout.visibility = View.GONE
                    binding.checkBox.isChecked = false
                }

            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit is passed on for lookup, whatever its length.
                mViewModel.queryRecipientByMobile(s.toString())
            }
        })

        binding.firstButton.setOnClickListener {
            // Checks run in this order and stop at the first failure with a toast: empty amount,
            // empty receiver, receiver not 11 characters, box unticked. The amount is only checked
            // for being non-empty.
            if (binding.firstEditText.text.isEmpty()) {
                ToastUtil.toast("请输入转出数量")
                return@setOnClickListener
            }
            if (binding.etReceiver.text.isEmpty()) {
                ToastUtil.toast("请输入接收账户手机号")
                return@setOnClickListener
            }
            if (binding.etReceiver.text.length != 11) {
                ToastUtil.toast("请输入正确的接收账户手机号")
                return@setOnClickListener
            }
            if (!binding.checkBox.isChecked) {
                ToastUtil.toast("请确认以下接收账户信息是否正确，并打勾")
                return@setOnClickListener
            }
            mViewModel.submitTransfer(binding.firstEditText.text.toString())
        }
    }

    override fun afterViewModelInit() {
        super.afterViewModelInit()
        mViewModel.selectedAsset.observe(this) {
            binding.secondButton.text = it.displayName
            // The yuan suffix is added only for the asset whose display name is the balance label.
            binding.firstTextView.text = "最大可转数量：${it.amount}${if (it.displayName == "余额") "元" else ""}"
        }

        mViewModel.assetItemsLiveData.observe(this) {
            val keys = arrayListOf<String>()
            // Keys keep the list order, so the index the picker returns selects the matching
            // asset.
            it.forEach { item -> keys.add(item.displayName) }
            ValuePickerDialog(keys.toTypedArray()) { value, index ->
                mViewModel.selectAsset(index)
            }.show(supportFragmentManager, ExchangeActivity::class.simpleName)
        }

        mViewModel.recipientUser.observe(this) {
            binding.contentLayout.visibility = View.VISIBLE
            binding.thirdTextView.text = "会员姓名：${it?.nickname} 手机号：${it?.mobile}"
        }

        mViewModel.transferSuccess.observe(this) {
            if (it) {
                MyDialog(
                    this,
                    "提示", "转账成功!", disagreeText = "", onAgreeClick = {
                        finish()
                    }, gravity = Gravity.CENTER
                ).show()
            }
        }

        // Called last, so its result reaches observers that are already registered.
        mViewModel.loadCurrentUser()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, TransferActivity::class.java))
        }
    }
}
