/*
 * Same shape as TradeVoucher: one nullable voucher string, Serializable.
 */
package com.my365.http.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Voucher(
    @SerializedName("voucher")
    val voucher: String?
) : Serializable
