package com.my365.http.bean

import com.google.gson.annotations.SerializedName

// 轮播图页面信息
data class BannerPageInfo(
    @SerializedName("image_url")
    val imageUrl: String, // 轮播图URL
    @SerializedName("jump_action")
    val jumpAction: String? = null, // 跳转的内容（跳转类型）
    @SerializedName("action_target_id")
    val actionTargetId: String? = null // 跳转目标（跳转ID或URL）
)
