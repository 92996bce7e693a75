/*
 * Fetches M2rmb withdraw info from the shared API service and returns the wrapped response
 * directly.
 */
package com.bralalor.repository

import com.my365.base.BaseRepository
import com.my365.http.ApiResponse
import com.my365.http.bean.M2rmbWithdrawInfo

suspend fun getM2rmbWithdrawInfo(): ApiResponse<M2rmbWithdrawInfo> {
    return BaseRepository.apiService.getM2rmbWithdrawInfo()
}
