/*
 * Pairs order numbers with a payment body; both nested sections are nullable and default to null.
 */
package com.ex.videosdk.bean.order

data class CreatePayBean(
    val orderInfo: OrderInfo? = null,
    val paymentInfo: PaymentInfo? = null,
) {
    data class OrderInfo(
        //订单编号
        var order_no: String = "",
        val pay_order_no: String = ""
    )

    data class PaymentInfo(
        //支付信息
        val body: String? = ""
    )
}
