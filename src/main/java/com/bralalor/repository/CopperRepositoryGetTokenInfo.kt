/*
 * Passes token_name unchanged to BaseRepository.apiService.getTokenInfo and returns its result
 * directly.
 */
package com.bralalor.repository

import com.my365.base.BaseRepository

suspend fun CopperRepository.getTokenInfo(
    token_name: String,
) = BaseRepository.apiService.getTokenInfo(token_name)
