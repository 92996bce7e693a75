package com.my365.http.bean

import com.google.gson.annotations.SerializedName

/**
 * 商品规格信息
 */
data class GoodsSku(
    @SerializedName("sku_id")
    val skuId: String = "",
    @SerializedName("sku_name")
    val skuName: String = "",
    @SerializedName("sku_image")
    val skuImage: String = "",
    @SerializedName("sku_no")
    val skuNo: String = "",
    @SerializedName("goods_id")
    val goodsId: Int = 0,
    @SerializedName("sales_area")
    val salesArea: Int = 0,
    @SerializedName("sku_spec_format")
    val skuSpecFormat: String = "",
    @SerializedName("price")
    val price: String = "",
    @SerializedName("market_price")
    val marketPrice: String = "",
    @SerializedName("sale_price")
    val salePrice: String = "",
    @SerializedName("cost_price")
    val costPrice: String = "",
    @SerializedName("stock")
    val stock: Int = 0,
    @SerializedName("weight")
    val weight: String = "",
    @SerializedName("volume")
    val volume: String = "",
    @SerializedName("sale_num")
    val saleNum: Int = 0,
    @SerializedName("is_default")
    val isDefault: Int = 0,
    @SerializedName("member_price")
    val memberPrice: String = ""
)
