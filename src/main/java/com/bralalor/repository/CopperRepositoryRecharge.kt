/*
 * Submits a recharge request through BaseRepository.apiService and returns the typed recharge
 * result unchanged.
 */
package com.bralalor.repository

import com.my365.base.BaseRepository
import com.my365.http.ApiResponse
import com.my365.http.bean.RechargeRequestData
import com.my365.http.bean.RechargeResultData

suspend fun recharge(body: RechargeRequestData): ApiResponse<RechargeResultData> =
    BaseRepository.apiService.recharge(body)
