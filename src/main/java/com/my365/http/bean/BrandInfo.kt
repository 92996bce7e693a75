package com.my365.http.bean

import com.google.gson.annotations.SerializedName

// 品牌信息
data class BrandInfo(
    @SerializedName("brand_id")
    val brandId: Int, // 品牌id
    @SerializedName("brand_name")
    val brandName: String, // 品牌名称
    @SerializedName("logo")
    val logo: String, // 品牌logo
    @SerializedName("desc")
    val desc: String // 品牌描述
)
