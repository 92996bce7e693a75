/*
 * Sends cart and order requests from MallRepository through launchApiCall, always passing
 * showLoading = true, and publishes each successful outcome to its own LiveData field for
 * observers. Fields are only written from onSuccess callbacks, so a failed call changes none of
 * them.
 */
package com.bralalor.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.bralalor.repository.MallRepository
import com.my365.http.bean.CartDeleteData
import com.my365.http.bean.CartItemData
import com.my365.http.bean.CartNumUpData
import com.my365.http.bean.OrderCreateInfo
import com.my365.http.bean.OrderCreateResultInfo

class MallCartViewModel(application: Application) : LogsBaseViewModel<MallRepository>(application) {

    /**
     * Set only when the response carries data; a null data leaves the previous list unchanged.
     */
    val cartList = MutableLiveData<List<CartItemData>>()
    /**
     * Receives the fixed string "success" rather than server content; no failure value is posted
     * here.
     */
    val numUpResult = MutableLiveData<String?>()
    val deletedPosition = MutableLiveData<Int?>()
    val deleteAllResult = MutableLiveData<String?>()
    val orderResult = MutableLiveData<OrderCreateResultInfo?>()

    fun loadCartList() {
        launchApiCall(apiCall = { repository.getCartList() },
            onSuccess = { response ->
                response.data?.let { cartList.value = it }
            },
            showLoading = true,
        )
    }

    fun updateCartNum(cartNumUpData: CartNumUpData) {
        launchApiCall(apiCall = { repository.cartNumUp(cartNumUpData) },
            onSuccess = { response ->
                if (response.data != null) numUpResult.value = "success"
            },
            showLoading = true,
        )
    }

    /**
     * pos is not sent to the server; it is echoed into deletedPosition after a non-null response
     * so an observer can remove that row.
     */
    fun deleteCartItem(cartDeleteData: CartDeleteData, pos: Int) {
        launchApiCall(apiCall = { repository.cartDelete(cartDeleteData) },
            onSuccess = { response ->
                if (response != null) deletedPosition.value = pos
            },
            showLoading = true,
        )
    }

    /**
     * Uses the same cartDelete request as deleteCartItem and differs only in which field it sets.
     */
    fun deleteAllCartItems(cartDeleteData: CartDeleteData) {
        launchApiCall(apiCall = { repository.cartDelete(cartDeleteData) },
            onSuccess = { response ->
                if (response != null) deleteAllResult.value = "success"
            },
            showLoading = true,
        )
    }

    /**
     * orderResult keeps its earlier value when the response has no data.
     */
    fun createOrder(orderCreateInfo: OrderCreateInfo) {
        launchApiCall(apiCall = { repository.createOrder(orderCreateInfo) },
            onSuccess = { response ->
                response.data?.let { orderResult.value = it }
            },
            showLoading = true,
        )
    }
}
