/*
 * Holds one goods record from an order-calculation response, filled by Gson through reflection
 * from the snake_case JSON keys named in each @SerializedName annotation. The Kotlin property
 * names play no part in parsing. Yes/no flags such as isDiscount and isFreeShipping are kept as
 * Int, and money values such as deliveryMoney and memberDiscount are kept as String.
 */
package com.my365.http.bean

import com.google.gson.annotations.SerializedName

/**
 * deliveryTypeList must arrive as a JSON object, whose keys become the map's String keys and whose
 * values are parsed as DeliveryType. labelIds and serviceIds are List<Any>, so Gson picks default
 * element types: a JSON number 3 becomes the Double 3.0, and a nested object becomes a map.
 */
data class OrderCalculateGoodsInfo(
    @SerializedName("goods_type_name")
    val goodsTypeName: String,
    @SerializedName("goods_cover_thumb_small")
    val goodsCoverThumbSmall: String,
    @SerializedName("goods_cover_thumb_mid")
    val goodsCoverThumbMid: String,
    @SerializedName("goods_cover_thumb_big")
    val goodsCoverThumbBig: String,
    @SerializedName("delivery_type_list")
    val deliveryTypeList: Map<String, DeliveryType>,
    @SerializedName("goods_image_thumb_small")
    val goodsImageThumbSmall: List<String>,
    @SerializedName("goods_image_thumb_mid")
    val goodsImageThumbMid: List<String>,
    @SerializedName("goods_image_thumb_big")
    val goodsImageThumbBig: List<String>,
    @SerializedName("goods_id")
    val goodsId: Int,
    @SerializedName("is_discount")
    val isDiscount: Int,
    @SerializedName("goods_name")
    val goodsName: String,
    @SerializedName("goods_type")
    val goodsType: String,
    @SerializedName("sub_title")
    val subTitle: String,
    @SerializedName("goods_cover")
    val goodsCover: String,
    @SerializedName("goods_image")
    val goodsImage: String,
    @SerializedName("goods_desc")
    val goodsDesc: String,
    @SerializedName("brand_id")
    val brandId: Int,
    @SerializedName("label_ids")
    val labelIds: List<Any>,
    @SerializedName("service_ids")
    val serviceIds: List<Any>,
    @SerializedName("unit")
    val unit: String,
    @SerializedName("stock")
    val stock: Int,
    @SerializedName("sale_num")
    val saleNum: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("is_free_shipping")
    val isFreeShipping: Int,
    @SerializedName("fee_type")
    val feeType: String,
    @SerializedName("delivery_type")
    val deliveryType: List<String>,
    @SerializedName("delivery_money")
    val deliveryMoney: String,
    @SerializedName("delivery_template_id")
    val deliveryTemplateId: Int,
    @SerializedName("goods_category")
    val goodsCategory: List<Int>,
    @SerializedName("attr_id")
    val attrId: Int,
    @SerializedName("attr_format")
    val attrFormat: String,
    @SerializedName("member_discount")
    val memberDiscount: String
)
