/*
 * Fetches the whole transfer log as one unpaged list from the shared API service.
 */
package com.bralalor.repository

import com.my365.base.BaseRepository
import com.my365.http.ApiResponse
import com.my365.http.bean.TransferLog

internal suspend fun getTransferLog(): ApiResponse<List<TransferLog>> {
    return BaseRepository.apiService.getTransferLog()
}
