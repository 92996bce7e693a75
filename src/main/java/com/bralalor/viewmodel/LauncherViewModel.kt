package com.bralalor.viewmodel

import android.app.Application

import com.bralalor.repository.LauncherRepository
import com.my365.base.BaseAndroidViewModel

/**
 * 首次进入界面 ViewModel
 */
class LauncherViewModel(application: Application) :
    BaseAndroidViewModel<LauncherRepository>(application)
