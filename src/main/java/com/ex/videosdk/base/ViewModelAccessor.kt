package com.ex.videosdk.base

import com.ex.videosdk.ui.viewmodel.AppViewModel
import com.ex.videosdk.ui.viewmodel.EventViewModel

/**
 * 包路径: com.ex.videosdk.base
 */
object ViewModelAccessor {

    /**
     * Lazy caches the first read, so later reassignments of the BCApplication fields are not seen;
     * reading before initSdk throws.
     */
    private val appViewModelLazy = lazy { BCApplication.appViewModelInstance }
    private val eventViewModelLazy = lazy { BCApplication.eventViewModelInstance }
    @get:JvmName("appViewModelValue")
    val appViewModel: AppViewModel
        get() = appViewModelLazy.value
    @get:JvmName("eventViewModelValue")
    val eventViewModel: EventViewModel
        get() = eventViewModelLazy.value

    // The module reads them in these call forms as well.
    fun appViewModel() = appViewModel
    @JvmStatic fun getAppViewModel() = appViewModel
    fun eventViewModel() = eventViewModel
    @JvmStatic fun getEventViewModel() = eventViewModel
}
