package com.ex.videosdk.ext.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import okhttp3.MediaType
import okhttp3.RequestBody

fun getResourcesString(context: Context, id: Int): String = context.resources.getString(id)

/** Runs block on the main thread after ms milliseconds. */
fun loadingDelay(ms: Long = 300, block: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed(block, ms)
}

fun String.toRequestBody(contentType: MediaType?): RequestBody = RequestBody.create(contentType, this)
