package com.ex.videosdk.bean

/**
 * 描述　　 : 设置收藏或点赞状态的数据
 */
data class SetLikeOrCollectBean(val is_favorites: Int, val is_like: Int)
