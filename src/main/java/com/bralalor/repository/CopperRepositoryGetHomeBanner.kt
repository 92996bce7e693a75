/*
 * Fetches the home banner list for a page identifier string from the shared API service.
 */
package com.bralalor.repository

import com.my365.base.BaseRepository
import com.my365.http.ApiResponse
import com.my365.http.bean.BannerPageInfo

@Suppress("ktlint:standard:function-signature", "ktlint:standard:chain-wrapping")
suspend fun getHomeBanner(
    page: String
): ApiResponse<List<BannerPageInfo>> {
    return BaseRepository.apiService.getHomeBanner(page)
}
