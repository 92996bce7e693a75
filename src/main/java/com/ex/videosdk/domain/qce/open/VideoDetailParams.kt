/*
 * Carries a video ID and last-played episode number, both defaulting to zero.
 */
package com.ex.videosdk.domain.qce.open

open class VideoDetailParams(
    val video_id:Int = 0, //视频ID
    val last_episode_no:Int = 0 //视频上次播放到的集号
)
