/*
 * Loads the user's medals through the repository and exposes only one of them as LiveData for a
 * screen to observe.
 */
package com.bralalor.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bralalor.repository.PersonalRepository
import com.my365.http.bean.MedalData

class PersonalMedalViewModel(application: Application) : LogsBaseViewModel<PersonalRepository>(application) {
    val medal = MutableLiveData<MedalData>()
    // 加载勋章,取第一条
    fun loadMedal() {
        launchApiCall(
            apiCall = { repository.getMedal() },
            onSuccess = { response ->
                response.data?.let {
                    // An empty or null list posts nothing, so observers keep their previous medal
                    // value.
                    if (it.isNotEmpty()) {
                        medal.value = it[0]
                    }
                }
            },
            showLoading = true
        )
    }
}
