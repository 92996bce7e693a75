/*
 * Checks the copper view model's ad rewards against the local server with a logged-in member. A
 * check-in ad credits coins and marks today in the week, a meal slot can be claimed only once, and
 * an empty authorisation code gets a failure toast. setUp sets MyConst.coinCache to 5 before
 * building the view model, and the tests expect that amount as the reward.
 */
package com.bralalor.viewmodel

import android.app.Application
import com.bralalor.conts.MyConst
import com.my365.app.MyApp
import com.my365.app.UserData
import localserver.AccountApi
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import com.bralalor.ui.LoginMainTestSupport.logIn
import com.bralalor.ui.LoginMainTestSupport.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CopperViewModelTest {
    private lateinit var server: LocalServer
    private lateinit var member: AccountApi.Member
    private lateinit var viewModel: CopperViewModel

    @Before
    fun setUp() {
        server = LocalServer.startShared()
        MyApp.init(RuntimeEnvironment.getApplication())
        MyApp.updateCallback { UserData.clear() }
        member = logIn(server)
        // The reward message and the credited coins checked in the tests equal this value.
        MyConst.coinCache = 5
        viewModel = CopperViewModel(RuntimeEnvironment.getApplication())
    }

    @Test
    fun aWatchedCheckInAdCountsTodayInTheWeek() {
        viewModel.reportAdClick(mapOf("ecpm" to 1), 5, "checkday")
        waitFor { viewModel.adRewardMessage.value == "恭喜您获得5金币" }
        assertEquals(5, server.copper.coins(member.member_id))
        viewModel.loadWeekDayCheck()
        // dayOfWeek.value runs from 1 for Monday to 7 for Sunday, so subtracting one gives a
        // 0-based index; on a Wednesday, 3 - 1 = 2.
        val today = LocalDate.now().dayOfWeek.value - 1
        waitFor { viewModel.weekDayCheck.value?.get(today) == 1 }
    }

    @Test
    fun aMealSlotIsClaimedOnceAndTheDayEventReloads() {
        viewModel.reportAdClick(mapOf("index" to 2), 5, "fan")
        waitFor { viewModel.fanEventLoaded }
        // fanDayEvent is read as a list of day events; only slot 2 should be checked after the
        // first claim.
        @Suppress("UNCHECKED_CAST")
        val rows = viewModel.fanDayEvent.value as List<com.my365.http.bean.AdsDayEvent>
        assertEquals(listOf(2), rows.filter { it.checked }.map { it.index })

        // A second claim of the same slot is refused: the coins stay at 5 and the reward message
        // is cleared to empty.
        viewModel.reportAdClick(mapOf("index" to 2), 5, "fan")
        waitFor { ShadowToast.getTextOfLatestToast() == "已领取" }
        assertEquals(5, server.copper.coins(member.member_id))
        assertEquals("", viewModel.adRewardMessage.value)
    }

    @Test
    fun anEmptyAuthorisationCodeIsRefused() {
        viewModel.douyinAuth("")
        waitFor { ShadowToast.getTextOfLatestToast() == "授权失败" }
    }
}
