/*
 * Publishes merchant information to observers. loadMerchantInfo fetches it with the repository's
 * getPlsInfo through the inherited launchApiCall.
 */
package com.bralalor.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.bralalor.repository.CopperRepository
import com.my365.http.bean.MerchantInfo

class PlsViewModel(application: Application) :
    LogsBaseViewModel<CopperRepository>(application) {

    val merchantInfo = MutableLiveData<MerchantInfo>()

    /**
     * Passes no showToast argument, so launchApiCall's default applies.
     */
    fun loadMerchantInfo() {
        launchApiCall(
            apiCall = { repository.getPlsInfo() },
            onSuccess = { response ->
                response.data?.let {
                    // A null data field skips this assignment, so any earlier merchantInfo stays
                    // in place.
                    merchantInfo.value = it
                }
            }
        )
    }
}
