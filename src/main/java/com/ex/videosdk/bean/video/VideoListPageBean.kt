/*
 * Wraps one page of VideoListBean entries, empty by default.
 */
package com.ex.videosdk.bean.video

data class VideoListPageBean (

    /**
     * 视频列表
     */
    val list: MutableList<VideoListBean> = mutableListOf(),
)
