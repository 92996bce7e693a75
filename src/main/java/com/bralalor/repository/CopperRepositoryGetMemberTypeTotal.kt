/*
 * Suspending CopperRepository extension that returns
 * BaseRepository.apiService.getMemberTypeTotal's result unchanged.
 */
package com.bralalor.repository

import com.my365.base.BaseRepository

suspend fun CopperRepository.getMemberTypeTotal() = BaseRepository.apiService.getMemberTypeTotal()
