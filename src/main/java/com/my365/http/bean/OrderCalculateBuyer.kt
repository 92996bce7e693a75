/*
 * Holds the buyer's nickname, points as a string, and member levels of untyped elements.
 */
package com.my365.http.bean

import com.google.gson.annotations.SerializedName

data class OrderCalculateBuyer(
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("point")
    val point: String,
    @SerializedName("member_level")
    val memberLevel: List<Any>
)
