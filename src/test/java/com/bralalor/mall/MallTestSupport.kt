package com.bralalor.mall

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

/** Starts the local server and logs a new member in, as the login screen leaves things. */
object MallTestSupport {
    /**
     * Gives each new member a fresh mobile: 13900000000, 13900000001, and so on.
     */
    private var next = 0

    fun server(): LocalServer = LocalServer.startShared()

    fun login(balance: String = "0.00"): AccountApi.Member {
        val server = server()
        MyApp.init(RuntimeEnvironment.getApplication())
        MyApp.updateCallback { UserData.clear() }
        val member = server.accounts.addMember("1390000%04d".format(next++), "secret", "Ann")
        member.balance = balance
        // Saves the token and then the user, so requests go out as this member.
        UserData.saveLoginResponse(LoginResponse(server.accounts.issueToken(member)))
        UserData.saveUser(User(member_id = member.member_id, mobile = member.mobile))
        return member
    }

    /** Runs the main looper until [done] holds (answers arrive on the main thread). */
    fun waitFor(done: () -> Boolean) {
        // Gives up after 10 seconds, and the final assert then fails the test.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // Idles between checks so main-thread answers get delivered. The sleep gives network
            // threads time.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // One last idle, then the check that decides pass or fail.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(done())
    }
}
