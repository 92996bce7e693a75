/*
 * Base Application that builds the SDK's global state at startup and exposes it through companion
 * fields. onCreate stores itself as instance, creates the app-wide ViewModelStore, registers
 * ViewModelProviderListener, obtains a provider and runs initSdk. initSdk creates the Event, App
 * and, optionally, Api view models, installs default refresh header and footer creators, and
 * registers router modules. The application is its own ViewModelStoreOwner, so those view models
 * share one store. whenAppReady lets callers wait for this setup, asking the SDK's application
 * listener to initialize when the app view model is still missing.
 */
package com.ex.videosdk.base

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.multidex.MultiDex

import com.ex.videosdk.BCVideoSDK
import com.scwang.smart.refresh.layout.SmartRefreshLayout as SmartRefreshLayoutEx
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.ex.videosdk.service.listener.OnCallbackListener
import com.ex.videosdk.ui.viewmodel.ApiViewModel
import com.ex.videosdk.ui.viewmodel.AppViewModel
import com.ex.videosdk.ui.viewmodel.EventViewModel
import network.ApiServiceProvider

import com.scwang.smart.refresh.layout.api.RefreshLayout as ListUiState
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader

import app.common.LanguageManager
import app.common.Logger

import app.ads.api.AdvException

import router.ActivityRouter

import unnamed.ActivityRouterModel_ApiModuleRouter
import unnamed.ActivityRouterModel_AppModuleRouter
import unnamed.ActivityRouterModel_ExAppModuleRouter

/**
 * APP环境信息初始化
 */
abstract class BCApplication : Application(), ViewModelStoreOwner {

    /**
     * The fields are lateinit, so reading one before it is assigned throws; the has* checks below
     * let callers test first.
     */
    companion object {
        //context
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: Context

        //Jetpack架构视图
        lateinit var appViewModelInstance: AppViewModel

        //Jetpack架构事件VM
        lateinit var eventViewModelInstance: EventViewModel


        lateinit var gApiViewModelInstance: ApiViewModel

        //ViewModel存储
        lateinit var mAppViewModelStore: ViewModelStore


        fun hasApiViewModel(): Boolean {
            return ::gApiViewModelInstance.isInitialized
        }

        fun hasAppViewModel(): Boolean {
            return ::appViewModelInstance.isInitialized
        }

        fun hasContext(): Boolean {
            return ::instance.isInitialized
        }

        fun getApiService(): ApiViewModel = gApiViewModelInstance

        /**
         * True only when the app view model exists and its token value is neither null nor empty.
         */
        fun isLoggedIn(): Boolean = hasAppViewModel() && !appViewModelInstance.token.value.isNullOrEmpty()


        /**
         * 创建底部刷新控件
         */
        private fun createClassicsFooter(context: Context, layout: ListUiState): RefreshFooter {
            return ClassicsFooter(context)
        }

        /**
         * 创建顶部刷新控件
         */
        private fun createClassicsHeader(context: Context, layout: ListUiState): RefreshHeader {
            val header = ClassicsHeader(context)
            header.setEnableLastTime(false)
            return header
        }


        /**
         * Calls back at once if the app view model exists; otherwise it asks
         * gOnApplicationListener to initialize, and with no listener it reports error 10000.
         */
        fun whenAppReady(listener: OnCallbackListener<in AppViewModel>) {
            if (hasAppViewModel()) {
                listener.onSuccess(appViewModelInstance)
            } else {
                BCVideoSDK.getInstance().gOnApplicationListener?.let {
                    it.initApplication(object : OnCallbackListener<Any?> {
                        override fun onError(error: AdvException) {
                            listener.onError(error)
                        }

                        override fun onSuccess(o: Any?) {
                            // The result must be a non-null Boolean, or this cast throws.
                            onInitResult(o as Boolean)
                        }

                        fun onInitResult(initialized: Boolean) {
                            if (initialized) {
                                // Re-checks from the top: it succeeds only if initialization
                                // assigned appViewModelInstance, and otherwise asks the listener
                                // to initialize again.
                                whenAppReady(listener)
                            } else {
                                listener.onError(
                                    AdvException(
                                        10001,
                                        "initApplication return false"
                                    )
                                )
                            }
                        }
                    })
                } ?: run {
                    listener.onError(
                        AdvException(
                            10000,
                            "application未初始化，请先初始化"
                        )
                    )
                }
            }
        }

        /**
         *  单独的SDK能力封装初始化
         */
        fun initSdk(appViewModelProvider: ViewModelProvider, flags: Int) {
            Logger.error("BCVideoSdkVersion: 1.1.14")
            // instance is reassigned to whatever applyLocale returns, so later readers of instance
            // see that context rather than this object.
            instance = LanguageManager.getInstance().applyLocale(instance)
            eventViewModelInstance = appViewModelProvider.get(EventViewModel::class.java)
            appViewModelInstance = appViewModelProvider.get(AppViewModel::class.java)
            // 最低位开启ApiViewModel
            if ((flags and 1) == 1) {
                // Assigned only when bit 0 of flags is set, so flags 3 create it and flags 2 do
                // not; in the latter case hasApiViewModel stays false and getApiService throws.
                gApiViewModelInstance = appViewModelProvider.get(ApiViewModel::class.java)
            }


            //设置全局的Header构建器
            SmartRefreshLayoutEx.setDefaultRefreshHeaderCreator { context, layout ->
                return@setDefaultRefreshHeaderCreator createClassicsHeader(context, layout)
            }

            //设置全局的Footer构建器
            SmartRefreshLayoutEx.setDefaultRefreshFooterCreator { context, layout ->
                return@setDefaultRefreshFooterCreator createClassicsFooter(context, layout)
            }

            // 注册路由模块
            ActivityRouter.getInstance().addRouter(ActivityRouterModel_ApiModuleRouter()).addRouter(
                ActivityRouterModel_AppModuleRouter()
            ).addRouter(ActivityRouterModel_ExAppModuleRouter()).initWith(ActivityRouterModel_ApiModuleRouter::class.java)
                .initialize()
        }
    }

    /**
     * Built once on first use and then reused for every provider this application creates.
     */
    private var mFactory: ViewModelProvider.Factory? = null

    internal fun getAppFactory(): ViewModelProvider.Factory {
        if (mFactory == null) {
            // After initSdk instance holds the language-switched context: its application is the
            // one to use.
            mFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(instance.applicationContext as Application)
        }
        return mFactory!!
    }

    fun getAppViewModelProvider(): ViewModelProvider {
        // Prefers the provider from the SDK's applicationListener and builds one owned by this
        // application only when no listener is set.
        return BCVideoSDK.getInstance().applicationListener?.getAppViewModelProvider() ?: run {
            val appViewModelProvider = ViewModelProvider(this, this.getAppFactory())
            appViewModelProvider
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // 设置multidex
        MultiDex.install(instance)
        ApiServiceProvider.getApiService()
        // Must be assigned before any provider is built, because the viewModelStore getter reads
        // this lateinit field.
        mAppViewModelStore = ViewModelStore()

        // The listener is set before getAppViewModelProvider, so that call uses
        // ViewModelProviderListener, which takes the BCApplication from instance.
        BCVideoSDK.getInstance().setApplicationListener(ViewModelProviderListener())
        val appViewModelProvider = getAppViewModelProvider()
        // OR-ing merges the bits, so a feature enabled either here or in the SDK's flags reaches
        // initSdk.
        mFlags = mFlags or BCVideoSDK.getInstance().mFlags
        initSdk(appViewModelProvider, mFlags)
    }

    override val viewModelStore: ViewModelStore
        get() = mAppViewModelStore

    /**
     * Feature bits passed to initSdk, where only bit 0, the Api view model, is read.
     */
    var mFlags: Int = 0

    public class ViewModelProviderListener : BCVideoSDK.ApplicationListener {
        override fun getAppViewModelProvider(): ViewModelProvider {
            // Both casts throw unless the application context of instance is a BCApplication.
            return ViewModelProvider(instance.applicationContext as BCApplication, (instance.applicationContext as BCApplication).getAppFactory())
        }
    }
}
