/*
 * Holds one goods entry from a search result, filled by Gson, which uses each @SerializedName key
 * to map a snake_case JSON field onto a camelCase property.
 */
package com.my365.http.bean

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because Gson leaves a field null when its JSON key is absent or null,
 * so callers must null-check each value. Unlike the other keys, goodsSku is read from a camelCase
 * key into a nested SearchGoodsSku object.
 */
data class SearchGoods(
	@SerializedName("goods_type_name") val goodsTypeName: String?,
	@SerializedName("goods_cover_thumb_small") val goodsCoverThumbSmall: String?,
	@SerializedName("goods_cover_thumb_mid") val goodsCoverThumbMid: String?,
	@SerializedName("goods_id") val goodsId: Int?,
	@SerializedName("goods_name") val goodsName: String?,
	@SerializedName("sales_area") val salesArea: Int?,
	@SerializedName("sub_title") val subTitle: String?,
	@SerializedName("goods_category") val goodsCategory: List<Int>?,
	@SerializedName("goods_type") val goodsType: String?,
	@SerializedName("goods_cover") val goodsCover: String?,
	@SerializedName("unit") val unit: String?,
	@SerializedName("status") val status: Int?,
	@SerializedName("sale_num") val saleNum: Int?,
	@SerializedName("member_discount") val memberDiscount: String?,
	@SerializedName("is_discount") val isDiscount: Int?,
	@SerializedName("virtual_receive_type") val virtualReceiveType: String?,
	@SerializedName("goodsSku") val goodsSku: SearchGoodsSku?
) {
}
