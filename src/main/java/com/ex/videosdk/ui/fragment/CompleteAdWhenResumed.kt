/*
 * Suspends until the fragment is resumed, then completes the ad with the given task bean; the
 * block is skipped if the lifecycle is destroyed first.
 */
package com.ex.videosdk.ui.fragment

import androidx.lifecycle.withResumed
import com.ex.videosdk.bean.motivation.CheckTaskBean

@JvmSynthetic
internal suspend fun VideoAdvMaskFragment.completeAdWhenResumed(bean: CheckTaskBean) {
	lifecycle.withResumed {
		doAdComplete(bean)
	}
}
