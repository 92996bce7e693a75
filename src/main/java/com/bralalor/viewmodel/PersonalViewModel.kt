/*
 * Holds order counts and the user profile as LiveData for observers. Each is filled by its own
 * load method, which runs a repository request through the inherited launchApiCall with showToast
 * set to false. The two loads share no state and can be called in any order.
 */
package com.bralalor.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.bralalor.repository.PersonalRepository
import com.my365.http.bean.OrderNum
import com.my365.http.bean.User

class PersonalViewModel(application: Application) :
    LogsBaseViewModel<PersonalRepository>(application) {

    val orderNum = MutableLiveData<OrderNum>()
    val user = MutableLiveData<User>()

    /**
     * When the response has no data, orderNum keeps its previous value instead of being cleared.
     */
    fun loadOrderNum() {
        launchApiCall(
            apiCall = { repository.getOrderNum() },
            onSuccess = { response ->
                // 访问ApiResponse的data属性获取订单数量
                response.data?.let { it ->
                    orderNum.value = it
                }
            },
            showToast = false
        )
    }

    /**
     * Follows the same pattern as loadOrderNum, so a null data field leaves user unchanged.
     */
    fun loadUser() {
        launchApiCall(
            apiCall = { repository.getUser() },
            onSuccess = { response ->
                // 访问ApiResponse的data属性获取用户信息
                response.data?.let { it ->
                    user.value = it
                }
            },
            showToast = false
        )
    }

}
