/*
 * Passes the string-keyed map body as given to the shared API service's Douyin authorization call
 * and returns its response.
 */
package com.bralalor.repository

import com.my365.base.BaseRepository
import com.my365.http.ApiResponse
import com.my365.http.bean.DouyinAuthResponse

suspend fun douyinAuth(body: Map<String, String>): ApiResponse<DouyinAuthResponse> {
    return BaseRepository.apiService.douyinAuth(body)
}
