/*
 * Requests pages of return orders from the repository and posts each non-null page to
 * returnListData; loadNextPage and refresh both go through loadReturnOrders.
 */
package com.bralalor.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.bralalor.repository.PersonalRepository
import com.my365.http.Page
import com.my365.http.bean.RefundData

class PersonalOrderReturnListViewModel(application: Application) :
    LogsBaseViewModel<PersonalRepository>(application) {

    val returnListData = MutableLiveData<Page<List<RefundData>>>()

    /***加载退货列表*/
    fun loadReturnOrders(page: Int) {
        launchApiCall(apiCall = { repository.getOrderReturnList(page) }, onSuccess = {
            val data = it.data
            if (data != null) {
                // Synced from the response, so after a null body currentPage stays put and the
                // next loadNextPage asks for the same page again.
                currentPage = data.current_page
                returnListData.value = data
            }
        })
    }

    /***下一页*/
    override fun loadNextPage() {
        loadReturnOrders(currentPage + 1)
    }

    /***刷新*/
    override fun refresh() {
        loadReturnOrders(1)
    }

}
