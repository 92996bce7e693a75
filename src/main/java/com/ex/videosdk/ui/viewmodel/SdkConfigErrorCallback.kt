/*
 * On an SDK config failure, shows the exception message through ToastUtil2 when it is non-null,
 * then passes the exception to the listener if one is given.
 */
package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.bean.SDKConfig
import com.ex.videosdk.service.listener.OnApiCallbackListener
import com.zjch.common.network.base.AppException
import com.ex.videosdk.util.ToastUtil as ToastUtil2

class SdkConfigErrorCallback(
    private val callback: OnApiCallbackListener<SDKConfig>?
) : (AppException) -> Unit {
    override fun invoke(p1: AppException) {
        p1.message?.let { ToastUtil2.show(it) }
        callback?.onError(p1)
    }
}
