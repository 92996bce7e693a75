/*
 * Describes one goods record received over HTTP, with Gson mapping each snake_case JSON key named
 * in @SerializedName onto a camelCase property. The class has no methods, so callers read the
 * properties directly after parsing, and being a data class it gets equals, hashCode and copy over
 * every property, with lists compared by content.
 */
package com.my365.http.bean

import com.google.gson.annotations.SerializedName

/**
 * Yes/no flags such as isDiscount, isFreeShipping and isCollect arrive as Int values rather than
 * Boolean, so callers compare them with 0 and 1. Money-like values such as deliveryMoney and
 * memberDiscount are kept as String, so they must be parsed before any arithmetic. The cover comes
 * as single URLs in three thumbnail sizes, while the gallery comes as lists in the same three
 * sizes. Delivery data arrives twice: deliveryType as plain strings and deliveryTypeList as a
 * nested DeliveryTypeList object.
 */
data class GoodsInfo(
    @SerializedName("goods_type_name")
    val goodsTypeName: String,
    @SerializedName("goods_cover_thumb_small")
    val goodsCoverThumbSmall: String,
    @SerializedName("goods_cover_thumb_mid")
    val goodsCoverThumbMid: String,
    @SerializedName("goods_cover_thumb_big")
    val goodsCoverThumbBig: String,
    @SerializedName("delivery_type_list")
    val deliveryTypeList: DeliveryTypeList,
    @SerializedName("goods_image_thumb_small")
    val goodsImageThumbSmall: List<String>,
    @SerializedName("goods_image_thumb_mid")
    val goodsImageThumbMid: List<String>,
    @SerializedName("goods_image_thumb_big")
    val goodsImageThumbBig: List<String>,
    @SerializedName("goods_id")
    val goodsId: Int,
    @SerializedName("is_discount")
    val isDiscount: Int, //是否参与了限时折扣 0否，1是
    @SerializedName("goods_name")
    val goodsName: String,
    @SerializedName("goods_type")
    val goodsType: String,
    @SerializedName("sub_title")
    val subTitle: String, //商品副标题
    @SerializedName("goods_cover")
    val goodsCover: String,
    @SerializedName("goods_image")
    val goodsImage: String,
    @SerializedName("goods_desc")
    val goodsDesc: String,
    @SerializedName("brand_id")
    val brandId: Int,
    @SerializedName("label_ids")
    val labelIds: List<Int>,
    @SerializedName("service_ids")
    val serviceIds: List<Int>,
    @SerializedName("unit")
    val unit: String,
    @SerializedName("stock")
    val stock: Int, //商品库存
    @SerializedName("sale_num")
    val saleNum: Int, //商品已售数量
    @SerializedName("status")
    val status: Int,
    @SerializedName("is_free_shipping")
    val isFreeShipping: Int, //是否包邮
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
    val attrId: Int, //规格ID
    @SerializedName("attr_format")
    val attrFormat: String, //规格数据
    @SerializedName("member_discount")
    val memberDiscount: String,
    @SerializedName("sales_area")
    val salesArea: Int,
    @SerializedName("poster_id")
    val posterId: Int,
    @SerializedName("virtual_receive_type")
    val virtualReceiveType: String,
    @SerializedName("is_collect")
    val isCollect: Int
)
