/*
 * Sends a map of string keys and values to the shared API service's Kuaishou auth call and returns
 * its wrapped response.
 */
package com.bralalor.repository

import com.my365.base.BaseRepository
import com.my365.http.ApiResponse
import com.my365.http.bean.KuaishouAuthResponse

internal suspend fun kuaishouAuth(body: Map<String, String>): ApiResponse<KuaishouAuthResponse> {
    return BaseRepository.apiService.kuaishouAuth(body)
}
