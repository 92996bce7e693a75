/*
 * Looks up one user's stored record for one video episode through the base DAO's doFind.
 */
package com.ex.videosdk.dao

import androidx.room.Dao
import androidx.sqlite.db.SimpleSQLiteQuery

@Dao
abstract class VideoDao : BaseDao<VideoInformDaoEntity>() {

    fun findByVideoIdAndEpisodeNo(userId: String, videoId: Long, episodesNo: Int): VideoInformDaoEntity? {
        // Arguments bind in placeholder order: videoId, episodesNo, then userId.
        val sqliteQuery = SimpleSQLiteQuery("select * from VideoInformDaoEntity where videoId = ? and episodesNo = ? and userId = ? order by id DESC", arrayOf(videoId, episodesNo, userId))
        return doFind(sqliteQuery)
    }

}
