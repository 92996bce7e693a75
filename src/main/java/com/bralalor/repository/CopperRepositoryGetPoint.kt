/*
 * Suspending CopperRepository extension returning BaseRepository.apiService.getPoint's result
 * without changes.
 */
package com.bralalor.repository

import com.my365.base.BaseRepository

suspend fun CopperRepository.getPoint() = BaseRepository.apiService.getPoint()
