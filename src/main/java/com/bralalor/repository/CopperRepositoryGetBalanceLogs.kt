/*
 * Fetches one page of balance log entries, filtered by creation time and an optional year and
 * month.
 */
package com.bralalor.repository

import com.my365.base.BaseRepository
import com.my365.http.ApiResponse
import com.my365.http.Page
import com.my365.http.bean.BalanceLog

/**
 * Callers choose only the page number, and a null year or month is passed on as null rather than
 * defaulted.
 */
suspend fun getBalanceLogs(
    page: Int,
    create_time: String,
    year: Int?,
    month: Int?
): ApiResponse<Page<List<BalanceLog>>> {
    // Empty first argument, fixed page size of 20
    return BaseRepository.apiService.getBalanceLogs("", page, 20, create_time, year, month)
}
