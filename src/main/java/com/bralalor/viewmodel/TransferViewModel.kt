/*
 * Backs the transfer screen: fetches the user, holdings and transfer history, finds a recipient by
 * mobile, and submits a transfer. loadCurrentUser and loadAssets both append to the shared
 * assetItems list that selectAsset indexes. submitTransfer reads the recipient and asset that
 * those earlier calls stored in LiveData.
 */
package com.bralalor.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.bralalor.repository.CopperRepository
import com.my365.app.UserData
import com.my365.base.BaseAndroidViewModel
import com.my365.http.bean.Assets
import com.my365.http.bean.TransferBody
import com.my365.http.bean.TransferLog
import com.my365.http.bean.User

/**
 * 转账页：当前用户、用户搜索、持仓列表、提交转账。
 */
class TransferViewModel(application: Application) :
    BaseAndroidViewModel<CopperRepository>(application) {

    data class SelectAsset(val tokenName: String, val displayName: String, val amount: String)

    private var currentUser: User? = null
    private var assetsCache: List<Assets>? = null
    /**
     * This is the shared picker list. The balance entry lands before or after the assets depending
     * on which response arrives first.
     */
    private val assetItems = mutableListOf<SelectAsset>()

    val selectedAsset = MutableLiveData<SelectAsset>()
    val assetItemsLiveData = MutableLiveData<List<SelectAsset>>()
    val recipientUser = MutableLiveData<User?>()
    val transferSuccess = MutableLiveData<Boolean>()
    val transferLogs = MutableLiveData<List<TransferLog>>()

    fun loadTransferLogs() {
        // A response with null data keeps the logs shown before.
        launchApiCall(apiCall = { repository.getTransferLog() }, { resp ->
            resp.data?.let { transferLogs.value = it }
        }, showLoading = true)
    }

    fun loadCurrentUser() {
        launchApiCall(apiCall = { repository.getUser() }, { resp ->
            resp.data?.let { u ->
                currentUser = u
                // Balance is offered as an asset whose token name "balance" is what submitTransfer
                // sends.
                val asset = SelectAsset("balance", "余额", u.balance)
                assetItems.add(asset)
                selectedAsset.value = asset
            }
        }, showLoading = true)
    }

    fun queryRecipientByMobile(mobile: String) {
        // Only input of exactly 11 characters triggers a lookup. Other lengths return without
        // clearing recipientUser.
        if (mobile.length != 11) return
        launchApiCall(apiCall = { repository.getUserByMobile(mobile) }, { resp ->
            resp.data?.let { recipientUser.value = it }
        })
    }

    fun loadAssets() {
        // Assets are fetched once. Later calls republish the cached list with no request.
        if (assetsCache == null) {
            launchApiCall(apiCall = { repository.getAssetsList() }, { resp ->
                resp.data?.let { list ->
                    assetsCache = list
                    list.forEach { assetItems.add(SelectAsset(it.token_name, it.token_name_cn, it.amount)) }
                    assetItemsLiveData.value = assetItems
                }
            }, showLoading = true)
        } else {
            assetItemsLiveData.value = assetItems
        }
    }

    fun selectAsset(index: Int) {
        // An index outside assetItems is swallowed, so the previous selection stays.
        try {
            selectedAsset.value = assetItems[index]
        } catch (_: Exception) {
        }
    }

    fun submitTransfer(amount: String) {
        val body = TransferBody().apply {
            this.amount = amount
            // A missing sender or recipient falls back to member id 0 and a null mobile, and the
            // request is still sent.
            this.fromMemberId = UserData.getUser()?.member_id ?: 0L
            this.toMemberId = recipientUser.value?.member_id ?: 0L
            this.fromMobile = UserData.getUser()?.mobile
            this.toMobile = recipientUser.value?.mobile
            this.token = selectedAsset.value?.tokenName
        }
        launchApiCall(apiCall = { repository.transferSubmit(body) }, {
            // The response is not inspected, and reaching this callback is enough to set
            // transferSuccess.
            transferSuccess.value = true
        }, showLoading = true)
    }
}
