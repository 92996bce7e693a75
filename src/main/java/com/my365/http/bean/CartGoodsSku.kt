package com.my365.http.bean

/**
 * 购物车条目的SKU信息
 */
data class CartGoodsSku(
    val sku_image_thumb_small: String,
    val sku_image_thumb_mid: String,
    val sku_image_thumb_big: String,
    val sku_id: Int,
    val sku_name: String,
    val sku_image: String,
    val sku_no: String,
    val goods_id: Int,
    val sku_spec_format: String,
    val price: String,
    val market_price: String,
    val sale_price: String,
    val stock: Int,
    val weight: String,
    val volume: String,
    val is_default: Int,
    val member_price: String
)
