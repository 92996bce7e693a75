/*
 * Shows two invite links and copies either one to the clipboard when it is tapped. initView sets
 * up the immersive status bar, turns the two text views into copy buttons and asks the view model
 * to load the invite data. The observer then writes the first link exactly as received. It builds
 * the second by adding a received code to a fixed join address. Both copy handlers read the text
 * currently shown, so a view that is still empty copies nothing and shows no toast.
 */
package com.bralalor.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityPersonalOkxBinding
import com.bralalor.viewmodel.PersonalOKXViewModel
import com.my365.base.BaseActivity
import com.my365.util.StatusBarUtil
import com.my365.util.ToastUtil

class PersonalOKXActivity : BaseActivity<PersonalOKXViewModel, ActivityPersonalOkxBinding>(R.layout.activity_personal_okx) {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PersonalOKXActivity::class.java))
        }
    }

    private fun copyMainlandLink(view: View) {
        val text = binding.mainlandLinkText.text.toString()
        if (text.isNotEmpty()) {
            copyToClipboard(text)
            ToastUtil.toast("大陆地区链接已复制")
        }
    }

    private fun copyOverseasLink(view: View) {
        val text = binding.overseasLinkText.text.toString()
        if (text.isNotEmpty()) {
            copyToClipboard(text)
            ToastUtil.toast("海外用户链接已复制")
        }
    }

    override fun afterViewModelInit() {
        super.afterViewModelInit()
        mViewModel.okxInvite.observe(this) {
            binding.mainlandLinkText.text = it.okx_invite_url
            // Only the trailing code comes from the loaded data; the rest of this address is fixed
            // here.
            binding.overseasLinkText.text = "https://www.okx.com/join/${it.okx_invite_url2}"
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        ImmersionBar.with(this).init()
        ImmersionBar.setTitleBar(this, binding.titleBar)
        StatusBarUtil.StatusBarLightMode(this)
        binding.mainlandLinkText.setOnClickListener { copyMainlandLink(it) }
        binding.overseasLinkText.setOnClickListener { copyOverseasLink(it) }
        mViewModel.loadOkxInvite()
    }

    private fun copyToClipboard(text: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The label is only the clip's description and is not part of the copied text. The new
        // clip replaces whatever was on the primary clipboard.
        val clip = ClipData.newPlainText("OKX Invite URL", text)
        clipboard.setPrimaryClip(clip)
    }
}
