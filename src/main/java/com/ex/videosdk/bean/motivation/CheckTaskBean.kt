/*
 * Carries a task check's state and unlockable episodes; the list may be null.
 */
package com.ex.videosdk.bean.motivation

data class CheckTaskBean(
    val state: Int = 0,
    val unlock_episode_list : MutableList<String>? = mutableListOf()       //可以解锁的剧集列表
)
