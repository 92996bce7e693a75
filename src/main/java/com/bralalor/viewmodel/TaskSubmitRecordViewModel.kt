/*
 * Loads a paged list of the user's task submission records together with a coin balance, and
 * appends further pages on request. loadRecords fetches the page held in currentPage, which is
 * reset to 1 on refresh, and replaces the whole page value. loadMoreRecords asks for the page
 * after currentPage and merges its items into the list already held. currentPage is state shared
 * between the two: it advances only when a merged page is accepted, and a load-more reply is
 * merged only if currentPage still equals the page before the one requested.
 */
package com.bralalor.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.bralalor.repository.CopperRepository
import com.my365.base.BaseAndroidViewModel
import com.my365.http.Page
import com.my365.http.bean.TaskSubmitRecord

import kotlinx.coroutines.launch

class TaskSubmitRecordViewModel(application: Application) : BaseAndroidViewModel<CopperRepository>(application) {
    // 页面数据
    private val _page = MutableLiveData<Page<List<TaskSubmitRecord>>>()
    val page: LiveData<Page<List<TaskSubmitRecord>>> = _page

    // 铜钱
    private val _coin = MutableLiveData<Int>()
    val coin: LiveData<Int> = _coin

    // 加载状态
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    // 错误消息
    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = _errorMessage

    // 当前页码
    private var currentPage = 1
    val pageSize = 15

    /**
     * 加载记录数据
     * @param isRefresh 是否刷新（重置页码）
     */
    fun loadRecords(isRefresh: Boolean) {
        // Without a refresh, the page last reached is requested again, and its single page
        // replaces any items merged so far.
        if (isRefresh) {
            currentPage = 1
        }

        _loading.value = true

        viewModelScope.launch {
            try {
                // Both requests run one after the other in the same coroutine. If either throws,
                // neither result is applied and the catch block reports the exception's message.
                val taskMap = repository.getMyTaskSubmits(currentPage)
                val userMap = repository.getOneAdCoin()

                _loading.value = false

                // A code of 1 marks success. A failed coin request is ignored silently, so only
                // the task request can produce an error message.
                if (userMap.code == 1) {
                    userMap.data?.let { content ->
                        _coin.value = content.coin
                    }
                }

                if (taskMap.code == 1) {
                    taskMap.data?.let { pageData ->
                        _page.value = pageData
                    }
                } else {
                    _errorMessage.value = taskMap.msg ?: "加载失败"
                }

            }catch (e: Exception){
                _loading.value = false
                _errorMessage.value = e.message ?: "网络错误"
            }
        }
    }

    /**
     * 加载更多数据
     */
    fun loadMoreRecords() {
        val currentPageData = _page.value
        // A missing last_page counts as 1, so only the first page is ever loaded. For example,
        // currentPage 2 with last_page 3 goes on to fetch page 3, while currentPage 3 returns
        // here.
        if (currentPageData == null || currentPage >= (currentPageData.last_page ?: 1)) {
            return // 没有更多数据
        }

        _loading.value = true
        val nextPage = currentPage + 1

        viewModelScope.launch {
            try {
                val taskMap = repository.getMyTaskSubmits(nextPage)
                _loading.value = false

                val taskData = taskMap.data
                if (taskMap.code == 1 && taskData != null) {
                    // 合并数据
                    val currentData = _page.value?.data?.toMutableList() ?: mutableListOf()
                    val newData = taskData.data ?: mutableListOf()

                    // Accepts the reply only if the server returned the requested page and
                    // currentPage has not moved since the request. For example, a refresh that
                    // reset currentPage to 1 while page 3 was loading gives 1 != 2, so the reply
                    // is dropped without an error.
                    if (taskData.current_page == nextPage && currentPage == nextPage - 1) {
                        // Adds to a copy of the list held in _page, then wraps it in a new Page so
                        // observers receive a fresh value.
                        currentData.addAll(newData)

                        // 更新页面数据
                        currentPage = nextPage
                        _page.value = Page(
                            total = taskData.total,
                            per_page = taskData.per_page,
                            current_page = taskData.current_page,
                            last_page = taskData.last_page,
                            data = currentData
                        )
                    }
                } else {
                    _errorMessage.value = taskMap.msg ?: "加载失败"
                }
            }catch (e: Exception){
                _loading.value = false
                _errorMessage.value = e.message ?: "网络错误"
            }
        }
    }

    /**
     * 清除错误消息
     */
    fun clearErrorMessage() {
        // Empty string instead of null, matching the non-null type of the field.
        _errorMessage.value = ""
    }
}
