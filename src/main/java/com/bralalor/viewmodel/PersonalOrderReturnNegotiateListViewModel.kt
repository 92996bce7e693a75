/*
 * Fetches the refund detail for one order number and posts it to refundDetailData; a response
 * whose data is null posts nothing, so observers keep the previous value.
 */
package com.bralalor.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.bralalor.repository.PersonalRepository
import com.my365.http.bean.RefundData

class PersonalOrderReturnNegotiateListViewModel(application: Application) :
    LogsBaseViewModel<PersonalRepository>(application) {

    val refundDetailData = MutableLiveData<RefundData>()

    fun loadRefundDetail(orderNo: String) {
        launchApiCall(apiCall = { repository.getOrderReturnDetail(orderNo) }, onSuccess = {
            val data = it.data
            if (data != null) {
                refundDetailData.value = data
            }
        })
    }

}
