/*
 * Loads a status-filtered, paged order list and the current user through the repository and
 * publishes each result in LiveData. The status from the latest loadOrders call is kept in
 * orderStatus, and refresh and loadNextPage reuse it. Call loadOrders first, because until then
 * the status is 0.
 */
package com.bralalor.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.bralalor.repository.PersonalRepository
import com.my365.http.Page
import com.my365.http.bean.Order
import com.my365.http.bean.User

/**
 * 我的订单ViewModel
 */
class OrderListViewModel(application: Application) : LogsBaseViewModel<PersonalRepository>(
    application
) {

    private var orderStatus: Int = 0

    private val pageData = MutableLiveData<Page<List<Order>>>()
    fun getPageData() = pageData
    fun loadOrders(page: Int, status: Int) {
        // Stored before the request starts, so later paging keeps this filter even if the request
        // fails.
        orderStatus = status
        launchApiCall(
            apiCall = { repository.getOrderList(page, status) },
            onSuccess = { apiResult ->
                apiResult.data?.let { pageData ->
                    currentPage = pageData.current_page
                    // Only a response that carries data updates the page; otherwise the previous
                    // value stays.
                    getPageData().value = pageData
                }
            },
        )
    }

    private val userData = MutableLiveData<User>()
    fun getUserData() = userData
    fun loadUser() {
        // Unlike loadOrders, this passes showLoading = true.
        launchApiCall(
            apiCall = { repository.getUser() },
            onSuccess = { apiResult ->
                apiResult.data?.let { data ->
                    getUserData().value = data
                }
            },
            showLoading = true,
        )
    }

    override fun loadNextPage() {
        // Requests the page after currentPage(), so 3 becomes 4, with the remembered status.
        loadOrders(currentPage() + 1, orderStatus)
    }

    override fun refresh() {
        // Restarts the list from page 1 with the same status.
        loadOrders(1, orderStatus)
    }
}
