/*
 * Plays one raw audio resource at a time through a single MediaPlayer held by this object. init
 * must run first to keep an application context; play creates the player lazily, and release tears
 * it down and resets the tracked id to 0.
 */
package com.bralalor.util

import android.content.Context
import android.media.MediaPlayer
import android.util.Log

object MyAudioPlayer {
    private var mediaPlayer: MediaPlayer? = null
    private var currentResourceId: Int = 0
    private var appContext: Context? = null
    private var resumePending: Boolean = false // 标记是否需要恢复

    /**
     * 初始化音频播放器（必须在播放前调用）
     */
    fun init(context: Context) = apply {
        if (appContext == null) {
            appContext = context.applicationContext
        }
    }

    /**
     * 播放指定资源音乐
     * @param resourceId 音频资源ID（R.raw.xxx）
     * @param loop 是否循环播放（可选，默认false）
     */
    fun play(resourceId: Int, loop: Boolean = false) {
        if (appContext == null) {
            Log.e("AudioPlayer","请先调用init()方法初始化")
            return
        }

        // A repeat play of the id already loaded returns early, without restarting playback or
        // changing the loop flag.
        if (mediaPlayer != null && currentResourceId == resourceId && !resumePending) {
            return
        }

        if (currentResourceId != resourceId) {
            release()
            currentResourceId = resourceId
        }

        try {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer.create(appContext, resourceId)?.apply {
                    // Completion releases everything, so the next play of the same id builds a new
                    // player; a looping player never completes.
                    setOnCompletionListener { this@MyAudioPlayer.release() }
                }
            }

            // 设置循环播放
            mediaPlayer?.isLooping = loop

            if (resumePending) {
                mediaPlayer?.start()
                resumePending = false
            } else {
                mediaPlayer?.start()
            }
        } catch (e: Exception) {
            Log.e("AudioPlayer","播放失败: ${e.message}", e)
            release()
        }
    }

    /**
     * 释放播放器资源
     */
    fun release() {
        mediaPlayer?.apply {
            stop()
            release()
        }
        mediaPlayer = null
        resumePending = false
        currentResourceId = 0
    }
}
