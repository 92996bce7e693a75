/*
 * Logs through android.util.Log, splitting any message over 4000 characters into consecutive
 * chunks logged in order under the same tag.
 */
package com.my365.util

import android.util.Log

object LogUtils {

    private const val MAX_LOG_LENGTH = 4000
    /**
     * Only d checks this flag; e logs regardless.
     */
    private var debug = true

    fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    fun d(tag: String, msg: String) {
        if (!debug) return
        // An empty message logs a placeholder line instead of nothing.
        if (msg.isEmpty()) {
            Log.d(tag, "Message is empty.")
            return
        }
        if (msg.length <= MAX_LOG_LENGTH) {
            Log.d(tag, msg)
            return
        }
        var start = 0
        var end: Int
        while (start < msg.length) {
            // For 9000 characters this logs [0,4000), [4000,8000), then [8000,9000).
            end =  (start + MAX_LOG_LENGTH).coerceAtMost(msg.length)
            val subMsg = msg.substring(start, end)
            Log.d(tag, subMsg)
            start = end
        }
    }

    fun e(tag: String, msg: String) {
        if (msg.length <= MAX_LOG_LENGTH) {
            Log.e(tag, msg)
            return
        }


        var start = 0
        var end: Int


        while (start < msg.length) {
            end =  (start + MAX_LOG_LENGTH).coerceAtMost(msg.length)

            val subMsg = msg.substring(start, end)
            Log.e(tag, subMsg)
            start = end
        }
    }

    private const val DEFAULT_TAG = "LONG_LOG"
    /**
     * Single-argument overloads log under DEFAULT_TAG.
     */
    fun d(msg: String) {
        d(DEFAULT_TAG, msg)
    }

    fun e(msg: String) {
        e(DEFAULT_TAG, msg)
    }
}
