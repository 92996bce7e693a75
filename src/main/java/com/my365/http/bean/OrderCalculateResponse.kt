/*
 * Holds an order calculation result as Gson reads it, each property bound to the JSON key in its
 * SerializedName. Only buyer, basic, goodsData and delivery get typed beans; the Any-typed parts
 * keep Gson's generic shapes, so numbers arrive as Double and objects as maps.
 */
package com.my365.http.bean

import com.google.gson.annotations.SerializedName

/**
 * orderId and config are declared nullable, but Gson fills properties reflectively, so any key
 * missing from the JSON can still leave a non-null property null.
 */
data class OrderCalculateResponse(
        @SerializedName("model")
        val model: List<Any>,
        @SerializedName("request")
        val request: Map<String, Any>,
        @SerializedName("member_id")
        val memberId: Int,
        @SerializedName("cart_ids")
        val cartIds: List<Any>,
        @SerializedName("buyer")
        val buyer: OrderCalculateBuyer,
        @SerializedName("basic")
        val basic: OrderCalculateBasic,
        @SerializedName("goods_data")
        val goodsData: Map<String, OrderCalculateGoodsSkuData>,
        @SerializedName("extend_data")
        val extendData: List<Any>,
        @SerializedName("config")
        val config: Any?,
        @SerializedName("discount")
        val discount: List<Any>,
        @SerializedName("delivery")
        val delivery: DeliveryInfo,
        @SerializedName("order_id")
        val orderId: Int?,
        @SerializedName("invoice")
        val invoice: List<Any>,
        @SerializedName("order_key")
        val orderKey: String,
        @SerializedName("error")
        val error: List<Any>)
