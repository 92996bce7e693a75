package com.bralalor.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.bralalor.repository.CopperRepository
import com.my365.base.BaseAndroidViewModel
import com.my365.http.ApiResponse
import com.my365.http.Page
import com.my365.http.bean.ZhiZhiSubmitRecord

/**
 * 知至提交记录 ViewModel: pages of the member's ZhiZhi submissions, refreshed from page 1 or extended by load more.
 */
class ZhiZhiSubmitRecordViewModel(application: Application) : BaseAndroidViewModel<CopperRepository>(application) {

    private val records = MutableLiveData<List<ZhiZhiSubmitRecord>>()
    private val refreshing = MutableLiveData<Boolean>()
    private val loadingMore = MutableLiveData<Boolean>()
    private val noMoreData = MutableLiveData<Boolean>()
    private val showEmpty = MutableLiveData<Boolean>()
    private val message = MutableLiveData<String>()

    private var currentPage = 1

    fun getRecords(): LiveData<List<ZhiZhiSubmitRecord>> = records
    fun getRefreshing(): LiveData<Boolean> = refreshing
    fun getLoadingMore(): LiveData<Boolean> = loadingMore
    fun getNoMoreData(): LiveData<Boolean> = noMoreData
    fun getShowEmpty(): LiveData<Boolean> = showEmpty
    fun getMessage(): LiveData<String> = message

    fun clearMessage() {
        message.value = ""
    }

    fun refresh() {
        refreshing.value = true
        load(1) { refreshing.value = false }
    }

    fun loadMore() {
        if (noMoreData.value == true) {
            loadingMore.value = false
            return
        }
        loadingMore.value = true
        load(currentPage + 1) { loadingMore.value = false }
    }

    private fun load(page: Int, done: () -> Unit) {
        launchApiCall(
            { repository.getZhiZhiSubmitRecords(page) },
            onSuccess = { response: ApiResponse<Page<List<ZhiZhiSubmitRecord>>> ->
                response.data?.let { pageData ->
                    val list = pageData.data ?: emptyList()
                    // Page 1 replaces the list; a later page is appended to it.
                    records.value = if (page == 1) list else (records.value ?: emptyList()) + list
                    currentPage = page
                    noMoreData.value = pageData.current_page >= pageData.last_page
                    showEmpty.value = records.value.isNullOrEmpty()
                }
                done()
            },
            onError = {
                message.value = it.msg ?: "加载失败"
                done()
            },
            onException = {
                message.value = "网络错误"
                done()
            },
            showToast = false
        )
    }
}
