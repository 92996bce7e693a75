package com.ex.videosdk.domain.qce.open

/**
 * episodeNo is a String here, while VideoShareParams holds an Int episode number.
 */
open class VideoEndParams(
    val page:Int = 0, //位置
    val videoId:Int? = 0, //短剧Id
    val videoTitle:String? = "", //短剧名称
    val recommendMaterialId:Int? = 0, //推荐素材ID
    val episodeNo:String? = "", //集数 章数
    val isLock: Int? = 0//是否锁集
)
