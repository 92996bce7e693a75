/*
 * Shared AppException handler with an empty body, so every error is dropped.
 */
package com.ex.videosdk.ui.viewmodel

import com.zjch.common.network.base.AppException

object IgnoreAppExceptionErrorCallback : (AppException) -> Unit {
    override fun invoke(p1: AppException) {}
}
