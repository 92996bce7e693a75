/*
 * Holds one SKU record mapped by Gson from the same snake_case keys as SearchGoodsSku, but without
 * sales_area, cost_price and sale_num.
 */
package com.my365.http.bean

import com.google.gson.annotations.SerializedName

/**
 * Unlike in SearchGoodsSku, these properties are declared non-null, so callers read them without
 * null checks. Gson fills them by key rather than through this constructor.
 */
data class SkuItem(
    @SerializedName("sku_id") val skuId:Int,
    @SerializedName("sku_name") val skuName:String,
    @SerializedName("sku_image") val skuImage:String,
    @SerializedName("sku_no") val skuNo:String,
    @SerializedName("goods_id") val goodsId:Int,
    @SerializedName("sku_spec_format") val skuSpecFormat:String,
    @SerializedName("price") val price:String,
    @SerializedName("market_price") val marketPrice:String,
    @SerializedName("sale_price") val salePrice:String,
    @SerializedName("stock") val stock:Int,
    @SerializedName("weight") val weight:String,
    @SerializedName("volume") val volume:String,
    @SerializedName("is_default") val isDefault:Int,
    @SerializedName("member_price") val memberPrice:String
    )
