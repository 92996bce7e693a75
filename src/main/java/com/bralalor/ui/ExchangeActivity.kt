/*
 * Lets the user exchange an amount of a chosen token. The activity observes three LiveData values
 * from ExchangeViewModel: the selected asset, the asset list and a submitting flag. Tapping the
 * token label reloads assets with show = true, and each list emission opens a picker whose chosen
 * index is passed to selectAsset. The exchange button sends the raw input to startExchange, while
 * a text watcher previews the converted amount with a fixed divisor for each token. Observers are
 * attached in afterViewModelInit before the first loadAssets call.
 */
package com.bralalor.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Observer
import com.ex.videosdk.ext.util.toDoubleSafe
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityExchangeBinding
import com.bralalor.ui.widget.MyDialog
import com.bralalor.ui.widget.ValuePickerDialog
import com.bralalor.viewmodel.ExchangeViewModel
import com.my365.base.BaseActivity
import com.my365.util.StatusBarUtil

class ExchangeActivity : BaseActivity<ExchangeViewModel, ActivityExchangeBinding>(R.layout.activity_exchange) {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ExchangeActivity::class.java))
        }
    }

    override fun afterViewModelInit() {
        super.afterViewModelInit()
        // Each new selected asset refreshes the token label, the maximum exchangeable amount and
        // the rate text; the rate is shown as given, not computed here.
        mViewModel.selectedAsset.observe(this, Observer { asset ->
            binding.tokenView.text = asset.tokenName
            binding.maxText.text = "最大可兑换数量：${asset.amount}"
            binding.rateText.text = asset.rate
        })
        // Every asset list emission opens a new picker listing token names in list order, so the
        // index the callback receives is the position in assetList.
        mViewModel.assetListLiveData.observe(this, Observer { assetList ->
            ValuePickerDialog(
                assetList.map { it.tokenName }.toTypedArray(),
                callback = { _, index -> mViewModel.selectAsset(index) }
            ).show(supportFragmentManager, ExchangeActivity::class.simpleName)
        })
        // Only a true value shows the dialog; its agree action closes the activity, and a false
        // value shows nothing.
        mViewModel.submitting.observe(this, Observer { submitting ->
            if (submitting) {
                MyDialog(
                    this, "提示", "兑换成功!", disagreeText = "继续兑换",
                    onAgreeClick = {
                        this.finish()
                    },
                    gravity = 17
                ).show()
            }
        })
        // The initial load uses show = false, unlike the tap handler, which passes true.
        mViewModel.loadAssets(show = false)
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        ImmersionBar.with(this).init()
        ImmersionBar.setTitleBar(this, binding.titleBar)
        StatusBarUtil.StatusBarLightMode(this)

        binding.tokenView.setOnClickListener {
            mViewModel.loadAssets(show = true)
        }
        binding.exchangeButton.setOnClickListener {
            // The text is passed without parsing here; the view model receives the string exactly
            // as typed.
            mViewModel.startExchange(binding.etInput.text.toString())
        }

        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Shows the converted amount using the rate of the selected token
            override fun afterTextChanged(s: Editable?) {
                val input = s.toString().toDoubleSafe()
                // Token names are compared ignoring case. For BABYDOGE, 2500 shows 2.5. An input
                // below 1000, or an unlisted token, leaves the output text at its previous value.
                if ("BABYDOGE".equals(mViewModel.selectedAsset.value?.tokenName, true)) {
                    if (input >= 1000) {
                        binding.outputText.text = (input / 1000).toString()
                    }
                } else if ("KISHU".equals(mViewModel.selectedAsset.value?.tokenName, true)) {
                    // For KISHU, 25 shows 2.5; an input below 10 leaves the output unchanged.
                    if (input >= 10) {
                        binding.outputText.text = (input / 10).toString()
                    }
                } else if ("MMT".equals(mViewModel.selectedAsset.value?.tokenName, true)) {
                    if (input >= 1) {
                        // For MMT the amount is shown one to one as a Double, so typing 3 shows
                        // 3.0.
                        binding.outputText.text = "$input"
                    }
                }
            }

        })
    }

}
