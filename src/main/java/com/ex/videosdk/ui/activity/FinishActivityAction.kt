/*
 * Callable action that finishes the given video detail list activity when invoked.
 */
package com.ex.videosdk.ui.activity

class FinishActivityAction(private val activity: VideoDetailListNewActivity) : ()->Unit {
    override fun invoke() {
        activity.finish()
    }
}
