/*
 * Carries the video ID and episode number being shared, both defaulting to zero.
 */
package com.ex.videosdk.domain.qce.open

open class VideoShareParams(
    val video_id:Int = 0, //视频ID
    val episode_no:Int = 0 //视频集号
)
