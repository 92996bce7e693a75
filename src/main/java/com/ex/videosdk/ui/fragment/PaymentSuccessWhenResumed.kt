/*
 * Suspends until the fragment is resumed, then runs its payment-success handling.
 */
package com.ex.videosdk.ui.fragment

import androidx.lifecycle.withResumed

@JvmSynthetic
internal suspend fun VideoAdvMaskFragment.paymentSuccessWhenResumed() {
	lifecycle.withResumed {
		doPaymentSuccess()
	}
}
