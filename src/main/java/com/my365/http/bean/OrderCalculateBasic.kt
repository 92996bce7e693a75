/*
 * Holds the result of an order price calculation as Gson decodes it: amounts as strings, the goods
 * types present and the total item count.
 */
package com.my365.http.bean

import com.google.gson.annotations.SerializedName

/**
 * Unlike Order, every property here is non-null and the class is not Serializable.
 */
data class OrderCalculateBasic(
    @SerializedName("discount_money")
    val discountMoney: String,
    @SerializedName("delivery_money")
    val deliveryMoney: String,
    @SerializedName("goods_money")
    val goodsMoney: String,
    @SerializedName("order_money")
    val orderMoney: String,
    @SerializedName("has_goods_types")
    val hasGoodsTypes: List<String>,
    @SerializedName("total_num")
    val totalNum: Int,
    @SerializedName("body")
    val body: String
)
