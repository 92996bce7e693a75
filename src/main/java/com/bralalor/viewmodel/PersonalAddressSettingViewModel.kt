/*
 * Sends a new address or an edit of an existing one to the repository. On success it posts a fixed
 * confirmation text to a LiveData that the screen observes, and both calls show loading.
 */
package com.bralalor.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.bralalor.repository.PersonalRepository
import com.my365.http.bean.AddressData

/**
 * 个人地址设置vm
 */
class PersonalAddressSettingViewModel(
    application: Application
) : LogsBaseViewModel<PersonalRepository>(
    application
) {
    /**
     * LiveData notifies observers on every set, so each successful add sends this text again.
     */
    private val addMessage = MutableLiveData<String>()
    fun getAddMessage() = addMessage
    /**
     * Goes through repository.updateAddress without any id, whereas saveAddress targets one by id.
     */
    fun addAddress(addressData: AddressData) {
        launchApiCall(
            apiCall = { repository.updateAddress(addressData) },
            onSuccess = {
                getAddMessage().value = "添加成功"
            },
            showLoading = true,
        )
    }

    private val saveMessage = MutableLiveData<String>()
    fun getSaveMessage() = saveMessage
    /**
     * The id selects which existing address receives addressData.
     */
    fun saveAddress(id: String, addressData: AddressData) {
        launchApiCall(
            apiCall = { repository.saveAddress(id, addressData) },
            onSuccess = {
                getSaveMessage().value = "保存成功"
            },
            showLoading = true,
        )
    }
}
