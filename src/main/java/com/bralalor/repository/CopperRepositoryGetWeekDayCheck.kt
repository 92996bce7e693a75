/*
 * Fetches a weekday check result, an integer array, from the shared API service.
 */
package com.bralalor.repository

import com.my365.base.BaseRepository
import com.my365.http.ApiResponse

internal suspend fun getWeekDayCheck(): ApiResponse<IntArray> {
    return BaseRepository.apiService.getWeekDayCheck()
}
