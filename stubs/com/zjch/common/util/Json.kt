package com.zjch.common.util

import com.google.gson.Gson

/**
 * Stands in for the SDK's Gson helper: any value as a JSON string.
 */
fun Any?.toJson(): String = Gson().toJson(this)
