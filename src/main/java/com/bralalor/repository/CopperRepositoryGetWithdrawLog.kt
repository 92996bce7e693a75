/*
 * Fetches one page of withdrawal log entries; unlike the token logs, the caller chooses the page
 * size.
 */
package com.bralalor.repository

import com.my365.base.BaseRepository
import com.my365.http.ApiResponse
import com.my365.http.Page
import com.my365.http.bean.WithdrawLog

internal suspend fun getWithdrawLog(page: Int, limit: Int): ApiResponse<Page<List<WithdrawLog>>> {
    return BaseRepository.apiService.getWithdrawLog(page, limit)
}
