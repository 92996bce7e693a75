/*
 * Fetches one task's details by id through the repository and publishes the outcome as LiveData
 * for a screen to observe. loadTaskDetail raises the loading flag, then hands the request to the
 * base class's launchApiCall together with success, error and exception callbacks. Each callback
 * lowers the flag again. Only the success path with non-null data updates taskDetail, while the
 * error and exception paths put a message into errorMessage. clearErrorMessage resets that message
 * once the UI has shown it.
 */
package com.bralalor.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.bralalor.repository.CopperRepository
import com.my365.base.BaseAndroidViewModel
import com.my365.http.bean.TaskDetail

class TaskDetailViewModel(application: Application) :
    BaseAndroidViewModel<CopperRepository>(application) {
    /**
     * Nullable so the value type matches response.data, but only non-null details are ever posted
     * here.
     */
    private val _taskDetailData = MutableLiveData<TaskDetail?>()
    val taskDetail: LiveData<TaskDetail?> = _taskDetailData

    private val _loading = MutableLiveData<Boolean?>()
    val loading: LiveData<Boolean?> = _loading

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = _errorMessage

    // 加载任务详情数据
    fun loadTaskDetail(taskId: Int) {
        Log.d(TAG, "===== loadTaskDetail 开始 =====")
        Log.d(TAG, "taskId: $taskId")
        // Set before the request starts, and each of the three callbacks below sets it back to
        // false.
        _loading.value = true

        // The first lambda performs the request, and its outcome reaches this class's LiveData
        // only through the named callbacks that follow.
        launchApiCall(
            {
                repository.getTaskInfo(taskId)
            },
            onSuccess = { response ->
                Log.d(TAG, "===== API调用成功回调 =====")
                _loading.value = false
                Log.d(TAG, "response.code: ${response.code}")
                Log.d(TAG, "response.msg: ${response.msg}")
                Log.d(TAG, "response.data 是否为null: ${response.data == null}")

                response.data?.let { taskDetail ->
                    Log.d(TAG, "--- TaskDetail 对象详情 ---")
                    Log.d(TAG, "id: ${taskDetail.id}")
                    Log.d(TAG, "task_title: ${taskDetail.task_title}")
                    Log.d(TAG, "task_image: ${taskDetail.task_image}")
                    Log.d(TAG, "reward_amount: ${taskDetail.reward_amount}")
                    Log.d(TAG, "task_content 是否为null: ${taskDetail.task_content == null}")

                    taskDetail.task_content?.let { content ->
                        Log.d(TAG, "--- TaskContent 对象详情 ---")
                        Log.d(TAG, "task_content.id: ${content.id}")
                        Log.d(TAG, "task_content.title: ${content.title}")
                        Log.d(
                            TAG,
                            "task_content.content 是否为null: ${content.content == null}"
                        )
                        Log.d(TAG, "task_content.content 大小: ${content.content?.size ?: 0}")
                        content.content?.forEachIndexed { index, contentItem ->
                            Log.d(
                                TAG,
                                "content[$index] txt长度: ${contentItem.txt?.length ?: 0}"
                            )
                            Log.d(
                                TAG,
                                "content[$index] img_list大小: ${contentItem.img_list?.size ?: 0}"
                            )
                        } ?: Log.e(TAG, "task_content 为null!")
                    } ?: Log.e(TAG, "task_content 为null!")

                    Log.d(TAG, "设置 _taskDetailData.value")
                    // Reached only when response.data is non-null. A successful reply without data
                    // leaves taskDetail holding its previous value and posts no error message.
                    _taskDetailData.value = taskDetail
                    Log.d(TAG, "_taskDetailData.value 已设置")
                } ?: run {
                    Log.e(TAG, "response.data 为null!")
                }
                Log.d(TAG, "===== API调用成功回调结束 =====")
            },
            onError = { response ->
                Log.e(TAG, "===== API调用失败回调 =====")
                _loading.value = false
                Log.e(TAG, "response.code: ${response.code}")
                Log.e(TAG, "response.msg: ${response.msg}")
                _errorMessage.value = response.msg ?: "加载失败"
            },
            onException = {
                Log.e(TAG, "===== API调用异常回调 =====")
                _loading.value = false
                _errorMessage.value = "网络错误"
            },
            showLoading = false,
            showToast = true
        )
        // Logged as soon as the request is launched, normally before any of the callbacks above
        // have run.
        Log.d(TAG, "===== loadTaskDetail 结束 (异步请求已发起) =====")
    }

    // 清除错误消息
    fun clearErrorMessage() {
        // Cleared with an empty string rather than null because the field is typed non-null, so
        // observers should treat an empty message as nothing to show.
        _errorMessage.value = ""
    }

    companion object {
        private const val TAG = "TaskDetailViewModel"
    }
}
