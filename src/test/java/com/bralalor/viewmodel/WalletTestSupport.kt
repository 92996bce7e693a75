package com.bralalor.viewmodel

import android.os.Looper
import com.my365.app.MyApp
import com.my365.app.UserData
import com.my365.http.bean.LoginResponse
import com.my365.http.bean.User
import localserver.AccountApi
import localserver.LocalServer
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The local server, a logged-in member and a wait for answers that reach the main thread. */
object WalletTestSupport {
    val server: LocalServer get() = LocalServer.startShared()

    fun login(mobile: String, nickname: String = "Ann"): AccountApi.Member {
        MyApp.init(RuntimeEnvironment.getApplication())
        val m = server.accounts.addMember(mobile, "secret", nickname)
        UserData.saveLoginResponse(LoginResponse(server.accounts.issueToken(m)))
        UserData.saveUser(User(member_id = m.member_id, mobile = mobile, nickname = nickname))
        return m
    }

    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    /** Lets requests that may be in flight finish (for checks that nothing changed). */
    fun settle() {
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
