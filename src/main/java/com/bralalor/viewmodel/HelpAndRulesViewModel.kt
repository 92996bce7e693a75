/*
 * Loads the "help" message list in pages of 20 and publishes each page to helpRulesPage. It also
 * records the page number the server reports.
 */
package com.bralalor.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.bralalor.repository.MessageRepository
import com.my365.base.BaseAndroidViewModel
import com.my365.http.Page
import com.my365.http.bean.Message

/**
 * 帮助规则界面 ViewModel
 */
class HelpAndRulesViewModel(application: Application) :
    BaseAndroidViewModel<MessageRepository>(application) {

    /** 帮助规则列表 */
    val helpRulesPage = MutableLiveData<Page<List<Message>>>()

    // 当前页码
    private var currentPage = 1

    /** 加载帮助规则列表 */
    fun loadHelpRulesList(page: Int) {
        // showLoading is true only for page 1, so later pages load without it.
        launchApiCall({ repository.getMessageList(page, 20, "help") }, {
            // A null data leaves both helpRulesPage and currentPage unchanged.
            it.data?.let { data ->
                currentPage = data.current_page
                helpRulesPage.value = data
            }
        }, showLoading = page == 1)
    }

    /** 加载第一页 */
    fun loadFirstPage() {
        loadHelpRulesList(1)
    }
}
