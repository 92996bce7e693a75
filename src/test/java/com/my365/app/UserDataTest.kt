/*
 * Runs under Robolectric with a plain Application. It initialises MyApp, clears UserData, then
 * steps through the saves: a token alone does not count as logged in, nor does a user with
 * member_id 0. Only member_id 5 turns isLoggedIn true, and clear turns it back to false.
 */
package com.my365.app

import android.app.Application
import com.my365.http.bean.LoginResponse
import com.my365.http.bean.User
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserDataTest {

    @Test
    fun loggedInNeedsATokenAndAMember() {
        MyApp.init(RuntimeEnvironment.getApplication())
        UserData.clear()
        UserData.saveLoginResponse(LoginResponse("t1"))
        assertFalse(UserData.isLoggedIn())
        UserData.saveUser(User(member_id = 0))
        assertFalse(UserData.isLoggedIn())
        UserData.saveUser(User(member_id = 5))
        assertTrue(UserData.isLoggedIn())
        UserData.clear()
        assertFalse(UserData.isLoggedIn())
    }
}
