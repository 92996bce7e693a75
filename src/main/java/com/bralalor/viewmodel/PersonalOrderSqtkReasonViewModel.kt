/*
 * Loads the list of return reasons and submits a chosen RefundInfo, passing showLoading = true for
 * both calls and posting each result to reasonData or messageData for the screen to observe.
 */
package com.bralalor.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.bralalor.repository.PersonalRepository
import com.my365.http.bean.RefundInfo

class PersonalOrderSqtkReasonViewModel(application: Application) :
    LogsBaseViewModel<PersonalRepository>(application) {

    val reasonData = MutableLiveData<List<String>>()
    val messageData = MutableLiveData<String>()

    fun loadReturnReasons() {
        launchApiCall(apiCall = { repository.getReturnReason() }, onSuccess = {
            reasonData.value = it.data!!
        }, showLoading = true)
    }

    fun updateReturnReason(body: RefundInfo) {
        launchApiCall(apiCall = { repository.updateReturnReason(body) }, onSuccess = {
            messageData.value = it.msg!!
        }, showLoading = true)
    }

    /**
     * Unlike the two calls above, this one does not pass showLoading = true.
     */
    fun getReturnReasonInfo() {
        // The response is not used.
        launchApiCall(apiCall = { repository.getReturnReasonInfo() }, onSuccess = {
        })
    }

}
