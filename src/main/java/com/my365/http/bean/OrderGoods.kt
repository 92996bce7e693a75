/*
 * Gson fills one ordered goods line from JSON by the snake_case keys in the annotations.
 */
package com.my365.http.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson sets fields by reflection, so num can still be null despite its type.
 */
data class OrderGoods(
    @SerializedName("goods_image_thumb_small") val goodsImageThumbSmall: String?,
    @SerializedName("goods_name") val goodsName: String?,
    @SerializedName("sku_name") val skuName: String?,
    @SerializedName("price") val price: String?,
    @SerializedName("num") val num: String,
    @SerializedName("goods_money") val goodsMoney: String?,
    @SerializedName("order_delivery") val orderDelivery: OrderDelivery?
) : Serializable
