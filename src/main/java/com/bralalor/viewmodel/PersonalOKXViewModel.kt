/*
 * Fetches invite data through the repository's getOkxInvite call and exposes it as LiveData,
 * passing showLoading as true to launchApiCall.
 */
package com.bralalor.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bralalor.repository.PersonalRepository
import com.my365.http.bean.OkcInviteData

class PersonalOKXViewModel(application: Application):LogsBaseViewModel<PersonalRepository>(application) {
    val okxInvite = MutableLiveData<OkcInviteData>()
    // 加载OKX邀请信息
    fun loadOkxInvite() {
        launchApiCall(
            apiCall = { repository.getOkxInvite() },
            onSuccess = { response ->
                response.data?.let {
                    // A null payload posts nothing, leaving okxInvite at its last value.
                    okxInvite.value = it
                }
            },
            showLoading = true
        )
    }
}
