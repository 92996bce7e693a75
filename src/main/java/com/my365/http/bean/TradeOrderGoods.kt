/*
 * Holds one purchased goods line of a trade order as parsed by Gson, with each JSON key mapped to
 * a property through its SerializedName. Prices and money amounts stay as the text the server
 * sends, while quantity, ids and flags such as refund and verification arrive as integers.
 */
package com.my365.http.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson sets these fields by reflection, so a key missing from the JSON leaves its property null or
 * 0 whatever its declared type. The extend property is typed Any? because its JSON shape is not
 * fixed, and Gson fills it with whatever structure arrives.
 */
data class TradeOrderGoods(
    @SerializedName("goods_image_thumb_small") // 商品缩略图
    val goodsImageThumbSmall: String,
    @SerializedName("extend")
    val extend: Any?,
    @SerializedName("order_goods_id") // 订单商品项id
    val orderGoodsId: Int,
    @SerializedName("order_id") // 订单id
    val orderId: Int,
    @SerializedName("member_id") // 用户id
    val memberId: Int,
    @SerializedName("goods_id") // 商品id
    val goodsId: Int,
    @SerializedName("sku_id") // sku_id
    val skuId: Int,
    @SerializedName("goods_name") // 商品名称
    val goodsName: String,
    @SerializedName("sku_name") // sku名称
    val skuName: String,
    @SerializedName("goods_image") // 商品主图
    val goodsImage: String,
    @SerializedName("sku_image") // sku图片
    val skuImage: String,
    @SerializedName("price") // 商品原价
    val price: String,
    @SerializedName("num") // 购买数量
    val num: Int,
    @SerializedName("goods_money") // 商品实际价
    val goodsMoney: String,
    @SerializedName("discount_money") // 优惠价
    val discountMoney: String,
    @SerializedName("is_enable_refund") // 是否允许退款
    val isEnableRefund: Int,
    @SerializedName("status") // 状态
    val status: Int,
    @SerializedName("order_refund_no") // 退款编号
    val orderRefundNo: String,
    @SerializedName("delivery_status") // 发货状态
    val deliveryStatus: String,
    @SerializedName("verify_count")
    val verifyCount: Int,
    @SerializedName("verify_expire_time") // 过期时间
    val verifyExpireTime: Int,
    @SerializedName("is_verify") // 是否核销过
    val isVerify: Int,
    @SerializedName("goods_type") // 商品类型
    val goodsType: String
)
