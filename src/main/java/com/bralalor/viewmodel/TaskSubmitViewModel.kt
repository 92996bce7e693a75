/*
 * Submits a task through the repository and publishes the outcome to observers through three
 * LiveData streams: the full response on success, a text message on error or exception, and a
 * loading flag. submitTask raises the loading flag, then passes the repository call and three
 * callbacks to the base class's launchApiCall. Each callback clears the flag before it publishes.
 * clearMessage resets the message so that a shown text can be dismissed.
 */
package com.bralalor.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.bralalor.repository.CopperRepository
import com.my365.base.BaseAndroidViewModel
import com.my365.http.ApiResponse

/**
 * 作业提交 ViewModel
 */
class TaskSubmitViewModel(application: Application) : 
    BaseAndroidViewModel<CopperRepository>(application) {

    // 提交结果
    private val mutableResult = MutableLiveData<ApiResponse<Any>>()
    /**
     * Read-only view of the submit response. Only the success callback writes it, so failures
     * arrive through message instead.
     */
    val result: LiveData<ApiResponse<Any>> = mutableResult

    // 提示信息
    private val mutableMessage = MutableLiveData<String>()
    val message: LiveData<String> = mutableMessage

    // 加载状态
    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    /**
     * 提交作业
     */
    fun submitTask(taskId: Int, images: String, mobile: String, name: String, text1: String, text2: String) {
        android.util.Log.d("TaskSubmitViewModel", "===== submitTask 开始 =====")
        android.util.Log.d("TaskSubmitViewModel", "taskId: $taskId")
        android.util.Log.d("TaskSubmitViewModel", "images: $images")
        android.util.Log.d("TaskSubmitViewModel", "mobile: $mobile")
        android.util.Log.d("TaskSubmitViewModel", "name: $name")
        android.util.Log.d("TaskSubmitViewModel", "text1: $text1")
        android.util.Log.d("TaskSubmitViewModel", "text2: $text2")
        // Set before the call is handed off, so observers see loading at once. Each of the three
        // callbacks sets it back to false.
        mutableLoading.value = true
        launchApiCall(
            apiCall = { repository.submitTask(taskId, images, mobile, name, text1, text2) },
            onSuccess = { 
                android.util.Log.d("TaskSubmitViewModel", "提交成功: code=${it.code}, msg=${it.msg}")
                mutableLoading.value = false
                mutableResult.value = it
            },
            onError = {
                android.util.Log.e("TaskSubmitViewModel", "提交失败: code=${it.code}, msg=${it.msg}")
                mutableLoading.value = false
                mutableMessage.value = it.msg ?: "提交失败"
            },
            onException = {
                android.util.Log.e("TaskSubmitViewModel", "网络异常")
                mutableLoading.value = false
                mutableMessage.value = "网络错误"
            },
            false,
            true
        )
        android.util.Log.d("TaskSubmitViewModel", "===== submitTask 结束 (异步请求已发起) =====")
    }

    /**
     * 清除提示信息
     */
    fun clearMessage() {
        // Sets an empty string rather than null, so observers still receive a value and can treat
        // it as no message to show.
        mutableMessage.value = ""
    }

    companion object
}
