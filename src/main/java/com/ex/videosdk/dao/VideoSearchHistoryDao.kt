/*
 * Room DAO for VideoSearchHistoryDaoEntity rows, taking every method and helper from BaseDao.
 */
package com.ex.videosdk.dao

import androidx.room.Dao
import com.ex.videosdk.dao.entity.VideoSearchHistoryDaoEntity

@Dao
abstract class VideoSearchHistoryDao : BaseDao<VideoSearchHistoryDaoEntity>()
