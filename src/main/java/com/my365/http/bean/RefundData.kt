/*
 * Models a refund record with its ordered item and its log entries. The nested types implement
 * Serializable as well, so the whole object graph can go through Java serialization. Every
 * property is nullable except refund_log.
 */
package com.my365.http.bean

import java.io.Serializable

/**
 * A plain class rather than a data class, so equality is by identity. Serialization throws at
 * runtime if voucher, delivery or refund_address hold non-Serializable objects.
 */
class RefundData(
        val status_name: String?,
        val refund_type_name: String?,
        val refund_id: Int?,
        val order_id: Int?,
        val order_goods_id: Int?,
        val order_refund_no: String?,
        val refund_type: Int?,
        val reason: String?,
        val member_id: Int?,
        val apply_money: String?,
        val money: String?,
        val status: String?,
        val create_time: String?,
        val transfer_time: Int?,
        val remark: String?,
        val voucher: List<Any>?,
        val source: String?,
        val timeout: Int?,
        val refund_no: String?,
        val delivery: Any?,
        val shop_reason: String?,
        val refund_address: Any?,
        val order_goods: OrderGoods?,
        val refund_log: List<RefundLog>
) : Serializable {
    /**
     * As a data class, two instances with equal fields compare equal. Money amounts are kept as
     * Strings, not numbers.
     */
    data class OrderGoods(
            val goods_image_thumb_small: String?,
            val order_goods_id: Int?,
            val order_id: Int?,
            val member_id: Int?,
            val goods_id: Int?,
            val sku_id: Int?,
            val goods_name: String?,
            val sku_name: String?,
            val goods_image: String?,
            val sku_image: String?,
            val price: String?,
            val num: Int?,
            val goods_money: String?,
            val discount_money: String?,
            val is_enable_refund: Int?,
            val goods_type: String?,
            val order_goods_money: String?
    ) : Serializable

    /**
     * main_type and type are Strings here, whereas refund_type on the parent is an Int.
     */
    data class RefundLog(
            val main_name: String?,
            val main_type_name: String?,
            val type_name: String?,
            val order_refund_no: String?,
            val content: String?,
            val main_type: String?,
            val create_time: String?,
            val main_id: Int?,
            val type: String?
    ) : Serializable
}
