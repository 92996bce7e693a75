package com.my365.http.bean

/**
 * 购物车项（包含商品、SKU、数量、选择状态等）
 */
data class CartItemData(
    val id: Int,
    val member_id: Int,
    val goods_id: Int,
    val sku_id: Int,
    var num: Int,

    val market_type: Int,
    val market_type_id: Int,
    val status: Int,
    val invalid_remark: String,
    val goodsSku: CartGoodsSku,
    val goods: CartGoods,

    // UI逻辑使用字段
    var isSelected: Boolean = false
)
