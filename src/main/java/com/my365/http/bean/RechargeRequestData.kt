/*
 * Recharge payload with Gson keys channel and money; the amount stays a string.
 */
package com.my365.http.bean

import com.google.gson.annotations.SerializedName

class RechargeRequestData(
    @SerializedName("channel") val channel: String,
    @SerializedName("money") val money: String
)
