/*
 * Wraps only the DeliveryItem read from the express key.
 */
package com.my365.http.bean

import com.google.gson.annotations.SerializedName

data class DeliveryTypeList(
    @SerializedName("express")
    val express: DeliveryItem
)
