/*
 * Pairs a delivery type string with a take address id, both non-nullable.
 */
package com.my365.http.bean

import com.google.gson.annotations.SerializedName

data class Delivery(
    @SerializedName("delivery_type")
    val deliveryType: String,
    @SerializedName("take_address_id")
    val takeAddressId: String
)
