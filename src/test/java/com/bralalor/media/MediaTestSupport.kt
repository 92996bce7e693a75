package com.bralalor.media

import android.os.Looper
import java.time.Duration
import com.bralalor.ad.PangleGrowthHelper
import com.my365.app.MyApp
import com.my365.app.UserData
import com.my365.http.bean.LoginResponse
import com.my365.http.bean.User
import localserver.LocalServer
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The local server, a logged-in member and the content SDKs booted, as the app leaves things after login. */
object MediaTestSupport {
    /**
     * Counts logins, so each member's mobile differs: 13800000000, then 13800000001.
     */
    private var next = 0

    fun login() {
        val server = LocalServer.startShared()
        MyApp.init(RuntimeEnvironment.getApplication())
        val member = server.accounts.addMember("1380000%04d".format(next++), "secret", "Bo")
        UserData.saveLoginResponse(LoginResponse(server.accounts.issueToken(member)))
        UserData.saveUser(User(member_id = member.member_id, mobile = member.mobile))
        PangleGrowthHelper.init(RuntimeEnvironment.getApplication())
    }

    /** Runs the main looper (and its delayed tasks) until [done] holds; answers of the server come back on IO. */
    fun waitFor(done: () -> Boolean) {
        // Ten seconds of wall time; after that the assert below fails the test.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // Each pass runs 100 ms of looper time; the short sleep lets answers on IO post back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
        // Checked once more, so a timeout fails here and not at a later step.
        assertTrue(done())
    }

    /** Lets [millis] of the main looper's time pass (delayed reports fire), with time for answers on IO. */
    fun runFor(millis: Long) {
        // 10_000 gives 100 steps of 100 ms; a remainder under 100 ms is dropped.
        repeat((millis / 100).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
    }

    fun toastShown(text: String) = ShadowToast.showedToast(text)
}
