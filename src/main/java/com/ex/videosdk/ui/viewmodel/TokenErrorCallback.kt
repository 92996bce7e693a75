/*
 * On a token request failure, shows the exception message through ToastUtil2 if there is one, then
 * forwards the exception to the listener when one is given.
 */
package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.service.listener.OnApiCallbackListener
import com.zjch.common.network.base.AppException
import com.ex.videosdk.util.ToastUtil as ToastUtil2

class TokenErrorCallback(
    private val callback: OnApiCallbackListener<com.ex.videosdk.bean.TokenBean>?
) : (AppException) -> Unit {
    override fun invoke(p1: AppException) {
        p1.message?.let { ToastUtil2.show(it) }
        callback?.onError(p1)
    }
}
