/*
 * Searches goods by the keyword held in keyword2, ten per page, and publishes each returned page
 * through pages with a loading indicator. refresh restarts at page one, and the page number
 * reported back is kept in the inherited page field.
 */
package com.bralalor.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.bralalor.repository.MallRepository
import com.my365.http.Page
import com.my365.http.bean.SearchGoods

class MallSearchViewModel(application: Application) :
    LogsBaseViewModel<MallRepository>(application) {

    val keyword2 = MutableLiveData<String>()

    val pages: MutableLiveData<Page<List<SearchGoods>>> = MutableLiveData()

    fun loadGoodsPages(page:Int) {
        launchApiCall(apiCall = {
            // Without a keyword there is no request and the call fails
            keyword2.value?.let { repository.getGoodsPages(page, 10, it) }!!
        }, onSuccess = { apiResponse ->
            apiResponse.data?.let {
                // Stores the server's current page, not the one that was requested.
                this.page = it.current_page
                pages.value = it }
        }, showLoading = true
        )
    }

    override fun refresh() {
        page = 1
        loadGoodsPages(page)
    }

}
