/*
 * Holds name, status, key and desc strings; DeliveryInfo keeps these as values in its string-keyed
 * map.
 */
package com.my365.http.bean

import com.google.gson.annotations.SerializedName

data class DeliveryType(
    @SerializedName("name")
    val name: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("key")
    val key: String,
    @SerializedName("desc")
    val desc: String
)
