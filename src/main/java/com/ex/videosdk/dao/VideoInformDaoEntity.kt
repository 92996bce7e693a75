/*
 * Room row storing a Long currentTime and an extend string per user, video and episode.
 */
package com.ex.videosdk.dao

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index allows only one row per video, episode and user triple.
 */
@Entity(indices = [Index(name = "uni_videoId", unique = true, value = ["videoId", "episodesNo", "userId"])])
class VideoInformDaoEntity(
        var videoId: Long,
        var userId: String,
        var currentTime: Long,
        var episodesNo: Int,
        var extend: String
) {

  @PrimaryKey(autoGenerate = true)
  var id: Long = 0
  @Ignore
  constructor() : this(0L, "", 0, 0, "")

}
