package com.ex.videosdk.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.ex.videosdk.base.viewmodel.BaseViewModel
import com.ex.videosdk.base.fragment.bindingTypes

/**
 * Screen base of the video module: inflates VB through its static inflate(LayoutInflater),
 * creates VM for this activity, then runs initView, createObserver and initClick; the view
 * model's loading flag drives showLoading/dismissLoading.
 */
abstract class BaseVmActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {
    lateinit var viewBinding: VB
    lateinit var mViewModel: VM

    abstract fun initView(savedInstanceState: Bundle?)
    abstract fun initClick()
    abstract fun createObserver()
    abstract fun showLoading(message: String)
    abstract fun dismissLoading()

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val (vb, vm) = bindingTypes(javaClass)
        viewBinding = vb.getMethod("inflate", android.view.LayoutInflater::class.java).invoke(null, layoutInflater) as VB
        setContentView(viewBinding.root)
        mViewModel = ViewModelProvider(this)[vm as Class<VM>]
        mViewModel.loadingChange.dialogLiveData.observe(this) { if (it) showLoading("") else dismissLoading() }
        initView(savedInstanceState)
        createObserver()
        initClick()
    }
}
