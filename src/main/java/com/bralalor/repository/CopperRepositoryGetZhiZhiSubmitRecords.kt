/*
 * Fetches one page of ZhiZhiSubmitRecord entries; the caller chooses both page number and page
 * size, which are forwarded unchanged.
 */
package com.bralalor.repository

import com.my365.base.BaseRepository
import com.my365.http.ApiResponse
import com.my365.http.Page
import com.my365.http.bean.ZhiZhiSubmitRecord

internal suspend fun getZhiZhiSubmitRecords(page: Int, limit: Int): ApiResponse<Page<List<ZhiZhiSubmitRecord>>> {
    return BaseRepository.apiService.getZhiZhiSubmitRecords(page, limit)
}
