package com.ex.videosdk.ui.fragment

import log.Logger

private object LogRewardFailure : () -> Unit {
	override fun invoke() {
		// Logs a failed reward ecpm update; nothing else is done.
		Logger.log("VideoAdvMaskFragment onReward updateMotivationEcpm fail")
	}
}
