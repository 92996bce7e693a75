package com.my365.http.bean

import com.google.gson.annotations.SerializedName

/** * 删除购物车请求体数据类 */
data class CartDeleteData(
    @SerializedName("ids")
    val ids: List<Int> // 要删除的购物车ID列表
)
