/*
 * Tests RegisterActivity against a fresh local server. Each test waits until the view model holds
 * a captcha. fill then enters a new mobile, a password pair and the server's code for that
 * captcha, ticks the agreement and presses register. Matching passwords must finish the screen,
 * save the mobile as the account and add a member. A mismatch is refused with a toast and adds no
 * member.
 */
package com.bralalor.ui

import com.bralalor.R
import com.bralalor.app.MyApplication
import com.bralalor.ui.LoginMainTestSupport.newMobile
import com.bralalor.ui.LoginMainTestSupport.server
import com.bralalor.ui.LoginMainTestSupport.waitFor
import com.my365.app.UserData
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class RegisterActivityTest {
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        server = server()
    }

    /**
     * Precondition: captchaResult must already be loaded, because its captcha_key is read with !!
     * to ask the server for the matching code.
     */
    private fun fill(activity: RegisterActivity, mobile: String, confirm: String) {
        val b = activity.binding
        b.etMobile.setText(mobile)
        b.etNickname.setText("Bob")
        b.etPassword.setText("pw123")
        b.etConfirmPassword.setText(confirm)
        b.etCaptchaCode.setText(server.accounts.captchaCode(activity.mViewModel.captchaResult.value!!.captcha_key))
        b.cbAgreement.isChecked = true
        b.btnRegister.performClick()
    }

    @Test
    fun aNewAccountRegistersAndIsSaved() {
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        waitFor { activity.mViewModel.captchaResult.value != null }
        // The captcha image must be set once the key has arrived.
        assertNotNull(activity.binding.ivVerifyCode.drawable)
        val mobile = newMobile()
        fill(activity, mobile, "pw123")
        waitFor { activity.isFinishing }
        assertEquals(mobile, UserData.getSavedAccount())
        assertTrue(server.accounts.members.values.any { it.mobile == mobile })
    }

    @Test
    fun mismatchedPasswordsAreRefusedBeforeAnyCall() {
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        waitFor { activity.mViewModel.captchaResult.value != null }
        val mobile = newMobile()
        fill(activity, mobile, "other")
        // This is checked with no wait, so the mismatch is refused on the screen, and the server
        // must hold no member with that mobile.
        assertEquals(activity.getString(R.string.password_mismatch), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        assertFalse(server.accounts.members.values.any { it.mobile == mobile })
    }
}
