/*
 * Passes a TransferBody to apiService.transferSubmit; nothing here inspects or handles the
 * response.
 */
package com.bralalor.repository

import com.my365.base.BaseRepository
import com.my365.http.ApiResponse
import com.my365.http.bean.TransferBody

suspend fun transferSubmit(body: TransferBody): ApiResponse<Any> =
    BaseRepository.apiService.transferSubmit(body)
