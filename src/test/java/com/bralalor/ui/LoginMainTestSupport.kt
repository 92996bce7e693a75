package com.bralalor.ui

import android.os.Looper
import android.provider.Settings
import com.my365.app.MyApp
import com.my365.app.UserData
import com.my365.http.bean.LoginResponse
import com.my365.http.bean.User
import localserver.AccountApi
import localserver.LocalServer
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The local server, a device id for the login call, and a member logged in through UserData. */
object LoginMainTestSupport {
    /**
     * The server is shared across tests, so each member needs a fresh mobile. The counter only
     * grows within one run.
     */
    private var nextMobile = 13900000000L

    fun server(): LocalServer {
        val server = LocalServer.startShared()
        MyApp.init(RuntimeEnvironment.getApplication())
        // The login call sends the device id, so it is fixed to a known value.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        // Every test starts logged out, whatever the last one saved.
        UserData.clear()
        return server
    }

    fun newMobile(): String = (nextMobile++).toString()

    fun logIn(server: LocalServer): AccountApi.Member {
        val member = server.accounts.addMember(newMobile(), "pw", "Ann")
        UserData.saveLoginResponse(LoginResponse(server.accounts.issueToken(member)))
        UserData.saveUser(User(member_id = member.member_id, mobile = member.mobile))
        return member
    }

    /** Runs the main looper until done() holds (calls answer on IO threads, then post to the main thread). */
    fun waitFor(done: () -> Boolean) {
        // Ten-second cap. On timeout, the assertTrue below fails the test instead of hanging.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // The sleep gives IO threads time to answer before the looper is drained again.
            Thread.sleep(10)
        }
        assertTrue(done())
    }
}
