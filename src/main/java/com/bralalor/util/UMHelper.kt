package com.bralalor.util

import android.content.Context
import com.umeng.commonsdk.UMConfigure

/**
 * Umeng analytics: preInit before consent, init once the user agreed (the context kept from
 * preInit).
 */
object UMHelper {
    private const val APP_KEY = "YOUR_UMENG_APP_KEY"
    private const val CHANNEL = "MAIN"
    private var context: Context? = null

    fun preInit(context: Context) {
        this.context = context.applicationContext
        UMConfigure.preInit(context, APP_KEY, CHANNEL)
    }

    fun init() {
        val ctx = context ?: return
        UMConfigure.init(ctx, APP_KEY, CHANNEL)
    }
}
