/*
 * Holds one watch-history entry for a short drama; every field has a default, so absent values
 * become 0 or empty strings.
 */
package com.ex.videosdk.bean

data class VideoHistoryListItemBean(
    val video_id : Int = 0,                 //短剧ID
    val video_title : String = "",          //短剧name
    val logo_img : String = "",             //短剧logo

    val video_total : Int = 0,              //总共有多少集
    val episode_no : String = "",           //当前到第几集
    val last_play_time : String = ""        //最后播放时间
)
