/*
 * Callable action that runs the activity's doInitView step when invoked.
 */
package com.ex.videosdk.ui.activity

class InitViewAction(private val activity: VideoDetailListNewActivity) : () ->Unit{

    override fun invoke() {
        activity.doInitView()
    }
}
