/*
 * Builds one HTTP client when the object is first used (30-second timeout, HTTP logging, the app's
 * base URL) and hands out the Api service from it. Both launchers start a request in GlobalScope
 * on the IO dispatcher and return nothing, so callers cannot cancel it. When response.success() is
 * true, the response goes to onSuccess. Otherwise it goes to onError, with an optional toast of
 * response.msg. Any exception goes to onException and an optional generic toast. launchApiCall
 * runs callbacks on Main, while launchApiCallSync keeps them on IO and switches to Main only for
 * toasts.
 */
package com.my365.http

import com.my365.R
import com.my365.app.MyApp
import com.my365.util.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object HttpManager {

    var retrofit: MyRetrofit

    /**
     * Runs on the first access to HttpManager; if build() returns null, the !! throws and the
     * object fails to initialize.
     */
    init {
        retrofit = MyRetrofit.Builder().setTimeoutSec(30)
            .setShowHttpLog(true)
            .setHost(MyApp.instance.baseUrl)
            .build()!!
    }


    fun getApi(): Api {
        return retrofit.getService(Api::class.java)!! as Api
    }

    val api: Api
        /**
         * The property's default JVM getter would be getApi(), clashing with the function above,
         * so Java callers call api() instead.
         */
        @JvmName("api") get() = getApi()




    /**
     * 简单封装的逻辑
     *
     * @param apiCall 具体请求
     * @param onSuccess 成功回调
     * @param onError 失败回调
     * @param onException 异常回调
     */
    fun <T> launchApiCall(
        apiCall: suspend CoroutineScope.() -> ApiResponse<T>,
        onSuccess: suspend CoroutineScope.(ApiResponse<T>) -> Unit = {},
        onError: suspend CoroutineScope.(ApiResponse<T>) -> Unit = {},
        onException: suspend CoroutineScope.() -> Unit = {},
        showToast: Boolean = true
    ) {
        //1
        GlobalScope.launch(Dispatchers.IO) {
            // Exceptions thrown by apiCall or by the success/error callbacks all land in the
            // catch, so a throwing callback also triggers onException and the generic toast.
            try {
                //2 开始执行请求操作
                val response = apiCall.invoke(this)
                // Switching to Main lets onSuccess and onError touch UI directly; the response was
                // already fetched on IO.
                withContext(Dispatchers.Main) {
                    if (response.success()) {
                        //3 请求成功
                        onSuccess.invoke(this, response)
                    } else {
                        //4 请求失败
                        onError.invoke(this, response)

                        // Toasting defaults to on here; onError still runs first, so a throwing
                        // onError skips this toast and falls into the catch.
                        if (showToast) {
                            //根据服务器返回的msg 字段直接显示Toast
                            ToastUtil.toast(response.msg)
                        }
                    }

                }
            } catch (e: Exception) {
                e.printStackTrace()
                //5 异常回调
                withContext(Dispatchers.Main) {
                    // onException gets no exception object; the stack trace is only printed above.
                    onException.invoke(this)
                    if (showToast) {
                        ToastUtil.toast(MyApp.instance.getAppContext().getString(R.string.request_exception))
                    }


                }
            }
        }

    }

    /**
     * 回调在IO线程中执行
     *
     * @param apiCall 具体请求
     * @param onSuccess 成功回调
     * @param onError 失败回调
     * @param onException 异常回调
     */
    fun <T> launchApiCallSync(
        apiCall: suspend CoroutineScope.() -> ApiResponse<T>,
        onSuccess: suspend CoroutineScope.(ApiResponse<T>) -> Unit = {},
        onError: suspend CoroutineScope.(ApiResponse<T>) -> Unit = {},
        onException: suspend CoroutineScope.() -> Unit = {},
        showToast: Boolean = false
    ) {
        //1
        GlobalScope.launch(Dispatchers.IO) {
            try {
                //2 开始执行请求操作
                val response = apiCall.invoke(this)
                // Callbacks run on the IO thread in this variant, so they must not touch views
                // without switching to Main themselves.
                if (response.success()) {
                    //3 请求成功
                    onSuccess.invoke(this, response)
                } else {
                    //4 请求失败
                    onError.invoke(this, response)

                    if (showToast) {
                        //根据服务器返回的msg 字段直接显示Toast
                        withContext(Dispatchers.Main) {
                            ToastUtil.toast(response.msg)
                        }
                    }
                }
                // Returning here skips the generic error toast below, so that toast is reached
                // only after the catch ran.
                return@launch
            } catch (e: Exception) {
                e.printStackTrace()
                //5 异常回调
                onException.invoke(this)
            }
            // Toasting defaults to off in this variant; onException has already run on IO before
            // the toast switches to Main.
            if (showToast) {
                withContext(Dispatchers.Main) {
                    ToastUtil.toast(MyApp.instance.getAppContext().getString(R.string.request_exception))
                }
            }

        }

    }

}
