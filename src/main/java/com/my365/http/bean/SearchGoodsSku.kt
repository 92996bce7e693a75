/*
 * Holds one SKU record that Gson maps from JSON, with each property bound to its snake_case key by
 * @SerializedName.
 */
package com.my365.http.bean

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null. Prices,
 * weight and volume stay strings and are not parsed into numbers here.
 */
data class SearchGoodsSku(
    @SerializedName("sku_id") val skuId:Int?,
    @SerializedName("sku_name") val skuName:String?,
    @SerializedName("sku_image") val skuImage:String?,
    @SerializedName("sku_no") val skuNo:String?,
    @SerializedName("goods_id") val goodsId:Int?,
    @SerializedName("sales_area") val salesArea:Int?,
    @SerializedName("sku_spec_format") val skuSpecFormat:String?,
    @SerializedName("price") val price:String?,
    @SerializedName("market_price") val marketPrice:String?,
    @SerializedName("sale_price") val salePrice:String?,
    @SerializedName("cost_price") val costPrice:String?,
    @SerializedName("stock") val stock:Int?,
    @SerializedName("weight") val weight:String?,
    @SerializedName("volume") val volume:String?,
    @SerializedName("sale_num") val saleNum:Int?,
    @SerializedName("is_default") val isDefault:Int?,
    @SerializedName("member_price") val memberPrice:String?
)
