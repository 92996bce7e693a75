/*
 * Point-exchange request sent straight to the shared API service, returning its raw response.
 */
package com.bralalor.repository

import com.my365.base.BaseRepository
import com.my365.http.ApiResponse
import com.my365.http.bean.PointExchangeBody

suspend fun pointExchangeResult(body: PointExchangeBody): ApiResponse<Any> =
    BaseRepository.apiService.pointExchange(body)
