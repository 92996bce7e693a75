/*
 * Wraps one nullable company name read from the company_name key.
 */
package com.my365.http.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Company(
    @SerializedName("company_name")
    val companyName: String?
) : Serializable
