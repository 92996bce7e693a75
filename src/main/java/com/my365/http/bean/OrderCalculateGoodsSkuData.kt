/*
 * Gson model of one SKU line in an order-calculation response, mapping each snake_case JSON key to
 * a property through @SerializedName. Prices, amounts, weight, volume and num arrive as strings,
 * so callers must parse them before doing arithmetic.
 */
package com.my365.http.bean

import com.google.gson.annotations.SerializedName

/**
 * Nothing is derived here: goodsMoney, discountMoney and deliveryMoney are read as given in the
 * JSON rather than computed from price and num, and goods holds the nested GoodsInfo object.
 */
data class OrderCalculateGoodsSkuData(
    @SerializedName("sku_id") val skuId: Int,
    @SerializedName("sku_name") val skuName: String,
    @SerializedName("sku_image") val skuImage: String,
    @SerializedName("goods_id") val goodsId: Int,
    @SerializedName("price") val price: String,
    @SerializedName("stock") val stock: Int,
    @SerializedName("weight") val weight: String,
    @SerializedName("volume") val volume: String,
    @SerializedName("sku_spec_format") val skuSpecFormat: String,
    @SerializedName("member_price") val memberPrice: String,
    @SerializedName("sale_price") val salePrice: String,
    @SerializedName("goods") val goods: GoodsInfo,
    @SerializedName("original_price") val originalPrice: String,
    @SerializedName("discount_money") val discountMoney: String,
    @SerializedName("num") val num: String,
    @SerializedName("market_type") val marketType: String,
    @SerializedName("market_type_id") val marketTypeId: Int,
    @SerializedName("goods_money") val goodsMoney: String,
    @SerializedName("delivery_money") val deliveryMoney: String
)
