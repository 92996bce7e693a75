package com.bralalor.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bralalor.repository.PersonalRepository
import com.my365.http.ApiResponse
import com.my365.http.bean.PutData
import com.my365.http.bean.User

/**
 * Profile settings: loads the user and saves one field at a time through PersonalRepository.
 * Each saved field has its own LiveData carrying the value that was sent.
 */
class PersonalDetailSettingViewModel(application: Application) :
    LogsBaseViewModel<PersonalRepository>(application) {

    private val user = MutableLiveData<User>()
    private val sex = MutableLiveData<String>()
    private val nickname = MutableLiveData<String>()
    private val birthday = MutableLiveData<String>()
    private val twou = MutableLiveData<String>()
    private val okxUid = MutableLiveData<String>()
    private val avatar = MutableLiveData<String>()
    private val deleteAccountResult = MutableLiveData<ApiResponse<Any>>()

    fun userLiveData() = user
    fun sexLiveData() = sex
    fun nicknameLiveData() = nickname
    fun birthdayLiveData() = birthday
    fun twouLiveData() = twou
    fun okxUidLiveData() = okxUid
    fun avatarLiveData() = avatar
    fun deleteAccountResult() = deleteAccountResult

    fun loadUser() {
        launchApiCall(
            apiCall = { repository.getUser() },
            onSuccess = { response -> response.data?.let { user.value = it } },
        )
    }

    fun updateNickname(data: PutData) {
        launchApiCall(apiCall = { repository.updateNick(data) }, onSuccess = { nickname.value = data.value })
    }

    fun updateSex(data: PutData) {
        launchApiCall(apiCall = { repository.updateSex(data) }, onSuccess = { sex.value = data.value })
    }

    fun updateBirthday(data: PutData) {
        launchApiCall(apiCall = { repository.updateBirthday(data) }, onSuccess = { birthday.value = data.value })
    }

    fun updateTwouAccid(data: PutData) {
        launchApiCall(apiCall = { repository.update2U(data) }, onSuccess = { twou.value = data.value })
    }

    fun updateOkxUid(data: PutData) {
        launchApiCall(apiCall = { repository.updateOkxUid(data) }, onSuccess = { okxUid.value = data.value })
    }

    fun updateHeadImg(data: PutData) {
        launchApiCall(apiCall = { repository.updateHeadImg(data) }, onSuccess = { avatar.value = data.value })
    }

    fun deleteAccount() {
        launchApiCall(
            apiCall = { repository.deleteAccount() },
            onSuccess = { deleteAccountResult.value = it },
            showLoading = true,
        )
    }
}
