/*
 * Holds the paging counters shared by list responses, with BaseVideoBean as the per-video entry
 * whose fields default to zero or empty strings.
 */
package com.ex.videosdk.bean

open class BaseListBean {
    val pages: Int = 0
    val total: Int = 0
    val page: Int = 0
    val page_size: Int = 0

    open class BaseVideoBean(val logo_img: String = "",
                             val video_id: Int = 0,
                             val video_title: String = "",
                             val last_episode_no: String = "",
                             val video_total: String = "")
}
