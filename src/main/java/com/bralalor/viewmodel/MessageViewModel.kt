/*
 * Pages through the user's messages twenty at a time and refreshes the masked phone number and
 * member ID shown with them. refresh reloads page one, and loadMore then requests each following
 * page up to last_page, using currentPage from the last response and loadingPage to avoid asking
 * twice for the same page.
 */
package com.bralalor.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.bralalor.repository.MessageRepository
import com.bralalor.util.CommonUtils
import com.my365.app.MyApp
import com.my365.app.UserData
import com.my365.base.BaseAndroidViewModel
import com.my365.http.Page
import com.my365.http.bean.Message

class MessageViewModel(application: Application) :
    BaseAndroidViewModel<MessageRepository>(application) {

    private var currentPage = 1
    /**
     * Page already requested by loadMore; 0 means none.
     */
    private var loadingPage = 0

    val pages: MutableLiveData<Page<List<Message>>> = MutableLiveData()
    val maskedMobile = MutableLiveData<String>()
    val memberIdText = MutableLiveData<String>()

    private fun updateMemberIdText() {
        val app = MyApp.instance
        if (app.isLoggedIn()) {
            val user = UserData.instance.getUser()
            val memberId = user?.member_id?.toString() ?: ""
            memberIdText.value = "星辰ID: ${memberId}"
        }
    }
    private fun updateMaskedMobile() {
        val app = MyApp.instance
        if (app.isLoggedIn()) {
            val user = UserData.instance.getUser()
            val mobile = user?.mobile ?: ""
            val masked = CommonUtils.maskPhoneNumber(mobile)
            maskedMobile.value = masked
        }
    }
    fun loadMessageList(page: Int) {
        // The loading indicator appears only for page 1, so later pages load without it.
        launchApiCall(apiCall = {
            repository.getMessageList(page, 20)
        }, onSuccess = { apiResponse ->
            apiResponse.data?.let {
                currentPage = it.current_page
                pages.value = it }
        }, showLoading = page == 1
        )
    }

    fun refresh() {
        updateMaskedMobile()
        updateMemberIdText()
        loadingPage = 0
        loadMessageList(1)
    }

    /**
     * The page after the last one loaded, once, while there is one.
     */
    fun loadMore() {
        val next = currentPage + 1
        // With currentPage 2 and last_page 3, next is 3 and is requested once; a repeat call
        // before the reply sees loadingPage 3 and does nothing. Before any page is loaded,
        // last_page counts as 1, so nothing is requested.
        if (next <= (pages.value?.last_page ?: 1) && loadingPage != next) {
            loadingPage = next
            loadMessageList(next)
        }
    }

}
