/*
 * Loads member-type totals and user reference data through the repository and publishes each
 * result to its own LiveData. Each load passes a request lambda and a result lambda to
 * launchApiCall, and only the reference load sets showLoading.
 */
package com.bralalor.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.bralalor.repository.CopperRepository
import com.my365.base.BaseAndroidViewModel
import com.my365.http.bean.MemberTypeTotal
import com.my365.http.bean.UserReference

class ReferenceViewModel(application: Application) :
    BaseAndroidViewModel<CopperRepository>(application) {
    val userReferenceLiveData = MutableLiveData<UserReference>()
    val memberTypeTotalLiveData = MutableLiveData<MemberTypeTotal>()

    fun loadMemberTypeTotal() {
        launchApiCall({
            repository.getMemberTypeTotal()
        }, {
            // A response with null data leaves the previous LiveData value in place.
            it.data?.apply {
                memberTypeTotalLiveData.value = this
            }
        })
    }

    fun loadUserReference(keyword: String? = null, memberType: String? = null) {
        launchApiCall({
            repository.getUserReference(keyword, memberType)
        }, {
            it.data?.apply { userReferenceLiveData.value = this }
        }, showLoading = true)
    }
}
