/*
 * Holds name, status, key and desc strings, matching DeliveryType field for field as a separate
 * type.
 */
package com.my365.http.bean

import com.google.gson.annotations.SerializedName

data class DeliveryItem(
    @SerializedName("name")
    val name: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("key")

    val key: String,
    @SerializedName("desc")
    val desc: String
)
