/*
 * Delegates directly to BaseRepository.apiService.getPlsInfo, so it must be called from a
 * coroutine.
 */
package com.bralalor.repository

import com.my365.base.BaseRepository

suspend fun CopperRepository.getPlsInfo() = BaseRepository.apiService.getPlsInfo()
