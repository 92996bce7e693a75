package com.my365.http.bean

import com.google.gson.annotations.SerializedName

/**
 * 会员卡按钮
 */
data class MemberAction (
    @SerializedName("name")
    val name : String,// 按钮名称
    @SerializedName("class")
    val className : String,// 按钮icon-css类名称
    @SerializedName("params")
    val params : String // 跳转的链接
)
