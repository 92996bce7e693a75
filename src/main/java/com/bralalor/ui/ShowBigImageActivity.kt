/*
 * Full-screen viewer for a list of image URLs. launch puts the list in the Intent under
 * "EXTRA_IMAGE_LIST", and initView reads it back under the same key for imageViewer.
 */
package com.bralalor.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.os.bundleOf

import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityShowBigImageBinding
import com.bralalor.viewmodel.VoidViewModel
import com.my365.base.BaseActivity
import com.my365.util.StatusBarUtil

class ShowBigImageActivity : BaseActivity<VoidViewModel, ActivityShowBigImageBinding>(R.layout.activity_show_big_image) {
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        ImmersionBar.with(this).init()
        ImmersionBar.setStatusBarView(this, binding.titleBar)
        StatusBarUtil.StatusBarLightMode(this)
        binding.headerView.setup()
        // If the list is missing or empty, the screen closes at once and returns before the viewer
        // is set up.
        val urls = intent.getStringArrayListExtra("EXTRA_IMAGE_LIST")
        if (urls.isNullOrEmpty()) {
            finish()
            return
        }
        binding.imageViewer.setImageUrls(urls)
    }

    companion object {
        /**
         * 启动页面
         * @param context 上下文
         * @param imageList 图片地址集合
         */
        fun launch(context: Context, imageList: List<String>) {
            val intent = Intent(context, ShowBigImageActivity::class.java)
            // Copies the list into an ArrayList so bundleOf stores it in a form
            // getStringArrayListExtra can read back.
            intent.putExtras(
                bundleOf(
                    "EXTRA_IMAGE_LIST" to ArrayList(imageList)
                ),
            )
            context.startActivity(intent)
        }
    }
}
