/*
 * Casts BCApplication.instance's application context to Application on first read, then returns
 * that same object on every later read.
 */
package com.ex.videosdk.base

import android.app.Application

/**
 * 包路径: com.ex.videosdk.base
 */
object ApplicationAccessor {
    private val applicationLazy = lazy { BCApplication.instance.applicationContext as Application }

    val application: Application
        get() = applicationLazy.value
}
