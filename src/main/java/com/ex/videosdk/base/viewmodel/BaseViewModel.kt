/*
 * Builds the parameter maps sent with requests, turns them into JSON bodies, and holds live data
 * that subclasses post to for a loading dialog and toast text. Every map carries a "token" entry.
 * It is the value stored in the app view model when BCApplication.hasAppViewModel() is true and
 * that value is non-empty; otherwise it is an empty string.
 */
package com.ex.videosdk.base.viewmodel

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import com.ex.videosdk.base.BCApplication
import com.ex.videosdk.base.ViewModelAccessor
import com.ex.videosdk.ext.util.toRequestBody
import com.google.gson.Gson
import com.zjch.common.livedata.EventLiveData
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 描述:　ViewModel基类
 */

open class BaseViewModel : ViewModel() {

    //管理请求的加载状态
    val loadingChange: LoadingChange by lazy { LoadingChange() }

    inner class LoadingChange {
        //显示loading弹窗
        val dialogLiveData by lazy { EventLiveData<Boolean>() }

        //显示toast
        val messageLiveData by lazy { EventLiveData<String>() }
    }


    var page: Int = 1
    /**
     * Uses the page argument, not the page field. For page 3 the map holds the token, "page" to
     * "3" and "page_size" to "15", with the numbers stored as strings.
     */
    fun createListParams(page: Int): MutableMap<String, Any> {
        val params = mutableMapOf<String, Any>()
        if (BCApplication.hasAppViewModel()) {
            val token = ViewModelAccessor.appViewModel.token.value
            params["token"] = token ?: ""
        } else {
            params["token"] = ""
        }
        params["page"] = page.toString()
        params["page_size"] = 15.toString()
        return params
    }

    /**
     * 创建参数 默认 token
     */
    fun createParams(): MutableMap<String, Any> {
        // The stored token is read only when BCApplication.hasAppViewModel() is true. Without a token
        // the map holds an empty one (createParams(token) would come back here).
        return if (BCApplication.hasAppViewModel()) {
            val token = ViewModelAccessor.appViewModel.token.value
            if (TextUtils.isEmpty(token)) mutableMapOf("token" to "") else createParams(token)
        } else {
            mutableMapOf("token" to "")
        }
    }

    /**
     * A null or empty token goes to createParams(), which only calls back here with a non-empty
     * token, so the two overloads cannot loop.
     */
    fun createParams(token: String?): MutableMap<String, Any> {
        val params = mutableMapOf<String, Any>()
        if (TextUtils.isEmpty(token)) {
            return createParams()
        }
        params["token"] = token!!
        return params
    }


    fun toJson(params: Map<String, Any>): RequestBody {
        val jsonStr = Gson().toJson(params)
        return jsonStr!!.toRequestBody(MediaType.parse("application/json;charset=UTF-8"))
    }
}
