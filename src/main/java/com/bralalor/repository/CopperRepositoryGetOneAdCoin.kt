/*
 * Suspending CopperRepository extension that returns apiService.getOneAdCoin's result, adding no
 * logic.
 */
package com.bralalor.repository

import com.my365.base.BaseRepository

suspend fun CopperRepository.getOneAdCoin() = BaseRepository.apiService.getOneAdCoin()
