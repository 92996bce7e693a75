/*
 * Fetches a user reference for a keyword and member type, both passed unchanged to the shared API
 * service.
 */
package com.bralalor.repository

import com.my365.base.BaseRepository
import com.my365.http.ApiResponse
import com.my365.http.bean.UserReference

internal suspend fun getUserReference(keyword: String, memberType: String): ApiResponse<UserReference> {
    return BaseRepository.apiService.getUserReference(keyword, memberType)
}
