/*
 * Submits an ExchangeBody through the shared API service and returns its untyped ApiResponse as
 * is.
 */
package com.bralalor.repository

import com.my365.base.BaseRepository
import com.my365.http.ApiResponse
import com.my365.http.bean.ExchangeBody

suspend fun exchangeSubmit(body: ExchangeBody): ApiResponse<Any> {
    return BaseRepository.apiService.exchangeSubmit(body)
}
