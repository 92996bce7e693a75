/*
 * Forwards page, year and month to apiService.getPointLog, fixing the second argument to 20 and
 * the third to "all".
 */
package com.bralalor.repository

import com.my365.base.BaseRepository

suspend fun CopperRepository.getPointLog(
    page: Int,
    year: Int?,
    month: Int?,
) = BaseRepository.apiService.getPointLog(page, 20, "all", year, month)
