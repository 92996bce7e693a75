/*
 * Wraps Android's CountDownTimer so callers can attach onTick and onFinish callbacks and read
 * remainingTime. start2 builds and starts a new timer unless one is already running, and reset
 * cancels it and restores totalTime.
 */
package com.bralalor.util

import android.os.CountDownTimer

class CountDownTimerHelper(
    private val totalTime: Long,       // 总时长 (毫秒)
    private val interval: Long = 1000L, // 倒计时间隔
    private val remainingMode: Boolean = false // 是否使用剩余时间续计时
) {
    private var timer: CountDownTimer? = null
    private var running = false

    var remainingTime: Long = totalTime
        private set

    // 回调函数
    var onTick: ((Long) -> Unit)? = null
    var onFinish: (() -> Unit)? = null

    /** 启动计时 */
    fun start2() {
        if (running) return
        running = true

        // With remainingMode, the start value is the last ticked remainingTime, which is totalTime
        // after reset and 0 after a finished run.
        val startTime = if (remainingMode) remainingTime else totalTime

        timer = object : CountDownTimer(startTime, interval) {
            override fun onTick(millisUntilFinished: Long) {
                remainingTime = millisUntilFinished
                onTick?.invoke(millisUntilFinished)
            }

            override fun onFinish() {
                remainingTime = 0
                running = false
                onFinish?.invoke()
            }
        }.start()
    }

    /** 停止计时 */
    fun reset() {
        // Cancelling here does not invoke onFinish.
        timer?.cancel()
        timer = null
        running = false
        remainingTime = totalTime
    }
}
