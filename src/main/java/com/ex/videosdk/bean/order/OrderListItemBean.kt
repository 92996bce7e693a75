/*
 * One order: number, goods name, pay state and time, paid and refunded fees.
 */
package com.ex.videosdk.bean.order

data class OrderListItemBean(
    val order_no:String="",
    val goods_name:String="",
    val paid_fee:Float=0F,
    //支付状态
    val pay_state:Int=0,
    val pay_time:String="",
    //退款金额
    val refund_fee:Int=0
)
