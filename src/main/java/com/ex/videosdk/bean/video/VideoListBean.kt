/*
 * Carries one video's display data; every field has a default value.
 */
package com.ex.videosdk.bean.video

/**
 * Unlike the other counts, video_total is held as a String; tag_list alone may be null.
 */
data class VideoListBean (
    /**
     * 视频ID
     */
    val video_id: Int = 0,

    /**
     * 视频标题
     */
    val video_title: String = "",

    /**
     * 封面图
     */
    val logo_img: String = "",

    /**
     * 视频总集数
     */
    val video_total: String = "",

    /**
     * 视频标签
     */
    val tag_list: MutableList<String>? = mutableListOf(),

    /**
     * 演员
     */
    val performer: String = "",

    /**
     * 视频简介
     */
    val introduce: String = "",

    /**
     * 是否有新集
     */
    val is_new_video: Int = 0,
)
