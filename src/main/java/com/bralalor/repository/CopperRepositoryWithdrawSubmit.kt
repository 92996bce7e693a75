/*
 * Withdrawal submission; exceptions from apiService.withdrawSubmit reach the calling coroutine
 * unhandled here.
 */
package com.bralalor.repository

import com.my365.base.BaseRepository
import com.my365.http.ApiResponse
import com.my365.http.bean.WithdrawBody

suspend fun withdrawSubmit(body: WithdrawBody): ApiResponse<Any> =
    BaseRepository.apiService.withdrawSubmit(body)
