/*
 * Drives a withdrawal screen: it loads withdrawal info, pages through the withdrawal log and
 * submits a withdrawal. Each action goes through launchApiCall on CopperRepository and writes any
 * non-null response data into a LiveData that the screen observes. Log paging uses the inherited
 * currentPage, which each successful load overwrites with the server's current_page.
 */
package com.bralalor.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.bralalor.repository.CopperRepository
import com.my365.http.Page
import com.my365.http.bean.M2rmbWithdrawBody
import com.my365.http.bean.M2rmbWithdrawInfo
import com.my365.http.bean.M2rmbWithdrawLog
import com.my365.http.bean.M2rmbWithdrawResult

class M2rmbWithdrawViewModel(application: Application) : LogsBaseViewModel<CopperRepository>(application) {

    // Guards against sending a second withdrawal while one is still pending
    private var submitting = false

    private val info = MutableLiveData<M2rmbWithdrawInfo>()
    private val logs = MutableLiveData<Page<List<M2rmbWithdrawLog>>>()
    private val result = MutableLiveData<M2rmbWithdrawResult>()

    fun loadInfo() {
        launchApiCall({ repository.getM2rmbWithdrawInfo() }, onSuccess = { response ->
            response.data?.let {
                getInfo().value = it
            }
        }, showToast = true)
    }

    fun getInfo() = info

    fun loadLogs(page: Int) {
        // Pages hold 20 entries each. If the response has null data, neither currentPage nor the
        // LiveData changes.
        launchApiCall({ repository.getM2rmbWithdrawLogs(page, 20) }, onSuccess = { response ->
            response.data?.let {
                currentPage = it.current_page
                getLogs().value = it
            }
        }, showToast = true)
    }

    override fun refreshLogs() {
        loadLogs(1)
    }

    override fun loadNextPage() {
        // The next page counts from the last page the server reported, so after a failed load this
        // asks for the same page number again.
        loadLogs(currentPage + 1)
    }

    fun getLogs() = logs

    fun submitWithdraw(username: String, uaeraccount: String) {
        if (submitting) {
            return
        }
        // The flag is set before the call starts, and onSuccess, onError and onException each
        // clear it, so a new submit is accepted after any of those outcomes.
        submitting = true
        val params = M2rmbWithdrawBody().apply {
            this.username = username
            this.uaeraccount = uaeraccount
        }
        launchApiCall({ repository.m2rmbWithdrawSubmit(params) }, onSuccess = { response ->
            submitting = false
            response.data?.let {
                getResult().value = it
            }
        }, onError = {
            submitting = false
        }, onException = {
            submitting = false
        }, showToast = true)
    }

    fun getResult() = result
}
