/*
 * Pairs a SKU id with a count, serialized under sku_id and num.
 */
package com.my365.http.bean

import com.google.gson.annotations.SerializedName

data class SkuData(@SerializedName("sku_id")val skuId:Int, @SerializedName("num")val num:Int)
