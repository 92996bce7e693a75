package com.bralalor.viewmodel

import android.app.Application

import com.my365.base.BaseAndroidViewModel
import com.my365.base.BaseRepository

/**
 * Subclasses share these query fields. page starts at 1 and both times start at 0.
 */
abstract class LogsBaseViewModel<Repository : BaseRepository>(application: Application) :
    BaseAndroidViewModel<Repository>(application) {

    /**
     * ViewModel中可复用的开始时间变量
     * 默认值为0
     */
    var startTime: Long = 0

    /**
     * ViewModel中可复用的结束时间变量
     * 默认值为0
     */
    var endTime: Long = 0

    /**
     * ViewModel中可复用的页码变量
     * 默认值为1
     */
    var page: Int = 1

    /** The page last loaded by the paged lists (refresh / loadNextPage). */
    var currentPage: Int = 1

    fun currentPage() = currentPage

    open fun refresh() = reloadFirstPage()

    open fun loadNextPage() {}

    fun updateCurrentPage(page: Int) {
        currentPage = page
    }

    /** The list screens' hooks: pull to refresh, load more and a chosen month lead to the view model's own loads. */
    open fun loadMore() = loadNextPage()

    open fun reloadFirstPage() = refreshLogs()

    open fun refreshLogs() {}

    open fun reloadTokenLogs() {}

    open fun refreshRecharge() {}

    open fun loadNextRechargePage() {}

    open fun onDateSelected(year: Int, month: Int) = selectMonth(year, month)

    open fun selectMonth(year: Int, month: Int) {}

}
