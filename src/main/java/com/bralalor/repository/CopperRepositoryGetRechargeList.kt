package com.bralalor.repository

import com.my365.base.BaseRepository

/**
 * Passes page and limit straight through to apiService.getRechargeList and returns its result.
 */
suspend fun CopperRepository.getRechargeList(
    page: Int,
    limit: Int,
) = BaseRepository.apiService.getRechargeList(page, limit)
