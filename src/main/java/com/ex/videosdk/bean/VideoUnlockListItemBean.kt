/*
 * Holds one unlocked short drama's progress; episode numbers are strings but the total is an Int,
 * so comparing them needs conversion first.
 */
package com.ex.videosdk.bean

data class VideoUnlockListItemBean(
    val video_id : Int = 0,                     //短剧ID
    val video_title : String = "",              //短剧name
    val logo_img : String = "",                 //短剧logo

    val video_total : Int = 0,                  //总共有几集
    val episode_no : String = "",               //当前到第几集
    val max_unlock_episode_no : String = "",    //当前最大可到第几集

    val last_play_time : String = ""            //最后播放时间
)
