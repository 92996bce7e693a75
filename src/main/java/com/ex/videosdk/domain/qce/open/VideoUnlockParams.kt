package com.ex.videosdk.domain.qce.open

/**
 * unlockType defaults to 1, not 0, and episodeNoList is never null.
 */
open class VideoUnlockParams(
    val videoId:Int? = 0, //短剧Id
    val videoTitle:String? = "", //短剧名称
    val episodeNoList:List<String> = ArrayList(), //解锁章数列表
    val unlockType:Int? = 1, //解锁类型
    val ecpm:Int? = 0, //单次广告收益
)
