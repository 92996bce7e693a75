/*
 * Handles a failed check-task request. While retries remain, it hands loadingDelay a task that
 * calls motivationCheckTask on the view model again, with the same taskId and ecpm and with
 * maxRepeat - 1. Otherwise it runs the error callback. The nested task only holds the arguments so
 * that the call can run later.
 */
package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.bean.motivation.CheckTaskBean
import com.ex.videosdk.ext.util.loadingDelay
import com.zjch.common.network.base.AppException

class CheckTaskErrorHandler(
    private val maxRepeat: Int,
    private val taskId: String,
    private val ecpm: Int,
    private val viewModel: HomeVideoViewModel,
    private val success: (CheckTaskBean) -> Unit,
    private val error: () -> Unit
) : (AppException) -> Unit {
    override fun invoke(p1: AppException) {
        // A maxRepeat of 0 or below runs error at once, and the exception's contents are never
        // read.
        if (maxRepeat > 0) {
            loadingDelay(500, RetryCheckTaskDelayTask(viewModel, taskId, ecpm, maxRepeat, success, error))
        } else {
            error()
        }
    }

    private class RetryCheckTaskDelayTask(
        private val viewModel: HomeVideoViewModel,
        private val taskId: String,
        private val ecpm: Int,
        private val maxRepeat: Int,
        private val success: (CheckTaskBean) -> Unit,
        private val error: () -> Unit
    ) : () -> Unit {
        override fun invoke() {
            viewModel.motivationCheckTask(taskId, ecpm, maxRepeat - 1, success, error)
        }
    }
}
