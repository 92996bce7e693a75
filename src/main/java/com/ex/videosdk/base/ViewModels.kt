package com.ex.videosdk.base

import com.ex.videosdk.ui.viewmodel.AppViewModel
import com.ex.videosdk.ui.viewmodel.EventViewModel

/**
 * The module's shared view models, as the files of the module read them.
 */
@get:JvmName("appViewModelValue")
val appViewModel: AppViewModel get() = BCApplication.appViewModelInstance

@get:JvmName("eventViewModelValue")
val eventViewModel: EventViewModel get() = BCApplication.eventViewModelInstance

fun getAppViewModel(): AppViewModel = appViewModel

fun getEventViewModel(): EventViewModel = eventViewModel
