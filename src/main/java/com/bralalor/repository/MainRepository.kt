/*
 * Fetches the app version info by passing an apiService call through the inherited apiCall.
 */
package com.bralalor.repository

import com.my365.base.BaseRepository
import com.my365.http.ApiResponse
import com.my365.http.bean.VersionInfo

class MainRepository : BaseRepository() {

    suspend fun getAppVersion(): ApiResponse<VersionInfo> {
        return apiCall {
            apiService.getAppVersion()
        }
    }

}
