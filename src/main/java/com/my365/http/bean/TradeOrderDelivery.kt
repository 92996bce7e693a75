/*
 * Serializable delivery info: Gson maps express_number and a nested company object, both nullable.
 */
package com.my365.http.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TradeOrderDelivery(
    @SerializedName("express_number") val expressNumber: String?,
    @SerializedName("company") val company: TradeCompany?
) : Serializable
