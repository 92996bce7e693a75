package com.zjch.common.network.base

/**
 * Stands in for the JetpackMvvm-style reply wrapper of the video SDK's server: {code, msg, data}.
 * Code 200 is success (the local server's convention).
 */
data class ApiResponse<T>(val code: Int = 0, val msg: String = "", val data: T? = null) {
    fun isSuccess(): Boolean = code == 200
}
