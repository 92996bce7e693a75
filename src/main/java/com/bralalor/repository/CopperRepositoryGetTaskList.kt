package com.bralalor.repository

import com.my365.base.BaseRepository

/**
 * Forwards page, limit and the nullable categoryId unchanged to
 * BaseRepository.apiService.getTaskList.
 */
suspend fun CopperRepository.getTaskList(
    page: Int,
    limit: Int,
    categoryId: Int?,
) = BaseRepository.apiService.getTaskList(page, limit, categoryId)
