/*
 * Fetches a user record from the shared API service, passing no arguments.
 */
package com.bralalor.repository

import com.my365.base.BaseRepository
import com.my365.http.ApiResponse
import com.my365.http.bean.User

internal suspend fun getUser(): ApiResponse<User> {
    return BaseRepository.apiService.getUser()
}
