/*
 * Handles a failed ecpm update. While retries remain, it hands loadingDelay a task that calls
 * updateMotivationEcpm on the view model with the same taskId, ecpm and adPlatform and with
 * maxRepeat - 1. Otherwise it runs the error callback.
 */
package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.ext.util.loadingDelay
import com.zjch.common.network.base.AppException

class MotivationEcpmRetryHandler(
    private val taskId: String,
    private val ecpm: Int,
    private val maxRepeat: Int,
    private val adPlatform: Int,
    private val viewModel: HomeVideoViewModel,
    private val success: (Any) -> Unit,
    private val error: () -> Unit
) : (AppException) -> Unit {
    override fun invoke(p1: AppException) {
        // A maxRepeat of 0 or below calls error at once; the success callback is only passed along
        // to the retry.
        if (maxRepeat > 0) {
            loadingDelay(500, RetryEcpmTask(viewModel, taskId, ecpm, adPlatform, maxRepeat, success, error))
        } else {
            error()
        }
    }

    private class RetryEcpmTask(
        private val viewModel: HomeVideoViewModel,
        private val taskId: String,
        private val ecpm: Int,
        private val adPlatform: Int,
        private val maxRepeat: Int,
        private val success: (Any) -> Unit,
        private val error: () -> Unit
    ) : () -> Unit {
        override fun invoke() {
            viewModel.updateMotivationEcpm(taskId, ecpm, adPlatform, maxRepeat - 1, success, error)
        }
    }
}
