/*
 * Base activity that gives each screen one loading popup: initView builds the popup, and
 * showLoading and dismissLoading show and hide that same instance. Because loadingDialog is
 * lateinit, initView must run before either loading call. It also holds a LoadService reference
 * that subclasses assign, with a check for whether it has been set.
 */
package com.ex.videosdk.base.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.ex.videosdk.base.viewmodel.BaseViewModel
import com.ex.videosdk.databinding.EvsDialogLoadingBinding
import com.ex.videosdk.veiw.xpop.CenterPopupViewEx
import com.lxj.xpopup.XPopup
import com.kingja.loadsir.core.LoadService

abstract class BaseActivity<VB : ViewBinding, VM : BaseViewModel> : BaseVmActivity<VB, VM>() {
    lateinit var loadingDialog: CenterPopupViewEx
    /**
     * Never assigned here, so read it only after checkLoadsirIsInitialized returns true.
     */
    lateinit var loadsir: LoadService<*>

    /**
     * 判断loadSir是否初始化
     */
    public fun checkLoadsirIsInitialized(): Boolean = ::loadsir.isInitialized

    override fun initView(savedInstanceState: Bundle?) {
        val inflate = EvsDialogLoadingBinding.inflate(layoutInflater)
        loadingDialog = CenterPopupViewEx(this, inflate.root)
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT)
        // Keeps the popup after dismiss so it can be shown again, and ignores outside touches; the
        // builder's return value is unused.
        XPopup.Builder(this)
            .isDestroyOnDismiss(false)
            .dismissOnTouchOutside(false)
            .hasShadowBg(false)
            .asCustom(loadingDialog)
    }


    /**
     * The message text is ignored; only the popup's visibility changes.
     */
    override fun showLoading(message: String) {
        loadingDialog.show()
    }

    override fun dismissLoading() {
        loadingDialog.dismiss()
    }
}
