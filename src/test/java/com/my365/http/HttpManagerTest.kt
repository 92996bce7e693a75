/*
 * Drives HttpManager.launchApiCall and a view model against a shared LocalServer under
 * Robolectric. setUp starts the server, initialises MyApp and installs a logout callback that
 * clears UserData and records the logout in loggedOut. Each test starts a call, then waitFor polls
 * until its result lands. The version number arrives in the view model's LiveData, a failed login
 * shows its error message as the latest toast, and a request with an expired token runs the logout
 * callback.
 */
package com.my365.http

import android.app.Application
import com.bralalor.repository.LoginRepository
import com.bralalor.viewmodel.MainViewModel
import com.my365.app.MyApp
import com.my365.app.UserData
import com.my365.http.bean.LoginResponse
import com.my365.http.bean.User
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import com.bralalor.ui.LoginMainTestSupport.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HttpManagerTest {
    private lateinit var server: LocalServer
    private var loggedOut = false

    @Before
    fun setUp() {
        server = LocalServer.startShared()
        MyApp.init(RuntimeEnvironment.getApplication())
        // The callback is installed again in every setUp, so the loggedOut it sets belongs to the
        // test instance that is running.
        MyApp.updateCallback { UserData.clear(); loggedOut = true }
    }

    @Test
    fun aViewModelCallReachesTheServerAndAnswersOnTheMainThread() {
        server.accounts.appVersion = 42
        val viewModel = MainViewModel(RuntimeEnvironment.getApplication())
        viewModel.loadVersionInfo() // LiveData.setValue throws off the main thread
        waitFor { viewModel.getVersionInfo().value != null }
        assertEquals(42, viewModel.getVersionInfo().value!!.app_version)
    }

    @Test
    fun anErrorAnswerShowsItsMessage() {
        var error: ApiResponse<LoginResponse>? = null
        HttpManager.launchApiCall({ LoginRepository().login("nobody", "x", "1.0", "android", "d1") }, onError = { error = it })
        waitFor { error != null }
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anExpiredTokenLogsTheUserOut() {
        // The token and the nonzero member make the user count as logged in before the call, so
        // the final assertion shows that the expired-token answer logged them out.
        UserData.saveLoginResponse(LoginResponse("expired-token"))
        UserData.saveUser(User(member_id = 7))
        assertTrue(UserData.isLoggedIn())
        HttpManager.launchApiCall({ LoginRepository().getUser() })
        waitFor { loggedOut }
        assertFalse(UserData.isLoggedIn())
    }
}
