/*
 * Fetches one page of M2rmb withdraw log entries from the shared API service.
 */
package com.bralalor.repository

import com.my365.base.BaseRepository
import com.my365.http.ApiResponse
import com.my365.http.Page
import com.my365.http.bean.M2rmbWithdrawLog

/**
 * Unlike getBalanceLogs, the caller sets the page size, and both values are passed on without
 * validation.
 */
suspend fun getM2rmbWithdrawLogs(
    page: Int,
    limit: Int
): ApiResponse<Page<List<M2rmbWithdrawLog>>> {
    return BaseRepository.apiService.getM2rmbWithdrawLogs(page, limit)
}
