/*
 * Fetches the assets list from the shared API service and returns the wrapped response directly.
 */
package com.bralalor.repository

import com.my365.base.BaseRepository
import com.my365.http.ApiResponse
import com.my365.http.bean.Assets

suspend fun getAssetsList(): ApiResponse<List<Assets>> {
    return BaseRepository.apiService.getAssetsList()
}
