/*
 * Tests LoginActivity against a fresh local server and cleared UserData. A success must finish the
 * screen, start MainActivity and store the member in UserData. A failure must keep the screen open
 * and leave the user logged out. login fills the binding, sets the check state and clicks, then
 * returns at once, so tests wait for the server's answer themselves.
 */
package com.bralalor.ui

import com.bralalor.R
import com.bralalor.app.MyApplication
import com.bralalor.ui.LoginMainTestSupport.logIn
import com.bralalor.ui.LoginMainTestSupport.newMobile
import com.bralalor.ui.LoginMainTestSupport.server
import com.bralalor.ui.LoginMainTestSupport.waitFor
import com.my365.app.UserData
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class LoginActivityTest {
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        server = server()
    }

    /**
     * Returns without waiting; any server result arrives later and is awaited through waitFor.
     */
    private fun login(password: String, agreed: Boolean = true): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.binding.d.setText(password)
        activity.binding.b.isChecked = agreed
        activity.binding.a.performClick()
        return activity
    }

    @Test
    fun theSavedAccountLogsInAndOpensMain() {
        val member = server.accounts.addMember(newMobile(), "secret", "Ann")
        UserData.saveAccount(member.mobile)
        val activity = login("secret")
        // The mobile saved through UserData must already appear in binding e before any login.
        assertEquals(member.mobile, activity.binding.e.text.toString())
        waitFor { activity.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(UserData.isLoggedIn())
        assertEquals(member.member_id, UserData.getUser()!!.member_id)
    }

    @Test
    fun aWrongPasswordOrAnEmptyAccountShowsTheServersMessage() {
        val member = server.accounts.addMember(newMobile(), "secret", "Ann")
        UserData.saveAccount(member.mobile)
        val wrong = login("wrong")
        waitFor { ShadowToast.getTextOfLatestToast() == "账号或密码错误" }
        assertFalse(wrong.isFinishing)
        // Clearing the saved account and then the toasts means the next wait can only match the
        // toast from the second, empty-account attempt.
        UserData.saveAccount("")
        ShadowToast.reset()
        login("")
        waitFor { ShadowToast.getTextOfLatestToast() == "账号或密码错误" }
        assertFalse(UserData.isLoggedIn())
    }

    @Test
    fun anUntickedAgreementSendsNothing() {
        val activity = login("secret", agreed = false)
        // This is checked with no wait, so the refusal happens on the screen itself.
        assertEquals(activity.getString(R.string.A), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theRegisterLinkOpensRegister() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.binding.n.performClick()
        assertEquals(RegisterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun anExpiredTokenLogsOutToLogin() {
        logIn(server)
        // Overwrites the issued token with "stale", so MainActivity's calls carry a token that the
        // test expects the server to reject.
        UserData.saveLoginResponse(com.my365.http.bean.LoginResponse("stale"))
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The application's started-activity queue is peeked, not consumed, until LoginActivity
        // appears.
        waitFor { app.peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name }
        assertFalse(UserData.isLoggedIn())
        assertNull(UserData.getUser())
    }
}
