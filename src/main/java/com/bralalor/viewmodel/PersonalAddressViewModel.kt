/*
 * Exposes a user's addresses and the results of saving or deleting one as LiveData for a screen to
 * observe. Each action passes a repository call and an onSuccess callback to launchApiCall, and
 * the callback posts into the matching field.
 */
package com.bralalor.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bralalor.repository.PersonalRepository
import com.my365.http.bean.AddressData

class PersonalAddressViewModel(application: Application) : LogsBaseViewModel<PersonalRepository>(application) {
    val addressList = MutableLiveData<List<AddressData>>()

    val saveResult = MutableLiveData<String>()

    val deleteResult = MutableLiveData<String>()

    fun loadAddresses() {
        launchApiCall(
            apiCall = { repository.getAddress() },
            onSuccess = { response ->
                response.data?.let {
                    // A null payload leaves the last posted list in place.
                    addressList.value = it
                }
            },
            showLoading = true
        )
    }

    /**
     * The id goes as a string alongside the whole object, and this is the only call here made with
     * showLoading false.
     */
    fun saveAddress(addressData: AddressData) {
        launchApiCall(
            apiCall = { repository.saveAddress(addressData.id.toString(), addressData) },
            onSuccess = { response ->
                saveResult.value = response.msg!!
            },
            showLoading = false
        )
    }

    fun deleteAddress(id: String) {
        launchApiCall(
            apiCall = { repository.deleteAddress(id) },
            onSuccess = { response ->
                deleteResult.value = response.msg!!
            },
            showLoading = true
        )
    }

}
