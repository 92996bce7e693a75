/*
 * Base fragment with a blocking loading popup: initView inflates the loading layout, wraps it in
 * CenterPopupViewEx, registers it with XPopup and locks the activity to user portrait. showLoading
 * and dismissLoading then show and hide that one instance; loadingDialog is lateinit, so initView
 * must run before either.
 */
package com.ex.videosdk.base.fragment

import android.content.pm.ActivityInfo
import android.os.Bundle

import androidx.viewbinding.ViewBinding

import com.ex.videosdk.base.viewmodel.BaseViewModel
import com.ex.videosdk.databinding.EvsDialogLoadingBinding
import com.ex.videosdk.veiw.xpop.CenterPopupViewEx
import com.lxj.xpopup.XPopup

import com.kingja.loadsir.core.LoadService

abstract class BaseFragment<VB : ViewBinding, VM : BaseViewModel> : BaseVmFragment<VB, VM>() {

    lateinit var loadingDialog: CenterPopupViewEx

    lateinit var loadsir: LoadService<*>


    override fun dismissLoading() {
        loadingDialog.apply {
            dismiss()
        }
    }
    override fun initView(savedInstanceState: Bundle?) {
        val loadBinding = EvsDialogLoadingBinding.inflate(layoutInflater)
        loadingDialog = CenterPopupViewEx(requireContext(), loadBinding.root)
        mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
        // The popup is kept after dismissal so it can be shown again, cannot be closed by touching
        // outside, and draws no shadow.
        XPopup.Builder(requireContext())
            .isDestroyOnDismiss(false)
            .dismissOnTouchOutside(false)
            .hasShadowBg(false)
            .asCustom(loadingDialog)

    }

    override fun showLoading(message: String) {

        loadingDialog.apply {
            show()
        }
    }

}
