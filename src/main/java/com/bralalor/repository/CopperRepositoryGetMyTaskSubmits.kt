/*
 * Passes page and limit unchanged to the shared apiService's getMyTaskSubmits call.
 */
package com.bralalor.repository

import com.my365.base.BaseRepository

suspend fun CopperRepository.getMyTaskSubmits(
    page: Int,
    limit: Int,
) = BaseRepository.apiService.getMyTaskSubmits(page, limit)
