package com.ex.videosdk.base

import com.ex.videosdk.ui.viewmodel.AppViewModel
import com.ex.videosdk.ui.viewmodel.EventViewModel

/**
 * 包路径: com.ex.videosdk.base
 */
object ViewModelAccessor {

    /**
     * Reads the BCApplication fields each time, so a recreated application's view models are
     * seen; reading before initSdk throws.
     */
    @get:JvmName("appViewModelValue")
    val appViewModel: AppViewModel
        get() = BCApplication.appViewModelInstance
    @get:JvmName("eventViewModelValue")
    val eventViewModel: EventViewModel
        get() = BCApplication.eventViewModelInstance

    // The module reads them in these call forms as well.
    fun appViewModel() = appViewModel
    @JvmStatic fun getAppViewModel() = appViewModel
    fun eventViewModel() = eventViewModel
    @JvmStatic fun getEventViewModel() = eventViewModel
}
