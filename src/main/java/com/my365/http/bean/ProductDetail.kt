/*
 * Holds one product's details as Gson decodes them from JSON, binding each property to the
 * snake_case key in its SerializedName annotation and reading the nested SKU data into a GoodsSku
 * under the key goodsSku.
 */
package com.my365.http.bean

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor. A key
 * missing from the JSON then leaves its property at an empty string, zero, an empty list or a new
 * GoodsSku.
 */
data class ProductDetail(
    @SerializedName("goods_type_name")
    val goodsTypeName: String = "",
    @SerializedName("goods_cover_thumb_small")
    val goodsCoverThumbSmall: String = "",
    @SerializedName("goods_cover_thumb_mid")
    val goodsCoverThumbMid: String = "",
    @SerializedName("goods_id")
    val goodsId: String = "",
    @SerializedName("goods_name")
    val goodsName: String = "",
    @SerializedName("sales_area")
    val salesArea: Int = 0,
    @SerializedName("sub_title")
    val subTitle: String = "",
    @SerializedName("goods_category")
    val goodsCategory: List<Int> = listOf(),
    @SerializedName("goods_type")
    val goodsType: String = "",
    @SerializedName("goods_cover")
    val goodsCover: String = "",
    @SerializedName("unit")
    val unit: String = "",
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("sale_num")
    val saleNum: Int = 0,
    @SerializedName("member_discount")
    val memberDiscount: String = "",
    @SerializedName("is_discount")
    val isDiscount: Int = 0,
    @SerializedName("virtual_receive_type")
    val virtualReceiveType: String = "",
    @SerializedName("goodsSku")
    val goodsSku: GoodsSku = GoodsSku()
)
