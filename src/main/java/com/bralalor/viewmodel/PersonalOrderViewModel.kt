/*
 * Loads OrderNum and User data, starts payments and updates vouchers for a personal order screen,
 * publishing results through LiveData fields. Each public method passes a repository call to
 * launchApiCall and writes the response into one of those fields in its second lambda.
 */
package com.bralalor.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bralalor.repository.PersonalRepository
import com.my365.http.bean.OrderNum
import com.my365.http.bean.PaymentTradeInfo
import com.my365.http.bean.User
import com.my365.http.bean.VoucherData

class PersonalOrderViewModel(application: Application) :
    LogsBaseViewModel<PersonalRepository>(application) {

    val orderNumData = MutableLiveData<OrderNum>()
    val userData = MutableLiveData<User>()
    val voucherUpdate = MutableLiveData<String>()
    val alipayData = MutableLiveData<String>()
    val balancePayData = MutableLiveData<String>()

    fun getOrderNum() {
        launchApiCall({
            repository.getOrderNum()
        }, { response ->
            response.data?.let {
                orderNumData.value = it
            }
        })
    }

    fun getUser() {
        launchApiCall({
            repository.getUser()
        }, { response ->
            response.data?.let {
                userData.value = it
            }
        })
    }

    fun pay(paymentTradeInfo: PaymentTradeInfo) {
        launchApiCall({
            repository.pay(paymentTradeInfo)
        }, { data ->
            when (paymentTradeInfo.type) {
                "alipay" -> {
                    data.data?.let {
                        alipayData.value = it
                    }
                }
                "balancepay" -> {
                    data.data?.let {
                        balancePayData.value = it
                    }
                }
            }
        }, showToast = true)
    }

    fun updateVoucher(body: VoucherData) {
        launchApiCall({
            repository.updateVoucher(body)
        }, {
            // The empty string is only a signal. Each call to setValue notifies observers, even
            // when the value repeats.
            voucherUpdate.value = ""
        }, showToast = true)
    }
}
