/*
 * Holds one cart entry's goods details: names, cover images in three thumbnail sizes, stock, sales
 * count, status and discount fields, all non-null.
 */
package com.my365.http.bean

/**
 * With no SerializedName annotations, a name-based JSON mapper must find these exact snake_case
 * keys.
 */
data class CartGoods(
    val goods_type_name: String,
    val goods_cover_thumb_small: String,
    val goods_cover_thumb_mid: String,
    val goods_cover_thumb_big: String,
    val goods_id: Int,
    val goods_name: String,
    val goods_type: String,
    val sub_title: String,
    val goods_cover: String,
    val unit: String,
    val stock: Int,
    val sale_num: Int,
    val status: Int,
    val delete_time: Int,
    val member_discount: String,
    val is_discount: Int
)
