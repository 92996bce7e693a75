package com.bralalor.event

/**
 * Posted by an order row's pay button: [type] is "alipay", "balancepay" or "offline" (a voucher
 * photo), [orderNo] the order id to pay, [pos] the row.
 */
data class OrderEvent(val orderNo: String, val pos: Int, val type: String)
