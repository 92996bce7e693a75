/*
 * Resolves a screen's binding and view-model classes by reflection from the subclass's type
 * arguments. It inflates the binding in onCreateView and picks the view model in onViewCreated,
 * and that view model's loading flag then drives showLoading and dismissLoading while the view
 * lives.
 */
package com.ex.videosdk.base.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.ex.videosdk.base.activity.BaseVmActivity
import com.ex.videosdk.base.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType

/**
 * The binding class and view-model class a screen names as type arguments of its base.
 */
internal fun bindingTypes(type: Class<*>): Pair<Class<*>, Class<*>> {
    // Walks from the runtime class upward and stops at the first generic supertype that names both
    // a ViewBinding class and a ViewModel class. Type variables are filtered out, so the pair must
    // appear concretely at one level. For example, extending
    // BaseVmFragment<EvsActivityHomeBinding, BaseViewModel> yields that pair on the first step.
    var c: Class<*>? = type
    while (c != null) {
        val t = c.genericSuperclass
        if (t is ParameterizedType) {
            val args = t.actualTypeArguments.filterIsInstance<Class<*>>()
            val vb = args.firstOrNull { ViewBinding::class.java.isAssignableFrom(it) }
            val vm = args.firstOrNull { ViewModel::class.java.isAssignableFrom(it) }
            if (vb != null && vm != null) return vb to vm
        }
        c = c.superclass
    }
    throw IllegalStateException("no binding and view model types on $type")
}

/**
 * Fragment base of the video module: inflates VB, takes the hosting activity's view model when it
 * is of VM's class (the episode pages share their list screen's), else its own; runs initView,
 * createObserver and initData on view creation and lazyLoadData on the first resume.
 */
abstract class BaseVmFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment() {
    lateinit var viewBinding: VB
    lateinit var mViewModel: VM
    lateinit var mActivity: AppCompatActivity
    /**
     * Reset in onDestroyView, so lazyLoadData runs once per created view.
     */
    private var isFirst = true

    abstract fun initView(savedInstanceState: Bundle?)
    abstract fun createObserver()
    abstract fun lazyLoadData()
    abstract fun showLoading(message: String)
    abstract fun dismissLoading()
    open fun isNavigation(): Boolean = true
    open fun initData() {}

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val vb = bindingTypes(javaClass).first
        // Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean) with attach
        // false, because the fragment adds the returned root to its container itself.
        viewBinding = vb.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as VB
        return viewBinding.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mActivity = requireActivity() as AppCompatActivity
        val vm = bindingTypes(javaClass).second as Class<VM>
        val host: Activity = mActivity
        // Assigned before the hooks below, which may read it.
        mViewModel = if (host is BaseVmActivity<*, *> && vm.isInstance(host.mViewModel)) host.mViewModel as VM
        else ViewModelProvider(this)[vm]
        // True shows the loading UI with an empty message and false hides it; the view's lifecycle
        // owner ends this observation when the view is destroyed.
        mViewModel.loadingChange.dialogLiveData.observe(viewLifecycleOwner) { if (it) showLoading("") else dismissLoading() }
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    override fun onResume() {
        super.onResume()
        // If the lifecycle does not read STARTED here, lazyLoadData is skipped and isFirst stays
        // true for the next resume.
        if (isFirst && lifecycle.currentState == androidx.lifecycle.Lifecycle.State.STARTED) {
            isFirst = false
            lazyLoadData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isFirst = true
    }
}
