/*
 * Function object that writes a fixed debug log line about the failed updateMotivationEcpm call.
 */
package com.ex.videosdk.ui.fragment

import app.common.Logger

private object LogRewardFailure : () -> Unit {
	override fun invoke() {
		Logger.debug("VideoAdvMaskFragment onReward updateMotivationEcpm fail")
	}
}
