/*
 * Sign-in screen that prefills the saved account and sends the trimmed inputs plus device details
 * to LoginViewModel.login, but only while the checkbox binding.b is ticked. It moves to
 * MainActivity and closes itself once loginState emits true. Three buttons open fixed web pages in
 * whatever app handles ACTION_VIEW.
 */
package com.bralalor.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityLoginBinding
import com.bralalor.viewmodel.LoginViewModel
import com.my365.app.UserData
import com.my365.base.BaseActivity
import com.bralalor.util.AndroidUtil
import com.my365.util.StatusBarUtil
import com.my365.util.ToastUtil

class LoginActivity : BaseActivity<LoginViewModel, ActivityLoginBinding>(R.layout.activity_login) {

    companion object {

        /**
         * NEW_TASK lets callers without an activity context start this screen. CLEAR_TASK makes
         * login the only screen in the task, so Back cannot return to earlier screens.
         */
        fun start(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }
    }

    override fun initBefore(savedInstanceState: Bundle?) {
        super.initBefore(savedInstanceState)
        ImmersionBar.with(this).init()
        StatusBarUtil.StatusBarLightMode(this)
    }

    override fun initData() {
        super.initData()
        // The cursor is put at the end of the prefilled text. When a saved account is present,
        // focus moves on to binding.d so the user can type there straight away.
        binding.e.setText(UserData.instance.getSavedAccount())
        binding.e.setSelection(binding.e.getText().length)
        val account = binding.e.getText()
        if (account.length > 0) {
            binding.d.requestFocus()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.j.text = "当前版本V2.0.57"
        binding.n.setOnClickListener { RegisterActivity.start(this) }
        // Tapping binding.i flips binding.b, which is the same checked state the login click
        // tests.
        binding.i.setOnClickListener {
            val cb = binding.b
            cb.setChecked(!cb.isChecked())
        }
        binding.m.setOnClickListener {
            val urlIntent = Intent(Intent.ACTION_VIEW)
            urlIntent.setData(Uri.parse("https://portal.example/user_agent.html"))
            startActivity(urlIntent)
        }
        binding.l.setOnClickListener {
            val urlIntent = Intent(Intent.ACTION_VIEW)
            urlIntent.setData(Uri.parse("https://portal.example/privacy.html"))
            startActivity(urlIntent)
        }
        binding.k.setOnClickListener {
            val urlIntent = Intent(Intent.ACTION_VIEW)
            urlIntent.setData(Uri.parse("https://portal.example"))
            startActivity(urlIntent)
        }
        binding.a.setOnClickListener {
            // Login is refused with a toast until binding.b is checked.
            if (!binding.b.isChecked()) {
                ToastUtil.toast(R.string.A)
                return@setOnClickListener
            }
            // The device info has the form "Android <release>/<brand>/<model>", for example
            // "Android 13/<brand>/<model>".
            val deviceInfo = "Android " + Build.VERSION.RELEASE + "/" + Build.BRAND + "/" + Build.MODEL
            val deviceId = AndroidUtil.getDeviceId(this)
            this.mViewModel.login(binding.e.getText().toString().trim(), binding.d.getText().toString().trim(), "2.0.57", deviceInfo, deviceId!!)
        }
    }

    override fun afterViewModelInit() {
        // Only true navigates; false keeps this screen open for another attempt. finish() takes
        // login off the back stack after MainActivity starts.
        mViewModel.loginState.observe(this) {
            if (!it!!) return@observe
            MainActivity.start(this)
            finish()
        }
    }
}
