/*
 * Sends a ZhiZhiSubmitBody to the API service and returns its untyped response.
 */
package com.bralalor.repository

import com.my365.base.BaseRepository
import com.my365.http.ApiResponse
import com.my365.http.bean.ZhiZhiSubmitBody

suspend fun submitZhiZhi(body: ZhiZhiSubmitBody): ApiResponse<Any> =
    BaseRepository.apiService.submitZhiZhi(body)
