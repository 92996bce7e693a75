/*
 * Loads recharge records 20 per page into rechargeRecords and tracks the last page the server
 * returned. It also submits recharge requests and posts their result data to rechargeResult.
 */
package com.bralalor.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.bralalor.repository.CopperRepository
import com.my365.http.Page
import com.my365.http.bean.RechargeRecord
import com.my365.http.bean.RechargeRequestData
import com.my365.http.bean.RechargeResultData

class RechargeViewModel(application: Application) : LogsBaseViewModel<CopperRepository>(application) {

    val rechargeResult = MutableLiveData<RechargeResultData>()
    val rechargeRecords = MutableLiveData<Page<List<RechargeRecord>>>()
    
    fun loadRechargeList(page: Int) {
        launchApiCall(
            apiCall = { repository.getRechargeList(page, 20) },
            onSuccess = { apiRes ->
                apiRes.data?.let {
                    // page follows the server's current_page, so loadNextRechargePage after page 2
                    // asks for page 3. A response with null data leaves page and rechargeRecords
                    // unchanged.
                    this@RechargeViewModel.page = it.current_page
                    rechargeRecords.value = it
                }
            }
        )
    }
    override fun loadNextRechargePage(){
        loadRechargeList(page + 1)
    }
    override fun refreshRecharge() {
        loadRechargeList(1)
    }

    fun recharge(body: RechargeRequestData) {
        // Only non-null result data is posted, so a response without data leaves rechargeResult
        // holding its previous value.
        launchApiCall(
            apiCall = { repository.recharge(body) },
            onSuccess = { apiRes ->
                apiRes.data?.let  {
                    rechargeResult.value = it
                }
            }
        )
    }
}
