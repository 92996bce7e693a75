/*
 * Fetches basic info from the shared API service and returns its wrapped response as is.
 */
package com.bralalor.repository

import com.my365.base.BaseRepository
import com.my365.http.ApiResponse
import com.my365.http.bean.BasicInfo

suspend fun getBasicInfo(): ApiResponse<BasicInfo> {
    return BaseRepository.apiService.getBasicInfo()
}
