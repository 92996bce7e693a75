/*
 * Keeps one viewing record per user, video and episode: saving first looks that trio up, then
 * updates the found row or inserts a new one.
 */
package com.ex.videosdk.util

import com.ex.videosdk.dao.VideoInformDaoEntity
import com.ex.videosdk.dao.VideoSdkDataBase

object VideoInformRepository {
    /**
     * ユーザー視聴履歴の追加又は修正
     *
     * @param data
     */
    fun saveVideoInform(data: VideoInformDaoEntity) {
        findVideoInform(data.userId, data.videoId, data.episodesNo)?.let {
            // Copying the stored row's id onto the incoming entity lets the update address that
            // existing row.
            data.id = it.id
            updateVideoInform(data)
        } ?: run {
            // No record matches the trio, so the entity is inserted as a fresh row.
            VideoSdkDataBase.getInstance().getVideoDao().insert(data)
        }
    }

    /**
     * ユーザー視聴履歴更新
     *
     * @param data
     */
    fun updateVideoInform(data: VideoInformDaoEntity) {
        VideoSdkDataBase.getInstance().getVideoDao().update(data)
    }

    /**
     * ユーザー視聴履歴取得
     *
     * @param userId
     * @param videoId
     * @param episodesNo
     * @return
     */
    fun findVideoInform(
        userId: String,
        videoId: Long,
        episodesNo: Int
    ): VideoInformDaoEntity? {
        return VideoSdkDataBase.getInstance().getVideoDao().findByVideoIdAndEpisodeNo(
            userId,
            videoId,
            episodesNo
        )
    }
}
