/*
 * Puts a BCHomeFragment into layoutHome, passing the starting tab from the launching intent, and
 * notifies the SDK's home lifecycle listener when the activity is destroyed.
 */
package com.ex.videosdk.ui

import android.os.Bundle
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.R
import com.ex.videosdk.base.activity.BaseVmActivity
import com.ex.videosdk.databinding.EvsActivityHomeBinding
import com.ex.videosdk.ui.viewmodel.MainViewModel

class BCHomeVideoActivity : BaseVmActivity<EvsActivityHomeBinding,MainViewModel>() {
    override fun initView(savedInstanceState: Bundle?) {
        // When the extra is missing, the tab falls back to 2, the recommend page.
        val videoFragment = BCHomeFragment.newInstance(intent.getIntExtra(PageParamCons.DEFAULT_SELECT_TAB, 2))
        supportFragmentManager.beginTransaction().replace(R.id.layoutHome, videoFragment).commit()
    }

    override fun initClick() {
    }

    override fun createObserver() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call does nothing when no listener is registered.
        BCVideoSDK.getInstance().gOnHomeLifecycleListener?.onDestroy()
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

}
