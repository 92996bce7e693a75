/*
 * Handles a check-task response. A bean with state 0 is retried through loadingDelay and
 * motivationCheckTask with maxRepeat - 1 while retries remain. Any other state goes straight to
 * success, and so does state 0 once retries run out. The error callback is only passed along to
 * the retry and is never run here.
 */
package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.bean.motivation.CheckTaskBean
import com.ex.videosdk.ext.util.loadingDelay

class CheckTaskResultHandler(
    private val taskId: String,
    private val ecpm: Int,
    private val maxRepeat: Int,
    private val viewModel: HomeVideoViewModel,
    private val success: (CheckTaskBean) -> Unit,
    private val error: () -> Unit
) : (CheckTaskBean) -> Unit {
    override fun invoke(p1: CheckTaskBean) {
        // For example, state 0 with maxRepeat 0 still ends in success(p1), not in error.
        if (p1.state == 0) {
            if (maxRepeat > 0) {
                loadingDelay(500, RetryCheckTaskTask(viewModel, taskId, ecpm, maxRepeat, success, error))
            } else {
                success(p1)
            }
        } else {
            success(p1)
        }
    }

    private class RetryCheckTaskTask(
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
