/*
 * Base screen that creates its ViewModel from the subclass's first generic type argument, sets the
 * content view through data binding, and then runs overridable setup hooks in a fixed order. The
 * ViewModel's loading LiveData drives a shared LoadingView, so a flag in the ViewModel shows or
 * hides the overlay. EventBus registration in onCreate and unregistration in onDestroy both depend
 * on registerEventBus(). Back-key handling can be vetoed by the subclass.
 */
package com.my365.base

import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import org.greenrobot.eventbus.EventBus
import java.lang.reflect.ParameterizedType

abstract class BaseActivity<VM : BaseAndroidViewModel<*>, VDB : ViewDataBinding>(private val contentViewResId : Int) :
    AppCompatActivity() {
    private var loadingView: LoadingView? = null
    lateinit var binding: VDB

    lateinit var mViewModel: VM

    @Suppress("UNCHECKED_CAST")
    private fun initViewModel() {
        //父类的类型
        val superType = javaClass.genericSuperclass?.run {
            if (this is ParameterizedType) {
                // The first type argument of the direct generic superclass is taken as the
                // ViewModel class, so subclasses must list the ViewModel type first.
                actualTypeArguments[0] as Class<VM>
            } else {
                null
            }
        }
        // Falls back one level up, for a screen extending a generic intermediate subclass of this
        // class.
        val tempClass =
            if (superType != null) superType
            else if (javaClass.superclass?.genericSuperclass != null && javaClass.superclass?.genericSuperclass is ParameterizedType)
                (javaClass.superclass!!.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
            else
                null

        // If neither level yields a class, mViewModel stays uninitialized and afterViewModelInit
        // is skipped.
        if (tempClass != null) {
            mViewModel = ViewModelProvider(this).get(tempClass as Class<VM>)
            if (this::mViewModel.isInitialized) {
                mViewModel.run {
                    // A true loading flag shows the overlay with its text, and false hides it.
                    showLoadingData.observe(this@BaseActivity) {
                        if (it.loading) {
                            this@BaseActivity.showLoading(it.txt)
                        } else {
                            this@BaseActivity.hideLoading()
                        }
                    }
                }
                // Runs before initDataBinding, so overrides must not touch binding yet.
                afterViewModelInit()
            }
        }
    }

    open fun afterViewModelInit() {}


    @Suppress("UNCHECKED_CAST")
    private fun initDataBinding() {
        binding = DataBindingUtil.setContentView(this, contentViewResId)

        if (this::binding.isInitialized) {
            binding.lifecycleOwner = this
        }
    }

    open fun initData() {}

    open fun initView(savedInstanceState: Bundle?) {}

    open fun initEvent() {}

    open fun loadData() {}


    /**
     * onCreate之前初始化
     */
    open fun initBefore(savedInstanceState: Bundle?) {
    }

    /**
     * 是否注册eventBus
     */
    open fun registerEventBus(): Boolean {
        return false
    }

    /**
     * initBefore runs before super.onCreate. The ViewModel is ready before the binding, which is
     * ready before the data, view, load and event hooks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initBefore(savedInstanceState)
        super.onCreate(savedInstanceState)
        initViewModel()
        initDataBinding()
        initData()
        initView(savedInstanceState)
        //数据初始化
        loadData()
        //点击事件设置
        initEvent()
        // registerEventBus is checked again in onDestroy, so it must return the same value both
        // times.
        if (registerEventBus())
            EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (registerEventBus())
            EventBus.getDefault().unregister(this)
    }

    /**
     * 是否拦截返回按钮
     */
    open fun onInterceptKeyDown(): Boolean = false

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            if (onInterceptKeyDown()) {
                // Consumes the back key press so that super.onKeyDown never sees it.
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }


    fun showLoading(txt: String? = null) {
        // The view is created lazily once and then reused.
        if (loadingView == null) {
            loadingView = LoadingView(this)
        }
        loadingView?.run {
            // A null or empty text is replaced by the default loading label.
            show(this@BaseActivity, if (txt.isNullOrEmpty()) "加载中..." else txt)
        }
    }

    fun hideLoading() {
        // Does nothing if showLoading was never called.
        loadingView?.run {
            hide(this@BaseActivity)
        }
    }


}
