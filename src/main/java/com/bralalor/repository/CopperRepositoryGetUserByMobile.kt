/*
 * Looks up a user by mobile number, passing the string unchecked to the shared API service.
 */
package com.bralalor.repository

import com.my365.base.BaseRepository
import com.my365.http.ApiResponse
import com.my365.http.bean.User

internal suspend fun getUserByMobile(mobile: String): ApiResponse<User> {
    return BaseRepository.apiService.getUserByMobile(mobile)
}
