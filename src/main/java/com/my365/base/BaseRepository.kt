/*
 * Shares one API client, built on first use under a lock, and runs suspending requests, returning
 * their response unchanged.
 */
package com.my365.base

import com.my365.http.Api
import com.my365.http.ApiResponse
import com.my365.http.HttpManager

open class BaseRepository {

    companion object {

        val apiService: Api by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HttpManager.api }
    }


    suspend fun <T : Any> apiCall(api: suspend () -> ApiResponse<T>): ApiResponse<T> {
        return api()
    }


}
