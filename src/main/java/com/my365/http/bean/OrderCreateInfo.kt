/*
 * Describes a new order as Gson JSON: order key, member remark, delivery choice, and nullable
 * sku_data and cart_ids lists that Gson omits when null unless nulls are serialized.
 */
package com.my365.http.bean

import com.google.gson.annotations.SerializedName

data class OrderCreateInfo(@SerializedName("order_key")
                           val orderKey: String,

                           @SerializedName("member_remark")
                           val memberRemark: String,

                           @SerializedName("delivery")
                           val delivery: Delivery,

                           @SerializedName("sku_data")
                           val skuData: List<SkuData>?,

                           @SerializedName("cart_ids")
                           val cartIds: List<String>?)
