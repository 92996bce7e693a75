/*
 * Shared AppException handler with an empty body that discards every error.
 */
package com.ex.videosdk.ui.viewmodel

import com.zjch.common.network.base.AppException

object SilentAppExceptionCallback : (AppException) -> Unit {
    override fun invoke(p1: AppException) {}
}
