/*
 * Wraps a single voucher string that may be null when absent.
 */
package com.my365.http.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TradeVoucher(
    @SerializedName("voucher")
    val voucher: String?
) : Serializable
