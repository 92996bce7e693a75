/*
 * Callback whose success result is read as a nullable Boolean; success and error handlers do
 * nothing.
 */
package com.ex.videosdk.ui.fragment

import com.ex.videosdk.service.listener.OnCallbackListener
import app.ads.api.AdvException

class RewardCallbackListener : OnCallbackListener<Any> {
	
	override fun onSuccess(t: Any?) {
		// Any non-Boolean, non-null value makes this cast throw.
		handleSuccess(t as Boolean?)
	}
	
	fun handleSuccess(isSuccess: Boolean?) {
	}
	
	override fun onError(error: AdvException?) {
	}
}
