/*
 * Wraps a fragment and task bean as a no-argument callback running doAdComplete.
 */
package com.ex.videosdk.ui.fragment

import com.ex.videosdk.bean.motivation.CheckTaskBean

class AdCompleteAction(
    val fragment: VideoAdvMaskFragment,
    val bean: CheckTaskBean
) : () -> Unit {
    override fun invoke() =
        fragment.doAdComplete(bean)
}
