package com.my365.app

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

import com.my365.util.LogUtil
import com.tencent.mmkv.MMKV

@SuppressLint("StaticFieldLeak")
object MyApp {
    @JvmField val instance = this
    /**
     * Reading this before init() throws UninitializedPropertyAccessException.
     */
    private lateinit var app: Context
    private var debug = false
    /**
     * getCallback() throws until setCallback() or updateCallback() has run once.
     */
    private lateinit var callback: () -> Unit

    /**
     * 是否已经登录
     */
     val isLoggedIn: Boolean get() = UserData.isLoggedIn()

    @JvmName("checkLoggedIn")
    fun isLoggedIn() = isLoggedIn
     
    /**
     * 更新回调
     * @param callback 回调
     */
    fun updateCallback(callback: () -> Unit) {
        setCallback(callback)
    }

    fun getAppContext(): Context {
        return app
    }

    val appContext: Context
        @JvmName("appContext") get() = app

    fun getCallback() = callback

    /**
     * 获取服务器域名地址 (the system property my365.base_url, e.g. the local server's url, else the default host)
     */
    val baseUrl: String get() = System.getProperty("my365.base_url", "https://store.example/")

    /**
     * 初始化应用程序上下文
     * @param app 应用程序
     */
    fun init(app: Application) {
        this.app = app
        // MMKV must be initialized here before any UserData read or write.
        MMKV.initialize(app)
    }

    /**
     * 设置回调
     * @param callback 回调
     */
     fun setCallback(callback: () -> Unit) {
        this.callback = callback
    }

    fun setDebug(debug: Boolean) {
        this.debug = debug
        LogUtil.setDebug(debug)
    }
}
