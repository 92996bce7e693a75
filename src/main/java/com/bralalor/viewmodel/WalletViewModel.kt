/*
 * Keeps the state a wallet screen observes: its asset list, recent token logs, a masked mobile
 * number and a member label. refresh() triggers four independent updates. The two network loads go
 * through launchApiCall and write LiveData only in onSuccess. The two user fields are read from
 * UserData, and only while MyApp reports a login. No method clears a LiveData, so earlier values
 * stay until they are replaced.
 */
package com.bralalor.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.bralalor.repository.CopperRepository
import com.bralalor.util.CommonUtils
import com.my365.app.MyApp
import com.my365.app.UserData
import com.my365.base.BaseAndroidViewModel
import com.my365.http.bean.Assets
import com.my365.http.bean.TokenLog

class WalletViewModel(application: Application) :
    BaseAndroidViewModel<CopperRepository>(application) {

    companion object

    // LiveData for mobile
    val mobile = MutableLiveData<String>()

    // LiveData for memberId (会员ID)
    val memberId = MutableLiveData<String>()

    // LiveData for assets list
    val assets = MutableLiveData<List<Assets>>()

    // LiveData for coin logs (最多15条记录)
    val coinLogs = MutableLiveData<List<TokenLog>>()


    /**
     * 获取资产列表
     */
    private fun loadAssets() {
        launchApiCall(
            apiCall = {
                repository.getAssetsList()
            },
            onSuccess = { response ->
                val data = response.data
                if (data != null) {
                    // A null payload leaves the previous asset list in place.
                    assets.value = data
                }
            }
        )
    }

    /**
     * 更新会员ID
     */
    private fun updateMemberId() {
        // When logged out, memberId keeps whatever value it last held.
        if (MyApp.instance.isLoggedIn()) {
            val user = UserData.instance.getUser()
            // If the user or member_id is null, the label is still set, with an empty id after the
            // prefix.
            memberId.value = "云帆ID: ${user?.member_id?.toString() ?: ""}"
        }
    }

    /**
     * 更新手机号
     */
    private fun updateMobile() {
        if (MyApp.instance.isLoggedIn()) {
            val user = UserData.instance.getUser()
            // A null user or mobile hands an empty string to maskPhone.
            mobile.value = CommonUtils.maskPhone(user?.mobile ?: "")
        }
    }

    /**
     * 加载币种日志（最多15条）
     */
    fun loadCoinLogs() {
        // Only page 1 is requested and every date filter is null, so at most one page of logs
        // feeds the list.
        launchApiCall(
            apiCall = {
                repository.getTokenLogs(
                    token_name = "",
                    page = 1,
                    startDay = null,
                    endDay = null,
                    year = null,
                    month = null
                )
            },
            onSuccess = { response ->
                // 取前15条数据
                response.data?.data?.also { logs ->
                   coinLogs.value = if (logs.size > 15) {
                        // For example, 20 logs keep indices 0 to 14, and the result is a copied
                        // list rather than a subList view.
                        logs.subList(0, 15).toMutableList()
                    } else {
                        // Lists of 15 or fewer entries are published unchanged.
                        logs
                    }
                }
            }
        )
    }

    /**
     * 刷新所有数据
     */
    fun refresh() {
        // Each step writes only its own LiveData, so no step depends on another.
        loadAssets()
        updateMobile()
        updateMemberId()
        loadCoinLogs()
    }
}
