/*
 * Gson reads four payment trade fields from JSON into this; their non-null types are not checked
 * by Gson.
 */
package com.my365.http.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentTradeInfo(
    @SerializedName("trade_type")
    val tradeType: String,
    @SerializedName("trade_id")
    val tradeId: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("openid")
    val openid: String
) : Serializable
