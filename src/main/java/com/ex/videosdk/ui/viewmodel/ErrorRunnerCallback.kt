/*
 * Turns a no-argument error action into an AppException handler and ignores the exception itself.
 */
package com.ex.videosdk.ui.viewmodel

import com.zjch.common.network.base.AppException

class ErrorRunnerCallback(
    private val error: () -> Unit
) : (AppException) -> Unit {
    override fun invoke(p1: AppException) {
        error()
    }
}
