package com.bralalor.task

import android.app.Application
import android.os.Looper
import com.my365.app.MyApp
import com.my365.app.UserData
import com.my365.http.bean.LoginResponse
import localserver.LocalServer
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The local server, a logged-in member, and a wait that runs the main looper until a condition holds. */
object TaskTestSupport {
    fun startAndLogIn(mobile: String = "13800000001"): LocalServer {
        val server = LocalServer.startShared()
        val app: Application = RuntimeEnvironment.getApplication()
        MyApp.init(app)
        val member = server.accounts.addMember(mobile, "secret", "Ann")
        UserData.saveLoginResponse(LoginResponse(server.accounts.issueToken(member)))
        return server
    }

    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }
}
