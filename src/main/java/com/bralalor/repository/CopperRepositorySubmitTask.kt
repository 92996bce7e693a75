/*
 * Submits a task to the API service; the response payload is untyped.
 */
package com.bralalor.repository

import com.my365.base.BaseRepository
import com.my365.http.ApiResponse
import com.my365.http.bean.TaskSubmitBody

suspend fun submitTask(body: TaskSubmitBody): ApiResponse<Any> =
    BaseRepository.apiService.submitTask(body)
