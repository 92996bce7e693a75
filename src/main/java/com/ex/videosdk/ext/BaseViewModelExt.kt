package com.ex.videosdk.ext

import androidx.lifecycle.viewModelScope
import com.ex.videosdk.base.viewmodel.BaseViewModel
import com.zjch.common.network.base.ApiResponse
import com.zjch.common.network.base.AppException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs one video API call in the view model's scope and hands its data to success on the main
 * thread; a reply with another code than success, a reply without data, or a failed call goes to
 * error as an AppException.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> ApiResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
): Job = requestApi(block, success, error, autoIfLoading = false)

/**
 * As request; with autoIfLoading the view model's loading dialog is shown while the call runs.
 */
fun <T> BaseViewModel.requestApi(
    served: suspend () -> ApiResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    autoIfLoading: Boolean = false,
): Job = viewModelScope.launch {
    if (autoIfLoading) loadingChange.dialogLiveData.value = true
    val result = try {
        served()
    } catch (e: Exception) {
        // A thrown call becomes a reply with code -1 and the exception's message, or its text when
        // the message is null, so it ends in error.
        ApiResponse<T>(-1, e.message ?: e.toString(), null)
    }
    // Runs after a thrown call too, so the dialog is hidden before either callback.
    if (autoIfLoading) loadingChange.dialogLiveData.value = false
    val data = result.data
    // Both a success code and non-null data are needed; a success reply with null data goes to
    // error.
    if (result.isSuccess() && data != null) success(data)
    else error(AppException(result.code, result.msg))
}

/**
 * As requestApi; with showErrorToast a failure's message is also shown as a toast.
 */
fun <T> BaseViewModel.launch(
    block: suspend () -> ApiResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    showErrorToast: Boolean = false,
): Job = requestApi(block, success, {
    if (showErrorToast && it.errorMsg.isNotEmpty()) com.ex.videosdk.util.ToastUtil.show(it.errorMsg)
    error(it)
})
