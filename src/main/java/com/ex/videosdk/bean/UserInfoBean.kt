package com.ex.videosdk.bean

/**
 * 描述　　 : user_id - 用户的 user_id、expire_time - 过期时间
 */
data class UserInfoBean(val user_id: String = "", val expire_time: Int = 0)
