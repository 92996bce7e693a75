/*
 * Fetches the app's version info from MainRepository and publishes it through a LiveData. The call
 * passes showLoading = false, so it asks for no loading indicator, and a response with null data
 * leaves the previous value in place.
 */
package com.bralalor.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.bralalor.repository.MainRepository
import com.my365.base.BaseAndroidViewModel
import com.my365.http.bean.VersionInfo

class MainViewModel(application: Application) : BaseAndroidViewModel<MainRepository>(application) {

    private val versionInfo = MutableLiveData<VersionInfo>()

    fun loadVersionInfo() {
        launchApiCall(
            { repository.getAppVersion() },
            onSuccess = {
                it.data?.let { value ->
                    getVersionInfo().value = value
                }
            },
            showLoading = false
        )
    }

    fun getVersionInfo() = versionInfo
}
