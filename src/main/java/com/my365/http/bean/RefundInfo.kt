package com.my365.http.bean

/**
 * 申请售后
 */
data class RefundInfo(
	val order_id: String,
	val order_goods_id: String,
	val refund_type: Int,
	val apply_money: String,
	val reason: String,
	val remark: String,
	val voucher: List<String> = emptyList(),
)
