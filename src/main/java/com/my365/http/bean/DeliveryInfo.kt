/*
 * Holds DeliveryType entries in a string-keyed map, plus a delivery_type string and an AddressInfo
 * take address.
 */
package com.my365.http.bean

import com.google.gson.annotations.SerializedName

data class DeliveryInfo(
    @SerializedName("delivery_type_list")
    val deliveryTypeList: Map<String, DeliveryType>,
    @SerializedName("delivery_type")
    val deliveryType: String,
    @SerializedName("take_address")
    val takeAddress: AddressInfo
)
