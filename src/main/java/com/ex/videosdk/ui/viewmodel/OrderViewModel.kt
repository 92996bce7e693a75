package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.base.viewmodel.BaseViewModel

/**
 * View model of the order list screen, which fills its list itself.
 */
class OrderViewModel : BaseViewModel()
