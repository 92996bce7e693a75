/*
 * A view model for an order detail screen that turns repository responses into LiveData values for
 * the UI to observe. Each public method hands one repository call to launchApiCall and, in its
 * success callback, writes the result into one of the LiveData fields. Payment results are split
 * by payment type into separate streams. When response data is null, the matching field is not
 * written, so observers keep its last value.
 */
package com.bralalor.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bralalor.repository.PersonalRepository
import com.my365.http.bean.Order
import com.my365.http.bean.PaymentTradeInfo
import com.my365.http.bean.User
import com.my365.http.bean.VoucherData

class PersonalOrderViewDetailModel(application: Application) : LogsBaseViewModel<PersonalRepository>(application) {
    val message = MutableLiveData<String>()
    val order= MutableLiveData<Order>()
    val voucherMessage=MutableLiveData<String>()
    /**
     * alipayData and balancePayData are written only by pay, each for its own payment type.
     */
    val alipayData=MutableLiveData<String>()
    val balancePayData=MutableLiveData<String>()
    val user= MutableLiveData<User>()
    fun loadUser() {
        this.launchApiCall(
            apiCall = { repository.getUser() },
            onSuccess = { res->
                val data=res.data
                if (data != null) {
                    user.value = data
                }
            },
            showLoading = true
        )
    }
    /**
     * Logs the request, the response and the first delivery record as side output; the order is
     * then published unchanged.
     */
    fun getOrderInfo(orderId:String){
        android.util.Log.d("OrderDetail", "===== 请求订单详情 =====")
        android.util.Log.d("OrderDetail", "orderId: $orderId")

        this.launchApiCall(
            apiCall = { repository.getOrderInfo(orderId) },
            onSuccess = { res->
                android.util.Log.d("OrderDetail", "===== 订单详情返回 =====")
                android.util.Log.d("OrderDetail", "code: ${res.code}, msg: ${res.msg}")
                
                val data=res.data
                if (data != null) {
                    android.util.Log.d("OrderDetail", "订单号: ${data.orderNo}")
                    android.util.Log.d("OrderDetail", "订单状态: ${data.status}")
                    android.util.Log.d("OrderDetail", "商品数量: ${data.orderGoods?.size}")
                    
                    // 打印物流信息（order_delivery）
                    android.util.Log.d("OrderDetail", "===== 物流信息 (order_delivery) =====")
                    android.util.Log.d("OrderDetail", "order_delivery 数组长度: ${data.orderDelivery?.size}")
                    // firstOrNull covers both a null and an empty delivery list, so either case
                    // reaches the warning branch instead of throwing.
                    val delivery = data.orderDelivery?.firstOrNull()
                    if (delivery != null) {
                        android.util.Log.d("OrderDetail", "物流单号 (express_number): ${delivery.expressNumber}")
                        android.util.Log.d("OrderDetail", "物流公司 (express_company_name): ${delivery.expressCompanyName}")
                    } else {
                        android.util.Log.w("OrderDetail", "order_delivery 数组为空或没有数据")
                    }
                    
                    // Published only after logging, and only for non-null data; a null body logs
                    // an error and leaves any earlier order in place.
                    order.value = data
                } else {
                    android.util.Log.e("OrderDetail", "订单数据为空")
                }
            },
            onError = { 
                android.util.Log.e("OrderDetail", "===== 请求失败 =====")
                android.util.Log.e("OrderDetail", "errorCode: ${it.code}, errorMsg: ${it.msg}")
            },
            showLoading = true
        )
    }
    fun confirmReceipt(orderId: String){
        this.launchApiCall(
            apiCall = { repository.confirmReceipt(orderId) },
            onSuccess = { res->
                message.value = res.msg!!
            },
            showLoading = true
        )
    }
    /**
     * Routes the returned data by the type string: "alipay" goes to alipayData and "balancepay"
     * goes to balancePayData. Any other type, or null data, posts nothing.
     */
    fun pay(paymentTradeInfo: PaymentTradeInfo){
        this.launchApiCall(
            apiCall = { repository.pay(paymentTradeInfo) },
            onSuccess = { res->
                if(paymentTradeInfo.type == "alipay") {
                    val data = res.data
                    if (data != null) {
                        alipayData.value = data
                    }
                }else if(paymentTradeInfo.type == "balancepay") {
                    val data = res.data
                    if (data != null) {
                        balancePayData.value = data
                    }
                }
            },
            showLoading = true
        )
    }
    /**
     * The response body is ignored. voucherMessage is set to a fixed value on success, so
     * observers react to the emission itself rather than to its content.
     */
    fun updateVoucher(body: VoucherData) {
        this.launchApiCall(
            apiCall = { repository.updateVoucher(body) },
            onSuccess = { res->
                voucherMessage.value = ""
            },
            showLoading = true
        )
    }
}
