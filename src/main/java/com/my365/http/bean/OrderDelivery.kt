/*
 * Shipment details of an order, where each property is nullable.
 */
package com.my365.http.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Java serialization also writes company, so a non-null Company must be Serializable.
 */
data class OrderDelivery(@SerializedName("express_number")
                         val expressNumber: String?,
                         @SerializedName("express_company_name")
                         val expressCompanyName: String?,
                         @SerializedName("company")
                         val company: Company?) : Serializable
