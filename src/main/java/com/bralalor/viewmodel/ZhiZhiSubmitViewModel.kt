/*
 * Submits a ZhiZhi order through the repository and publishes the outcome on three LiveData
 * streams: a loading flag, the response on success, and a message text on failure or network
 * error. Callers start the request with submit and observe responseData, loadingData and
 * messageData; clearMessage sets the message to an empty string.
 */
package com.bralalor.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.bralalor.repository.CopperRepository
import com.my365.base.BaseAndroidViewModel
import com.my365.http.ApiResponse

/**
 * 直直提交ViewModel
 */
class ZhiZhiSubmitViewModel(
    application: Application
) : BaseAndroidViewModel<CopperRepository>(application) {

    companion object {
        private const val TAG = "ZhiZhiSubmitViewModel"
    }

    private val _responseData = MutableLiveData<ApiResponse<Any>>()
    val responseData: LiveData<ApiResponse<Any>>
        get() = _responseData

    private val _loadingData = MutableLiveData<Boolean>()
    val loadingData: LiveData<Boolean>
        get() = _loadingData

    private val _messageData = MutableLiveData<String>()
    val messageData: LiveData<String> get() = _messageData

    /**
     * 清除消息事件（供外部调用）
     */
    fun clearMessage() {
        _messageData.value = ""
    }

    fun submit(zhizhiUserId: String, zhizhiOrderId: String, remark: String) {
        Log.d(TAG, "===== submit 开始 =====")
        Log.d(TAG, "zhizhiUserId: $zhizhiUserId")
        Log.d(TAG, "zhizhiOrderId: $zhizhiOrderId")
        Log.d(TAG, "remark: $remark")

        // The loading flag is set true before the call, and each of the three handlers passed
        // below sets it back to false.
        _loadingData.value = true
        launchApiCall(
            {
                repository.submitZhiZhi(zhizhiUserId, zhizhiOrderId, remark)
            },
            {
                Log.d(TAG, "提交成功: code=${it.code}, msg=${it.msg}")
                _loadingData.value = false
                _responseData.value = it
            },
            {
                Log.e(TAG, "提交失败: code=${it.code}, msg=${it.msg}")
                _loadingData.value = false
                // If the server error carries no msg, the fixed fallback text is published
                // instead.
                _messageData.value = it.msg ?: "提交失败"
            },
            {
                Log.e(TAG, "网络异常")
                _loadingData.value = false
                _messageData.value = "网络错误"
            },
            false,
            true
        )
        Log.d(TAG, "===== submit 结束 (异步请求已发起) =====")
    }
}
