package com.my365.http.bean

import com.google.gson.annotations.SerializedName

/**
 * 商家信息
 */
data class MerchantInfo(
    @SerializedName("is_salesman")
    val isSalesman : Int,
    @SerializedName("salesman_ent_time")
    val salesmanEntTime : String,
    @SerializedName("qa")
    val qaList : List<QaBean>,
)
