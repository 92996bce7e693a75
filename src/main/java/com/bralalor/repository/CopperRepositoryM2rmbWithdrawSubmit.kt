/*
 * Submits an M2rmbWithdrawBody to the shared API service and returns its wrapped
 * M2rmbWithdrawResult, with nothing checked or altered first.
 */
package com.bralalor.repository

import com.my365.base.BaseRepository
import com.my365.http.ApiResponse
import com.my365.http.bean.M2rmbWithdrawBody
import com.my365.http.bean.M2rmbWithdrawResult

internal suspend fun m2rmbWithdrawSubmit(body: M2rmbWithdrawBody): ApiResponse<M2rmbWithdrawResult> {
    return BaseRepository.apiService.m2rmbWithdrawSubmit(body)
}
