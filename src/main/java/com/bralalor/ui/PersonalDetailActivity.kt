/*
 * Shows the personal detail screen: a title bar under an immersive status bar, a fixed version
 * label, and entries that open the settings screen, open two web pages in an external viewer, open
 * the developer tools screen or start a logout. Logout takes two steps. The button only asks the
 * view model to log out. The reply on logOutMessage then shows a toast, clears the stored user
 * data, opens the login screen and closes this one.
 */
package com.bralalor.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityPersonalDetailBinding
import com.bralalor.viewmodel.PersonalDetailViewModel
import com.my365.app.MyApp
import com.my365.app.UserData
import com.my365.base.BaseActivity
import com.my365.util.StatusBarUtil
import com.my365.util.ToastUtil

class PersonalDetailActivity : BaseActivity<PersonalDetailViewModel, ActivityPersonalDetailBinding>(R.layout.activity_personal_detail) {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PersonalDetailActivity::class.java))
        }
    }

    private fun openSettings(view: View) {
        PersonalDetailSettingActivity.start(this)
    }

    private fun openUserAgent(view: View) {
        // Hands the address to whichever app handles ACTION_VIEW, so the page opens outside this
        // app.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.portal-host.example/user_agent.html")))
    }

    private fun openPrivacy(view: View) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.portal-host.example/privacy.html")))
    }

    private fun openDeveloperTools(view: View) {
        DeveloperToolsActivity.start(this)
    }

    private fun logout(view: View) {
        mViewModel.logOut()
    }

    override fun afterViewModelInit() {
        super.afterViewModelInit()
        // Stored user data is cleared only here, after the view model reports back, and not when
        // the button is tapped.
        mViewModel.logOutMessage.observe(this) {
            ToastUtil.toast(it)
            UserData.clear()
            LoginActivity.start(MyApp.appContext)
            // Finishing removes this screen, so Back from the login screen does not return to it.
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        ImmersionBar.with(this).init()
        ImmersionBar.setTitleBar(this, binding.titleBar)
        StatusBarUtil.StatusBarLightMode(this)
        binding.settingsEntry.setOnClickListener { openSettings(it) }
        binding.versionText.text = "2.0.57"
        binding.userAgentEntry.setOnClickListener { openUserAgent(it) }
        binding.privacyEntry.setOnClickListener { openPrivacy(it) }
        binding.developerToolsEntry.setOnClickListener { openDeveloperTools(it) }
        binding.logoutButton.setOnClickListener { logout(it) }
    }
}
