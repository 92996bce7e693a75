package com.my365.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

/**
 * The fragment twin of BaseActivity: the view model from the first type argument, the data binding of the layout
 * given, then initView, afterViewModelInit (after the view exists, so viewLifecycleOwner may be used) and loadData.
 * The view model's loading state shows the host BaseActivity's loading view.
 */
abstract class BaseFragment<VM : BaseAndroidViewModel<*>, VDB : ViewDataBinding>(private val contentViewResId: Int) :
    Fragment() {
    lateinit var binding: VDB

    lateinit var mViewModel: VM

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subclass must name both type arguments directly; a further derived class has a
        // different generic superclass, and this cast or the next then throws.
        val superType = javaClass.genericSuperclass as ParameterizedType
        // ViewModelProvider(this) scopes the view model to this fragment, so it outlives
        // configuration changes but is not shared with the activity.
        mViewModel = ViewModelProvider(this).get(superType.actualTypeArguments[0] as Class<VM>)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, contentViewResId, container, false)
        // viewLifecycleOwner, not the fragment, so bindings stop observing when the view is
        // destroyed while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel.showLoadingData.observe(viewLifecycleOwner) {
            // Loading is shown only when the host is a BaseActivity; otherwise the state is
            // ignored.
            val host = activity as? BaseActivity<*, *> ?: return@observe
            if (it.loading) host.showLoading(it.txt) else host.hideLoading()
        }
        // initView runs first so the views exist when view-model observers and loadData use them.
        initView(savedInstanceState)
        afterViewModelInit()
        loadData()
    }

    open fun initView(savedInstanceState: Bundle?) {}

    open fun afterViewModelInit() {}

    open fun loadData() {}
}
