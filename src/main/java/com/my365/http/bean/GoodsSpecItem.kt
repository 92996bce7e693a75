package com.my365.http.bean

import com.google.gson.annotations.SerializedName

/**
 * 商品多属性
 */
data class GoodsSpecItem(
    @SerializedName("spec_id")
    val specId : Int,
    @SerializedName("goods_id")
    val goodsId : Int,
    @SerializedName("spec_name")
    val specName : String,
    @SerializedName("spec_values")
    val specValues : String
)
