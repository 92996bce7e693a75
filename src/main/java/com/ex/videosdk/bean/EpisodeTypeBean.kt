package com.ex.videosdk.bean

/**
 * 选集
 */
data class EpisodeTypeBean(
    var title: String,//集数
    var type: Int = 0,//0 正片  1预告  2彩蛋
    var vpPosition: Int = 0,//viewPage所在位置
    var isSelect: Boolean = false,
    var isLock: Int = 0
)
