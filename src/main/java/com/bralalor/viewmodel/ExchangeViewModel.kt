/*
 * Backs a screen that exchanges tokens for SHIB. loadAssets fetches the user's balances once and
 * keeps only BABYDOGE, KISHU and MMT entries, matched case-insensitively. It turns them into
 * ExchangeAsset items, publishes them and selects the first. startExchange checks the typed amount
 * against the selected asset's minimum and balance, converts it at that token's fixed ratio and
 * passes an ExchangeBody to submitExchange. A successful submit sets submitting and lowers the
 * local balance, so observers of selectedAsset see the new figure.
 */
package com.bralalor.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ex.videosdk.ext.util.toDoubleSafe
import com.bralalor.repository.CopperRepository
import com.my365.base.BaseAndroidViewModel
import com.my365.http.bean.Assets
import com.my365.http.bean.ExchangeBody
import com.my365.util.ToastUtil

class ExchangeViewModel(application: Application) : BaseAndroidViewModel<CopperRepository>(application) {

    /**
     * Filled on the first successful load in server order, then reused by later loadAssets calls.
     */
    private val assetList = arrayListOf<ExchangeAsset>()
    val assetListLiveData = MutableLiveData<List<ExchangeAsset>>()
    /**
     * Non-null once a load has succeeded, so later loadAssets calls only republish assetList
     * instead of fetching again.
     */
    private var remoteAssets: List<Assets>? = null
    /**
     * The current choice; startExchange reads its token name, minimum label and balance.
     */
    val selectedAsset = MutableLiveData<ExchangeAsset>()
    val submitting = MutableLiveData<Boolean>()

    /**
     * 开始兑换
     */
    fun startExchange(amount: String) {
        val input = amount.toDoubleSafe() // 输入的数值
        var toAmount = 0.0
        // Each branch checks the token's minimum, then the held amount, then divides by the ratio.
        // For example, 2500 BABYDOGE gives 2.5, 25 KISHU gives 2.5 and 3 MMT gives 3.
        if("BABYDOGE".equals(selectedAsset.value?.tokenName, true)) {
            if (input < 1000) {
                // rate holds the minimum-amount label built in loadAssets, so the toast shows the
                // required minimum.
                ToastUtil.toast(selectedAsset.value?.rate)
                return
            }
            if (input > selectedAsset.value!!.amount) {
                ToastUtil.toast("超过最大可兑换数量")
                return
            }
            toAmount = input / 1000
        } else if("KISHU".equals(selectedAsset.value?.tokenName, true)) {
            if (input < 10) {
                ToastUtil.toast(selectedAsset.value?.rate)
                return
            }
            if (input > selectedAsset.value!!.amount) {
                ToastUtil.toast("超过最大可兑换数量")
                return
            }
            toAmount = input / 10
        } else if("MMT".equals(selectedAsset.value?.tokenName, true)) {
            if (input < 1) {
                ToastUtil.toast(selectedAsset.value?.rate)
                return
            }
            if (input > selectedAsset.value!!.amount) {
                ToastUtil.toast("超过最大可兑换数量")
                return
            }
            toAmount = input
        }

        val body = ExchangeBody()
        body.from = selectedAsset.value?.tokenName
        // from_total keeps the raw input and to_total the converted amount.
        body.to = "SHIB"
        body.from_total = input
        body.to_total = toAmount
        submitExchange(body)
    }

    fun submitExchange(body: ExchangeBody) {
        launchApiCall(
            apiCall = { repository.exchangeSubmit(body) },
            onSuccess = {
                submitting.value = true
                selectedAsset.value?.let {
                    // Deducts locally instead of reloading. For example, a 5000 balance becomes
                    // 3000 after exchanging 2000. Reassigning the same object makes LiveData
                    // notify observers.
                    it.amount -= body.from_total
                    selectedAsset.value = it
                }
            },
            showToast = true
        )
    }

    fun loadAssets(show: Boolean) {
        if (remoteAssets == null) {
            launchApiCall(
                apiCall = { repository.getAssetsList() },
                onSuccess = {
                    it.data?.let {
                        // Cached before filtering. If data is null, nothing is cached and the next
                        // call fetches again.
                        remoteAssets = it
                        it.forEach { assets ->
                            if ("BABYDOGE".equals(assets.token_name_cn, true)) {
                                assetList.add(
                                    ExchangeAsset(
                                        assets.token_name_cn,
                                        assets.amount.toDoubleSafe(),
                                        "起兑：1000 ${assets.token_name_cn}"
                                    )
                                )
                            }
                            if ("KISHU".equals(assets.token_name_cn, true)) {
                                assetList.add(
                                    ExchangeAsset(
                                        assets.token_name_cn,
                                        assets.amount.toDoubleSafe(),
                                        "起兑：10 ${assets.token_name_cn}"
                                    )
                                )
                            }
                            if ("MMT".equals(assets.token_name_cn, true)) {
                                assetList.add(
                                    ExchangeAsset(
                                        assets.token_name_cn,
                                        assets.amount.toDoubleSafe(),
                                        "起兑：1 ${assets.token_name_cn}"
                                    )
                                )
                            }
                        }
                        // With show false, the list is still built and the first asset still
                        // selected; only publishing the list is skipped.
                        if (show)
                            assetListLiveData.value = assetList
                        selectAsset(0)
                    }
                },
                showToast = true
            )
        } else {
            if (show)
                assetListLiveData.value = assetList
        }
    }

    fun selectAsset(index: Int) {
        // An out-of-range index, such as 0 on an empty list, is swallowed and the previous
        // selection stays.
        try {
            selectedAsset.value = assetList[index]
        } catch (e: Exception) {

        }
    }

    /**
     * amount is mutable so a successful submission can lower it in place.
     */
    data class ExchangeAsset(val tokenName: String, var amount: Double, val rate: String)

}
