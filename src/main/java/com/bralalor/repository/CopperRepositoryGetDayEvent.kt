/*
 * Fetches day-level ads event data for the given event string from the shared API service.
 */
package com.bralalor.repository

import com.my365.base.BaseRepository
import com.my365.http.ApiResponse
import com.my365.http.bean.AdsEventDayResponse

suspend fun getDayEvent(event: String): ApiResponse<AdsEventDayResponse> {
    return BaseRepository.apiService.getDayEvent(event)
}
