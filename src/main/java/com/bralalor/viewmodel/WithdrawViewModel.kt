/*
 * Backs a withdrawal screen: each public method runs one repository call through launchApiCall and
 * publishes the result to LiveData that the UI observes. Withdrawal-log paging keeps the page
 * number in the base class, so the next-page request depends on the last successful load. Balance
 * conversion and withdrawal both report success through the shared submitSuccess flag.
 */
package com.bralalor.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bralalor.repository.CopperRepository
import com.my365.http.Page
import com.my365.http.bean.AdsTokenData
import com.my365.http.bean.WithdrawBody
import com.my365.http.bean.WithdrawLog

/**
 * 余额提现 ViewModel。
 *
 * 功能：分页加载提现记录、查询基础信息（提现提示）、查询平台 USDT 余额、余额转 MMT 并提交提现申请。
 */
class WithdrawViewModel(application: Application) : LogsBaseViewModel<CopperRepository>(application) {

    /** 当前页提现记录（分页） */
    val withdrawLogs = MutableLiveData<Page<List<WithdrawLog>>>()

    /** 平台 USDT 余额数据 */
    val adsTokenData = MutableLiveData<AdsTokenData>()

    /** 余额转 MMT 或提现提交成功事件 */
    val submitSuccess = MutableLiveData<Boolean>()

    /** 提现温馨提示文案 */
    val withdrawTip = MutableLiveData<String>()

    /**
     * 加载指定页的提现记录。
     */
    fun loadWithdrawLog(page: Int) {
        // The page size is fixed at 20. The page argument goes to the repository unchanged.
        launchApiCall(
            apiCall = { repository.getWithdrawLog(page, 20) },
            onSuccess = { response ->
                response.data?.let {
                    // The page is stored before the list is published. After loading page 3,
                    // loadNextPage requests page 4. If data is null, neither the page nor the list
                    // changes.
                    updateCurrentPage(it.current_page)
                    withdrawLogs.value = it
                }
            },
            showToast = true
        )
    }

    /** 刷新第一页数据 */
    override fun reloadFirstPage() = loadWithdrawLog(1)

    /** 加载下一页 */
    override fun loadNextPage() = loadWithdrawLog(currentPage() + 1)

    /**
     * 获取平台 USDT 余额数据。
     */
    fun fetchAdsTokenData() {
        launchApiCall(
            apiCall = { repository.getAdsTokenData() },
            onSuccess = { response ->
                response.data?.let { adsTokenData.value = it }
            },
            showToast = true
        )
    }

    /**
     * 获取基础信息（用于提现温馨提示）。
     */
    fun fetchBasicInfo() {
        // fetchBasicInfo is the only call here that leaves showToast at its default. Null data or
        // a missing tip still publishes an empty string.
        launchApiCall(
            apiCall = { repository.getBasicInfo() },
            onSuccess = { response ->
                withdrawTip.value = response.data?.withdraw_tip.orEmpty()
            }
        )
    }

    /**
     * 余额转 MMT。
     */
    fun convertBalanceToMmt() {
        // Success sets the same submitSuccess flag that withdrawals set, and the balance is not
        // re-fetched here.
        launchApiCall(
            apiCall = { repository.balanceToMmt() },
            onSuccess = {
                submitSuccess.value = true
            },
            showToast = true
        )
    }

    /**
     * 提交提现申请。
     */
    fun submitWithdraw(body: WithdrawBody) {
        // The balance is re-fetched before submitSuccess is set. That refresh is a separate call,
        // so adsTokenData may change after observers see the success flag.
        launchApiCall(
            apiCall = { repository.withdrawSubmit(body) },
            onSuccess = {
                fetchAdsTokenData()
                submitSuccess.value = true
            },
            showToast = true
        )
    }
}
