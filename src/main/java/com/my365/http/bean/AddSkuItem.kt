/*
 * Describes one SKU line of a goods item, mapped by Gson to snake_case JSON keys and serializable.
 */
package com.my365.http.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * goodsId, skuId and num have no defaults; text fields default to empty, goodsType to "real".
 */
data class AddSkuItem(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("goods_id")
    val goodsId: Int,
    @SerializedName("sku_id")
    val skuId: Int,
    @SerializedName("num")
    val num: Int,
    @SerializedName("goods_img")
    var img: String = "",
    @SerializedName("goods_name")
    var name: String = "",
    @SerializedName("market_price")
    var marketPrice : String = "",
    @SerializedName("sale_price")
    var salePrice : String = "",
    @SerializedName("sku_spec_format")
    var spec : String = "",
    @SerializedName("goods_type")
    var goodsType: String = "real",
): Serializable
