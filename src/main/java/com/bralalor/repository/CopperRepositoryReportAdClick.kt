/*
 * Reports an ad click through the same service method as FanRepository.reportAdClick, but without
 * apiCall wrapping.
 */
package com.bralalor.repository

import com.my365.base.BaseRepository
import com.my365.http.ApiResponse
import com.my365.http.bean.AdClickData
import com.my365.http.bean.OneAdCoin

suspend fun reportAdClick(body: AdClickData): ApiResponse<OneAdCoin> =
    BaseRepository.apiService.reportAdClick(body)
