/*
 * Shared AppException handler that drops the error without reporting or rethrowing it.
 */
package com.ex.videosdk.ui.viewmodel

import com.zjch.common.network.base.AppException

/**
 * 忽略异常的回调
 */
object IgnoreAppExceptionCallback : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        // 忽略
    }
}
