package com.my365.http.bean

import com.google.gson.annotations.SerializedName

/**
 * 购物车数量更新数据
 */
data class CartNumUpData(
    @SerializedName(value = "id") val id: Int,
    @SerializedName(value = "goods_id") val goods_id: Int,
    @SerializedName(value = "sku_id") val sku_id: Int,

    @SerializedName(value = "num") var num: Int
)
