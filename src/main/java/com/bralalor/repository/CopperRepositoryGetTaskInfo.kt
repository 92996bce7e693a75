package com.bralalor.repository

import com.my365.base.BaseRepository

/**
 * Calls apiService.getTaskInfo with the given taskId, adding no validation or mapping.
 */
suspend fun CopperRepository.getTaskInfo(
    taskId: Int,
) = BaseRepository.apiService.getTaskInfo(taskId)
