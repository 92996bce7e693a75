package com.ex.videosdk.service.listener.open

import android.app.Activity
import com.ex.videosdk.domain.qce.open.VideoEndParams
import com.ex.videosdk.domain.qce.open.VideoShareParams
import com.ex.videosdk.domain.qce.open.VideoStartParams
import com.ex.videosdk.domain.qce.open.VideoStateParams
import com.ex.videosdk.domain.qce.open.VideoUnlockParams
import com.ex.videosdk.service.listener.OnApiCallbackListener

/**
 * The host's hooks into playback, likes, shares and unlocks; each has a default, so a host
 * overrides only what it wants. source: 1 recommend feed, 2 episode player.
 */
interface OnVideoCallbackListener {
    /**
     * A Java host sees these bodies as default methods only when the module compiles with JVM
     * default methods; otherwise it must implement each one.
     */
    fun onStart(params: VideoStartParams) {}

    fun onEnd(params: VideoEndParams) {}

    fun onPlayPause(params: VideoStateParams) {}

    fun onPlayResume(params: VideoStateParams) {}

    fun onPlayProgress(source: Int, current: Long, duration: Long, playable: Long) {}

    fun onShare(activity: Activity, params: VideoShareParams) {}

    fun onLikeChangeEvent(isLike: Boolean) {}

    /** true when the host showed its own feedback (the SDK then shows no toast). */
    fun onCollectChangeEvent(isCollect: Boolean): Boolean = false

    /**
     * map is untyped; ecpm arrives with it as a plain int.
     */
    fun onReward(ecpm: Int, map: Map<*, *>) {}

    fun onUnlock(unlockParams: VideoUnlockParams) {}

    /** true when the host takes over and answers the listener before the reward ad starts. */
    fun onStartRewardVideoBefore(listener: OnApiCallbackListener<String>): Boolean = false
}
