/*
 * Gson maps the snake_case JSON keys onto camelCase properties through the SerializedName
 * annotations, so a renamed property keeps its wire name.
 */
package com.my365.http.bean

import com.google.gson.annotations.SerializedName

/**
 * Elements of action are typed as Any, so Gson fills them with its generic map, list, number or
 * string values.
 */
data class StatusName(
    @SerializedName("name")
    val name: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("is_refund")
    val isRefund: Int,
    @SerializedName("action")
    val action:List<Any>,
    @SerializedName("member_action")
    val memberAction:List<MemberAction>
)
