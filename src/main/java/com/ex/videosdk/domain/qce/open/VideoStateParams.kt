package com.ex.videosdk.domain.qce.open

/**
 * episodeNo comes before videoTitle here, unlike Start/End, so positional arguments do not carry
 * over.
 */
open class VideoStateParams(
    val page:Int = 0, //位置
    val videoId:Int? = 0, //短剧Id
    val episodeNo:String? = "", //集数 章数
    val videoTitle:String? = "", //短剧名称
    val recommendMaterialId:Int? = 0, //推荐素材ID
    val isLock: Int? = 0//是否锁集
)
