/*
 * Runs the mall pending-payment screen's server calls through the inherited launchApiCall and
 * publishes each result to a LiveData field for observers. Each public method passes launchApiCall
 * a request lambda that calls MallRepository and a success lambda that reads res.data. The success
 * lambda writes only when that data is non-null, so a response without data leaves the previous
 * value in place. The calls share no state apart from these fields, and the class enforces no
 * order among them.
 */
package com.bralalor.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.bralalor.repository.MallRepository
import com.my365.http.bean.AddressData
import com.my365.http.bean.OrderCalculateResponse
import com.my365.http.bean.OrderCreateInfo
import com.my365.http.bean.OrderCreateResultInfo
import com.my365.http.bean.PaymentTradeInfo
import com.my365.http.bean.User

/**
 * 商城-订单待支付 ViewModel
 */
class MallObligationViewModel(application: Application) : LogsBaseViewModel<MallRepository>(application) {

    // 收件地址数据
    val address = MutableLiveData<AddressData?>()
    // 收件地址列表数据
    val addressList = MutableLiveData<List<AddressData>>()
    // 计算订单价格
    val calculateResult = MutableLiveData<OrderCalculateResponse?>()
    // 创建订单
    val orderResult = MutableLiveData<OrderCreateResultInfo>()
    // 支付宝支付
    val alipayResult = MutableLiveData<String>()
    // 余额支付
    val balancePayResult = MutableLiveData<String?>()
    // 用户信息
    val user = MutableLiveData<User>()

    /**
     * The order built by the caller goes to the repository as given; orderResult changes only when
     * the response carries created-order data.
     */
    fun createOrder(orderCreateInfo: OrderCreateInfo) {
        launchApiCall(
            {
                repository.createOrder(orderCreateInfo)
            },
            {
                res ->
                    val resource = res.data
                    if (resource != null) {
                        orderResult.value = resource
                    }
            },
            showLoading = true
        )
    }

    /**
     * 加载地址，默认最新更新的地址
     */
    fun loadAddress() {
        launchApiCall(
            {
                // loadAddressList uses this same repository call; this method keeps a single entry
                // in address while that one publishes the whole list.
                val result = repository.getAddress()
                result
            },
            { res ->
                val resource = res.data
                if (resource != null) {
                    // This takes the list in the order the repository returns it. An empty list
                    // gives null.
                    val addressItem = resource.firstOrNull()
                    address.value = addressItem
                }
            },
            showLoading = true
        )
    }
    /**
     * 加载地址列表数据
     */
    fun loadAddressList() {
        launchApiCall(
            {
                val result = repository.getAddress()
                result
            },
            { res ->
                val resource = res.data
                if (resource != null) {
                    // The whole list replaces the previous value, so an empty list clears what
                    // observers saw before.
                    addressList.value = resource
                }
            },
            showLoading = true
        )
    }

    /**
     * 加载计算金额
     */
    fun loadCalculate(params: Map<String, String>) {
        // The request map is logged before the call, so a failed calculation can be matched to the
        // parameters that produced it.
        Log.d("MallObligationVM", "getCalculate 请求参数: $params")
        launchApiCall(
            {
                val result = repository.getCalculate(params)
                result
            },
            { res ->
                Log.d("MallObligationVM", "getCalculate 成功响应: success=${res.success()}, code=${res.code}, msg=${res.msg}, data=${res.data}")
                val resource = res.data
                // A success with null data keeps the last calculated amount rather than clearing
                // it.
                if(resource != null) {
                    calculateResult.value = resource
                }
            },
            { res ->
                Log.e("MallObligationVM", "getCalculate 错误响应: success=${res.success()}, code=${res.code}, msg=${res.msg}, data=${res.data}")
            },
            {
                // Both failure lambdas only log and never touch calculateResult, so observers keep
                // the last computed amount after an error or exception.
                Log.e("MallObligationVM", "getCalculate 异常回调: 发生异常，请查看BaseAndroidViewModel中的异常日志")
            },
            showLoading = true
        )
    }

    /**
     * 加载用户信息
     */
    fun loadUser() {
        launchApiCall(
            {
                val result = repository.getUser()
                result
            },
            {
                res ->
                val resource = res.data
                if (resource != null) {
                    // Only a non-null user replaces the cached one, and it is set with value,
                    // which LiveData requires to happen on the main thread.
                    user.value = resource
                }
            },
            showLoading = true
        )
    }

    /**
     * 支付
     */
    fun pay(paymentTradeInfo: PaymentTradeInfo) {
        launchApiCall(
            {
                val result = repository.pay(paymentTradeInfo)
                result
            },
            {
                res ->
                val resource = res.data
                if (resource != null) {
                    // The result string goes by exact type match: "alipay" fills alipayResult and
                    // "balancepay" fills balancePayResult. Any other type, including a different
                    // letter case, publishes nothing.
                    if (paymentTradeInfo.type == "alipay") {
                        alipayResult.value = resource
                    } else if (paymentTradeInfo.type == "balancepay") {
                        balancePayResult.value = resource
                    }
                }
            },
            showLoading = true
        )
    }
}
