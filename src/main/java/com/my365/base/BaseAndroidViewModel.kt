/*
 * Runs API calls through HttpManager for its screens. Each of the success, error and exception
 * callbacks is wrapped so that, when showLoading is set, the loading state turns off before the
 * caller's handler runs; screens observe showLoadingData to show or hide their loading view.
 */
package com.my365.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.my365.http.ApiResponse
import com.my365.http.HttpManager
import com.my365.util.GenericsUtil
import kotlinx.coroutines.CoroutineScope

/**
 * The repository is made from the type argument. launchApiCall runs its callbacks on the main thread,
 * launchApiCallSync on the IO thread; showLoading shows the screen's loading view until the answer is in.
 */
open class BaseAndroidViewModel<R : BaseRepository>(app: Application) : AndroidViewModel(app) {

    /**
     * Set while this base class is being constructed, before any subclass property is initialised.
     */
    val repository: R = GenericsUtil.getInstant(this)

    private val mutableShowLoading = MutableLiveData<LoadingView.Status>()
    val showLoadingData: LiveData<LoadingView.Status> = mutableShowLoading

    fun <T> launchApiCall(
        apiCall: suspend CoroutineScope.() -> ApiResponse<T>,
        onSuccess: (ApiResponse<T>) -> Unit = {},
        onError: (ApiResponse<T>) -> Unit = {},
        onException: () -> Unit = {},
        showLoading: Boolean = false,
        showToast: Boolean = true
    ) {
        // LiveData's setValue must run on the main thread, so launchApiCall has to be called from
        // there.
        if (showLoading) mutableShowLoading.value = LoadingView.Status(true)
        HttpManager.launchApiCall(apiCall, {
            if (showLoading) mutableShowLoading.value = LoadingView.Status(false)
            onSuccess(it)
        }, {
            if (showLoading) mutableShowLoading.value = LoadingView.Status(false)
            onError(it)
        }, {
            if (showLoading) mutableShowLoading.value = LoadingView.Status(false)
            onException()
        }, showToast)
    }

    /**
     * Unlike launchApiCall, showToast defaults to false here.
     */
    fun <T> launchApiCallSync(
        apiCall: suspend CoroutineScope.() -> ApiResponse<T>,
        onSuccess: (ApiResponse<T>) -> Unit = {},
        onError: (ApiResponse<T>) -> Unit = {},
        onException: () -> Unit = {},
        showLoading: Boolean = false,
        showToast: Boolean = false
    ) {
        // postValue works from any thread, but values posted before the main thread takes them are
        // merged into the last one, so a quick true then false may show only false.
        if (showLoading) mutableShowLoading.postValue(LoadingView.Status(true))
        HttpManager.launchApiCallSync(apiCall, {
            if (showLoading) mutableShowLoading.postValue(LoadingView.Status(false))
            onSuccess(it)
        }, {
            if (showLoading) mutableShowLoading.postValue(LoadingView.Status(false))
            onError(it)
        }, {
            if (showLoading) mutableShowLoading.postValue(LoadingView.Status(false))
            onException()
        }, showToast)
    }
}
