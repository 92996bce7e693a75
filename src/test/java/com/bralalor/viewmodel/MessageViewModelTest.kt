/*
 * Checks message paging and the message repository against the shared local server after a login.
 * loadMore asks for each next page only once and never goes past the last page. The server returns
 * only the requested message type, and a stale token gets the expired-token code.
 */
package com.bralalor.viewmodel

import android.app.Application
import android.os.Looper
import com.bralalor.repository.MessageRepository
import com.my365.app.MyApp
import com.my365.app.UserData
import com.my365.http.bean.LoginResponse
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.bralalor.ui.LoginMainTestSupport.logIn
import com.bralalor.ui.LoginMainTestSupport.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageViewModelTest {
    private lateinit var server: LocalServer
    private lateinit var member: localserver.AccountApi.Member

    @Before
    fun setUp() {
        server = LocalServer.startShared()
        MyApp.init(RuntimeEnvironment.getApplication())
        MyApp.updateCallback { UserData.clear() }
        member = logIn(server)
    }

    @Test
    fun loadMoreAsksForTheNextPageOnceAndNotPastTheLast() {
        // Twenty-five notices make sure the list has a second page.
        repeat(25) { server.main.addMessage("notice", "通知$it", "", "") }
        val vm = MessageViewModel(RuntimeEnvironment.getApplication())
        vm.refresh()
        waitFor { vm.pages.value != null }
        vm.loadMore()
        // A second loadMore while the first is in flight must not skip ahead; the wait expects
        // page 2.
        vm.loadMore()
        waitFor { vm.pages.value!!.current_page == 2 }
        val last = vm.pages.value!!.last_page
        // Steps to the last page, waiting for each advance. Calls made at the last page must leave
        // current_page unchanged, and the sleep and idle below give them time to settle.
        repeat(last) {
            val page = vm.pages.value!!.current_page
            vm.loadMore()
            if (page < last) waitFor { vm.pages.value!!.current_page == page + 1 }
        }
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(last, vm.pages.value!!.current_page)
    }

    @Test
    fun theServerFiltersByTypeAndNeedsALogin() {
        server.main.addMessage("help", "帮助", "如何签到", "<p>…</p>")
        val help = runBlocking { MessageRepository().getMessageList(1, 20, "help") }.data!!
        assertTrue(help.data!!.isNotEmpty() && help.data!!.all { it.message_type == "help" })
        // Replacing the token with one the server never issued makes the next request fail with
        // the expired-token code.
        UserData.saveLoginResponse(LoginResponse("stale"))
        assertEquals(LocalServer.CODE_TOKEN_EXPIRED, runBlocking { MessageRepository().getMessageList(1, 20) }.code)
    }
}
