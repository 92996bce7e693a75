/*
 * Suspends until the fragment's lifecycle is resumed, then calls doUnlockView there.
 */
package com.ex.videosdk.ui.fragment

import androidx.lifecycle.withResumed

class UnlockOnResumedCoroutine(val fragment: VideoAdvMaskFragment) {
    suspend fun run() =
        fragment.lifecycle.withResumed {
            fragment.doUnlockView()
        }
}
