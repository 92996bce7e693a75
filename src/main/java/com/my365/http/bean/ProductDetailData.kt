/*
 * Holds one product SKU as parsed from JSON, with Gson mapping each snake_case key named in
 * @SerializedName onto a camelCase property. The top-level fields describe the selected SKU, while
 * goods, skuList, goodsSpec and brandInfo carry nested goods, sibling-SKU, specification and brand
 * objects.
 */
package com.my365.http.bean

import com.google.gson.annotations.SerializedName

/**
 * Prices, weight and volume stay as the server's strings rather than numbers, and isDefault is an
 * Int flag; the skuList and goodsSpec keys are camelCase in the JSON, unlike the rest.
 */
data class ProductDetailData(
    @SerializedName("sku_image_thumb_small") val skuImageThumbSmall: String,
    @SerializedName("sku_image_thumb_mid") val skuImageThumbMid: String,
    @SerializedName("sku_image_thumb_big") val skuImageThumbBig: String,
    @SerializedName("sku_id") val skuId: Int,
    @SerializedName("sku_name") val skuName: String,
    @SerializedName("sku_image") val skuImage: String,
    @SerializedName("sku_no") val skuNo: String,
    @SerializedName("goods_id") val goodsId: Int,
    @SerializedName("sales_area") val salesArea: Int,
    @SerializedName("sku_spec_format") val skuSpecFormat: String,
    @SerializedName("price") val price: String,
    @SerializedName("market_price") val marketPrice: String,
    @SerializedName("sale_price") val salePrice: String,
    @SerializedName("stock") val stock: Int,
    @SerializedName("weight") val weight: String,
    @SerializedName("volume") val volume: String,
    @SerializedName("sale_num") val saleNum: Int,
    @SerializedName("is_default") val isDefault: Int,
    @SerializedName("member_price") val memberPrice: String,
    @SerializedName("goods") val goods: GoodsInfo,
    @SerializedName("skuList") val skuList: List<SkuItem>,
    @SerializedName("goodsSpec") val goodsSpec: List<GoodsSpecItem>,
    @SerializedName("brand_info") val brandInfo: BrandInfo
)
