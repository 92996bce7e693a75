/*
 * On a loaded SDK config, stores it in the app view model's config, then calls initConfig with it,
 * and notifies the optional listener only after both steps.
 */
package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.base.ViewModelAccessor
import com.ex.videosdk.bean.SDKConfig
import com.ex.videosdk.service.listener.OnApiCallbackListener

class SdkConfigSuccessCallback(
    private val callback: OnApiCallbackListener<SDKConfig>?
) : (SDKConfig) -> Unit {
    override fun invoke(p1: SDKConfig) {
        ViewModelAccessor.getAppViewModel().config.value = p1
        ViewModelAccessor.getAppViewModel().initConfig(p1)
        callback?.onSuccess(p1)
    }
}
