/*
 * Holds a single search term, defaulting to an empty string.
 */
package com.ex.videosdk.bean.video

data class VideoHistoryBean (
    /**
     * 搜索词
     */
    val search_name: String = ""
)
