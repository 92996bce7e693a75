/*
 * Fetches one page of log entries for a named token from the API service held by BaseRepository,
 * forwarding the caller's optional filters.
 */
package com.bralalor.repository

import com.my365.base.BaseRepository
import com.my365.http.ApiResponse
import com.my365.http.Page
import com.my365.http.bean.TokenLog

/**
 * Each null filter is forwarded as null, so callers pass only the filters they use.
 */
internal suspend fun getTokenLogs(tokenName: String, page: Int, startDay: Long? = null, endDay: Long? = null, year: Int? = null, month: Int? = null): ApiResponse<Page<List<TokenLog>>> {
    // Page size is fixed at 20
    return BaseRepository.apiService.getTokenLogs(tokenName, page, 20, startDay, endDay, year, month)
}
