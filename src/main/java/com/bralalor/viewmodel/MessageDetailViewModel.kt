/*
 * Fetches one message by ID and exposes it through message, showing a loading indicator; a
 * response without data leaves the last message in place.
 */
package com.bralalor.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.bralalor.repository.MessageRepository
import com.my365.base.BaseAndroidViewModel
import com.my365.http.bean.Message

class MessageDetailViewModel(application: Application) :
    BaseAndroidViewModel<MessageRepository>(application) {

    /**
     * Stays unset until the first successful response that carries data.
     */
    val message = MutableLiveData<Message>()

    fun loadMessageDetail(id:Int) {
        launchApiCall(apiCall = {
            repository.getMessageDetail(id)
        }, onSuccess = { apiResponse ->
            apiResponse.data?.let { message.value = it }
        }, showLoading = true
        )
    }

}
