/*
 * Shows a web page in an in-app WebView, taking its address and title from the launching Intent's
 * "KEY_URL" and "KEY_TITLE" extras. initView sets up the immersive status bar and configures the
 * WebView, and loadData sets the title bar and loads the URL. The pageTitle field links loadData
 * to the chrome client's title callback. Back presses step through the WebView history before
 * leaving the activity.
 */
package com.bralalor.ui

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityHybridBinding
import com.bralalor.viewmodel.VoidViewModel
import com.my365.base.BaseActivity
import com.my365.util.StatusBarUtil

class HybridActivity : BaseActivity<VoidViewModel, ActivityHybridBinding>(R.layout.activity_hybrid) {

    /**
     * Stays null until loadData runs, and a missing extra becomes an empty string, so either case
     * lets onReceivedTitle use the page's title.
     */
    private var pageTitle: String? = null

    companion object {}

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        
        ImmersionBar.with(this).init()
        ImmersionBar.setTitleBar(this, binding.top)
        StatusBarUtil.StatusBarLightMode(this)

        setupWebView()
    }

    override fun loadData() {
        super.loadData()
        val titleExtra = intent.getStringExtra("KEY_TITLE") ?: ""
        pageTitle = titleExtra
        binding.titleBar.setTitle(titleExtra)
        
        val url = intent.getStringExtra("KEY_URL") ?: ""
        binding.web.loadUrl(url)
    }

    fun setupWebView() {
        val settings = binding.web.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.allowFileAccess = true
        settings.allowContentAccess = true

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        binding.web.webViewClient = WebViewClient()
        binding.web.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // Fall back to the page's own title when none was passed in
                if (this@HybridActivity.pageTitle.isNullOrEmpty()) {
                    binding.titleBar.setTitle(title ?: "")
                }
            }
        }
    }

    override fun onBackPressed() {
        // For example, after following two links, two back presses return through them and a third
        // closes the activity.
        if (binding.web.canGoBack()) {
            binding.web.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
