/*
 * Serializable company holder; Gson reads its nullable name from company_name.
 */
package com.my365.http.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TradeCompany(
    @SerializedName("company_name") val companyName: String?
) : Serializable
