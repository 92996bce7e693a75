/*
 * Wraps the search-history DAO in calls that keep no state: each one gets the database singleton
 * and its DAO afresh, so nothing is cached here and the calls can be made in any order.
 */
package com.ex.videosdk.util

import com.ex.videosdk.dao.VideoSdkDataBase
import com.ex.videosdk.dao.entity.VideoSearchHistoryDaoEntity

object SearchHistoryRepository {

    /**
     * 検索履歴の追加
     *
     * @param data
     */
    fun insertSearchHistory(data: VideoSearchHistoryDaoEntity) {
        VideoSdkDataBase.getInstance().getVideoSearchHistoryDao().insert(data)
    }

    /**
     * 検索履歴の取得
     *
     * @return
     */
    fun getSearchHistories(): List<VideoSearchHistoryDaoEntity> {
        // Rows come back ordered by the searchId column, whose name is passed to the DAO as a
        // string.
        return VideoSdkDataBase.getInstance().getVideoSearchHistoryDao().findAllOrderByParams("searchId")
    }

    /**
     * 検索結果から検索された履歴を取得
     *
     * @param searchName
     * @return
     */
    fun findSearchHistoriesByName(searchName: String): List<VideoSearchHistoryDaoEntity> {
        return VideoSdkDataBase.getInstance().getVideoSearchHistoryDao().findBys("searchName", searchName)
    }

    /**
     * 検索履歴を削除
     *
     */
    fun deleteAllSearchHistories() {
        // The entity's simple class name is what the DAO is given to identify the records to
        // clear.
        VideoSdkDataBase.getInstance().getVideoSearchHistoryDao().deleteAll(VideoSearchHistoryDaoEntity::class.java.simpleName)
    }

    /**
     * 検索履歴を削除
     *
     * @param bean
     */
    fun deleteSearchHistories(bean: List<VideoSearchHistoryDaoEntity>) {
        VideoSdkDataBase.getInstance().getVideoSearchHistoryDao().delete(bean)
    }
}
