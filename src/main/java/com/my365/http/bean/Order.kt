/*
 * Holds one order as Gson decodes it from JSON, with each property bound to its snake_case key
 * through @SerializedName; goods, delivery and voucher data map onto their own nested types.
 */
package com.my365.http.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Amounts arrive as strings, so they must be parsed before any arithmetic. balance is the only
 * var, so it alone can change after decoding. Java serialization of an Order also needs the nested
 * types to be Serializable.
 */
data class Order(
    @SerializedName("delivery_type_name")
    val deliveryTypeName: String?,
    @SerializedName("order_id")
    val orderId: Int,
    @SerializedName("order_no")
    val orderNo: String?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("goods_money")
    val goodsMoney: String?,
    @SerializedName("discount_money")
    val discountMoney: String?,
    @SerializedName("delivery_money")
    val deliveryMoney: String?,
    @SerializedName("create_time")
    val createTime: String?,
    @SerializedName("taker_name")
    val takerName: String?,
    @SerializedName("taker_mobile")
    val takerMobile: String?,
    @SerializedName("taker_full_address")
    val takerFullAddress: String?,
    @SerializedName("order_goods")
    val orderGoods: List<OrderGoods>?,
    @SerializedName("order_delivery")
    val orderDelivery: List<OrderDelivery>?,
    @SerializedName("voucher")
    val voucher: Voucher?,
    @SerializedName("balance")
    var balance: String,
    @SerializedName("order_money")
    val orderMoney: String?
) : Serializable
