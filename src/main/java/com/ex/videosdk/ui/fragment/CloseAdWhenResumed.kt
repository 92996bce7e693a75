/*
 * Suspends until the fragment's lifecycle is resumed, then closes the ad.
 */
package com.ex.videosdk.ui.fragment

import androidx.lifecycle.withResumed

@JvmSynthetic
internal suspend fun VideoAdvMaskFragment.closeAdWhenResumed() {
	lifecycle.withResumed {
		doAdClose()
	}
}
