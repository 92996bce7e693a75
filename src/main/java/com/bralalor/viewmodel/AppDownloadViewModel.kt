/*
 * Holds a paged, category-filtered task list plus an ad-coin amount as LiveData for a screen to
 * observe. Every network call goes through the repository inside viewModelScope. loadTaskList
 * replaces the list with one page, and loadMoreTasks appends the next page. Both share
 * currentPage, the selected index and loadMoreJob. Starting a refresh cancels any pending append,
 * so a stale page is never added to a reset list.
 */
package com.bralalor.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.bralalor.repository.CopperRepository
import com.my365.base.BaseAndroidViewModel
import com.my365.http.Page
import com.my365.http.bean.Task

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 应用下载任务列表 ViewModel
 */
class AppDownloadViewModel(application: Application) : BaseAndroidViewModel<CopperRepository>(application) {

    /**
     * The "全部" entry uses a null id, so getSelectedCategoryId returns null when it is selected.
     */
    data class TaskCategory(val id: Int?, val name: String)

    // 任务分类列表
    val categories = listOf(
        TaskCategory(null, "全部"),
        TaskCategory(0, "常规类"),
        TaskCategory(1, "福利类"),
        TaskCategory(2, "银行类"),
        TaskCategory(3, "证券类"),
        TaskCategory(4, "金融类")
    )

    // 当前选中的分类下标
    private val _selectedIndex = MutableLiveData<Int?>(0) // 默认选中"全部"
    /**
     * Holds the selected index into categories, not a category id. selectCategory compares against
     * this index.
     */
    val selectedCategoryIdLiveData: LiveData<Int?> = _selectedIndex

    // 任务列表数据
    private val _taskPageData = MutableLiveData<Page<List<Task>>>()
    /**
     * Holds every loaded page merged into one list. Its last_page tells loadMoreTasks when to
     * stop.
     */
    val taskPageLiveData: LiveData<Page<List<Task>>> = _taskPageData

    // 加载状态
    private val _loadingData = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = _loadingData

    // 错误信息
    private val _messageData = MutableLiveData<String>()
    val messageLiveData: LiveData<String> = _messageData

    // 广告金币
    private val _coinData = MutableLiveData<Int>()
    val coinLiveData: LiveData<Int> = _coinData

    // 当前页
    private var currentPage = 1
    private val pageSize = 15

    /**
     * Only appends are tracked here, so a refresh can cancel them and loadMoreTasks can refuse to
     * start a second one.
     */
    private var loadMoreJob: Job? = null

    /**
     * 加载任务列表
     */
    fun loadTaskList(isRefresh: Boolean) {
        // Without this cancel, an append started before a category change could merge a page from
        // the old category.
        loadMoreJob?.cancel()
        if (isRefresh) {
            // When isRefresh is false, currentPage is left as is and that page is fetched again,
            // replacing the list.
            currentPage = 1
        }
        _loadingData.value = true

        viewModelScope.launch {
            // The two requests run one after the other in one try block. If either throws, neither
            // the coin nor the list is updated, and only the message is posted.
            try {
                // 1. 加载任务列表
                val taskResp = repository.getTaskList(currentPage, pageSize, getSelectedCategoryId())

                // 2. 加载广告金币
                val coinResp = repository.getOneAdCoin()
                
                _loadingData.value = false

                // 处理金币数据
                if (coinResp.code == 1) {
                    val coin = coinResp.data
                    if (coin != null) {
                        _coinData.value = coin.coin
                    }
                }

                // 处理任务列表数据
                if (taskResp.code == 1) {
                    val pageData = taskResp.data
                    if (pageData != null) {
                        _taskPageData.value = pageData
                    }
                } else {
                    // Only the list result posts an error message. A failed coin request is
                    // ignored silently.
                    _messageData.value = taskResp.msg ?: "加载失败"
                }

            } catch (e: Exception) {
                _loadingData.value = false
                _messageData.value = e.message ?: "网络错误"
            }
        }
    }

    /**
     * 加载更多任务
     */
    fun loadMoreTasks() {
        // With no page loaded yet, this falls back to 1, so nothing loads. Example: currentPage 2
        // and last_page 3 fetch page 3, while currentPage 3 returns early.
        val totalPages = taskPageLiveData.value?.last_page ?: 1
        if (currentPage >= totalPages) return
        if (loadMoreJob?.isActive == true) return

        _loadingData.value = true
        val nextPage = currentPage + 1

        loadMoreJob = viewModelScope.launch {
            try {
                val resp = repository.getTaskList(nextPage, pageSize, getSelectedCategoryId())
                _loadingData.value = false

                // When code is 1 but data is null, this falls through to the else branch and shows
                // the message.
                if (resp.code == 1 && resp.data != null) {
                    val newData = resp.data
                    if (newData != null) {
                        // Appends to a copy of the list the current page holds, so observers get a
                        // new Page wrapping the longer list.
                        val oldList = _taskPageData.value?.data?.toMutableList() ?: arrayListOf()
                        val newList = newData.data ?: arrayListOf()
                        
                        // A page whose current_page differs is dropped. currentPage stays put, so
                        // the next call asks for the same page again.
                        if (newData.current_page == nextPage) {
                            oldList.addAll(newList)
                            currentPage = nextPage
                            
                            _taskPageData.value = Page(
                                total = newData.total,
                                per_page = newData.per_page,
                                current_page = newData.current_page,
                                last_page = newData.last_page,
                                data = oldList
                            )
                        }
                    }
                } else {
                    _messageData.value = resp.msg ?: "加载失败"
                }
            } catch (e: Exception) {
                // Rethrowing keeps a cancellation from loadTaskList from posting an error or
                // clearing its loading flag.
                if (e is CancellationException) throw e
                _loadingData.value = false
                _messageData.value = e.message ?: "网络错误"
            }
        }
    }

    /**
     * 选择分类
     */
    fun selectCategory(index: Int) {
        // Reselecting the current index does nothing. Any other index resets to page 1 through a
        // refresh.
        if (selectedCategoryIdLiveData.value != index) {
            _selectedIndex.value = index
            loadTaskList(true)
        }
    }

    /**
     * 获取选中的分类 ID
     */
    fun getSelectedCategoryId(): Int? {
        val index = _selectedIndex.value ?: 0
        // An index outside categories gives null, the same id as the "全部" entry.
        return categories.getOrNull(index)?.id
    }

    /**
     * 清除消息
     */
    fun clearMessage() {
        // Replaces the last message so that observers that attach again do not receive it a second
        // time.
        _messageData.value = ""
    }
}
