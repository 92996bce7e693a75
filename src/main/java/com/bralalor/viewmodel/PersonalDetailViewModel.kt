/*
 * Lets a screen observe the result of logging out: a successful repository logOut call posts a
 * fixed message into logOutMessage.
 */
package com.bralalor.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bralalor.repository.PersonalRepository

class PersonalDetailViewModel(application: Application) : LogsBaseViewModel<PersonalRepository>(application) {
    val logOutMessage = MutableLiveData<String>()

    /**
     * The response content itself is ignored.
     */
    fun logOut(){
        launchApiCall(
            apiCall = { repository.logOut() },
            onSuccess = { response ->
                logOutMessage.value = "退出成功"
            },
            showLoading = true
        )

    }
}
