/*
 * Reads the delivery_type JSON object as DeliveryType beans keyed by string.
 */
package com.my365.http.bean

import com.google.gson.annotations.SerializedName

data class OrderConfig(
        @SerializedName("delivery_type")
        val deliveryType: Map<String, DeliveryType>
)
