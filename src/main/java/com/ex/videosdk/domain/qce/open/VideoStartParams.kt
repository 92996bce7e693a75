package com.ex.videosdk.domain.qce.open

/**
 * Same fields in the same order as VideoEndParams, plus isAdv.
 */
open class VideoStartParams(
    val page:Int = 0, //位置
    val videoId:Int? = 0, //短剧Id
    val videoTitle:String? = "", //短剧名称
    val recommendMaterialId:Int? = 0, //推荐素材ID
    val episodeNo:String? = "", //集数/章
    val isLock:Int? = 0, //是否锁集
    val isAdv:Boolean? = false, //是否是广告
)
