/*
 * Drives the wallet screens of a logged-in member under Robolectric against the server from
 * WalletTestSupport. It covers withdrawals inside and outside the allowed range, points exchanged
 * for balance or MMTC, an unpaid recharge, the M2RMB withdrawal, the merchant status and referral
 * team, and the More menu. Each test logs in a member, then seeds its balance, points or assets on
 * the member object or the server's wallet before opening a screen. It then waits for the server's
 * answers to reach the views, clicks through, and checks both the toasts or views and the
 * server-side amounts. A screen reached from another is picked up with follow right after the
 * click that starts it.
 */
package com.bralalor.viewmodel

import android.app.Activity
import android.app.Application
import android.view.View
import com.bralalor.R
import com.bralalor.ui.AssetsActivity
import com.bralalor.ui.AssetsDetailActivity
import com.bralalor.ui.M2rmbWithdrawActivity
import com.bralalor.ui.BalanceDetailActivity
import com.bralalor.ui.ExchangeActivity
import com.bralalor.ui.MoreActivity
import com.bralalor.ui.PlsActivity
import com.bralalor.ui.PointDetailActivity
import com.bralalor.ui.PointExchangeActivity
import com.bralalor.ui.RechargeActivity
import com.bralalor.ui.RechargeLogActivity
import com.bralalor.ui.ReferenceDetailActivity
import com.bralalor.ui.TransferActivity
import com.bralalor.ui.WithdrawActivity
import com.bralalor.ui.WithdrawLogActivity
import com.bralalor.viewmodel.WalletTestSupport.follow
import com.bralalor.viewmodel.WalletTestSupport.login
import com.bralalor.viewmodel.WalletTestSupport.open
import com.bralalor.viewmodel.WalletTestSupport.server
import com.bralalor.viewmodel.WalletTestSupport.settle
import com.bralalor.viewmodel.WalletTestSupport.texts
import com.bralalor.viewmodel.WalletTestSupport.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import localserver.WalletApi
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h800dp")
class WithdrawPointsRechargeScreensTest {

    @Test
    fun aWithdrawWithinTheLimitIsLogged() {
        // Each test logs in under a phone number of its own, so no two tests act on the same
        // member's balance, points or assets.
        val m = login("13900000301")
        m.balance = "10.00"
        val screen = open(WithdrawActivity::class.java)
        // The hint is built from the balance: 10.00 gives the range 0.5~10.0. Waiting for it and
        // for the tip text means the screen's first load has finished before the form is filled.
        waitFor { screen.binding.amountInput.hint?.toString() == "可提现金额 0.5~10.0" && screen.binding.tipText.text.isNotEmpty() }
        // This channel gets a name and an account; the channel-3 test below submits without
        // either.
        screen.binding.alipayCheck.performClick()
        screen.binding.nameInput.setText("Ann")
        screen.binding.accountInput.setText("ann@pay")
        screen.binding.amountInput.setText("2.5")
        screen.binding.submitButton.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "提交成功" }
        // 2.5 taken from 10.00 leaves 7.50, kept with two decimals on the member.
        assertEquals("7.50", m.balance)
        // The right-hand view of the title bar opens the withdrawal log.
        screen.binding.titleBar.findViewById<View>(R.id.tvTitleBarRight).performClick()
        val log = follow<WithdrawLogActivity>(screen)
        // The log row must show the amount with two decimals, the channel label and the submitted
        // status.
        waitFor { texts(log.window.decorView).containsAll(listOf("2.50", "支付宝", "已提交")) }
    }

    @Test
    fun aWithdrawOverTheLimitOrUnderTheMinimumIsRefused() {
        val m = login("13900000302")
        m.balance = "3.00"
        val screen = open(WithdrawActivity::class.java)
        // A 3.00 balance gives the range 0.5~3.0.
        waitFor { screen.binding.amountInput.hint?.toString() == "可提现金额 0.5~3.0" }
        screen.binding.channel2Check.performClick()
        // 5 is above the 3.0 maximum. The toast is read right after the click with no wait, so the
        // refusal must happen on the main thread.
        screen.binding.amountInput.setText("5")
        screen.binding.submitButton.performClick()
        assertEquals("超过最大可提现金额", ShadowToast.getTextOfLatestToast())
        // 0.3 is below the 0.5 minimum and is also refused at once.
        screen.binding.amountInput.setText("0.3")
        screen.binding.submitButton.performClick()
        assertEquals("最低提现金额为0.5", ShadowToast.getTextOfLatestToast())
        settle()
        // An unchanged 3.00 after settle means neither refused amount reached the server.
        assertEquals("3.00", m.balance)
    }

    @Test
    fun aWithdrawByChannelThreeAsksForNoName() {
        val m = login("13900000310")
        m.balance = "10.00"
        val screen = open(WithdrawActivity::class.java)
        waitFor { screen.binding.amountInput.hint?.toString() == "可提现金额 0.5~10.0" }
        // Channel 3 is chosen with no name or account entered, and the withdrawal must still go
        // through.
        screen.binding.channel3Check.performClick()
        screen.binding.amountInput.setText("2.5")
        screen.binding.submitButton.performClick()
        // Waiting for any toast and then asserting its text makes a refusal fail with that toast's
        // text rather than with a timeout.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        assertEquals("7.50", m.balance)
    }

    @Test
    fun pointsAreExchangedForBalanceOrHalfMmtc() {
        val m = login("13900000303")
        // The points are seeded on the server before the detail screen opens, so its first load
        // shows 100.00.
        server.wallet.setPoints(m.member_id, 100.0)
        val detail = open(PointDetailActivity::class.java)
        waitFor { detail.binding.tvPoint.text.toString() == "100.00" }
        detail.binding.titleView.findViewById<View>(R.id.tvTitleBarRight).performClick()
        val screen = follow<PointExchangeActivity>(detail)
        waitFor { screen.binding.balanceText.text.toString() == "100.00" }
        screen.binding.etExchangeAmount.setText("40")
        // With the first option, 40 points show as balance +40 before anything is submitted.
        assertEquals("余额 +40", screen.binding.unitText.text.toString())
        screen.binding.submitButton.performClick()
        // 100 − 40 leaves 60.00 points, and the member's balance then reads 40.00.
        waitFor { screen.binding.balanceText.text.toString() == "60.00" }
        assertEquals("40.00", m.balance)
        screen.binding.radioTwo.performClick()
        screen.binding.etExchangeAmount.setText("20")
        // The second option gives MMTC for half the points: 20 points show as MMTC +10.
        assertEquals("MMTC +10", screen.binding.tipText.text.toString())
        screen.binding.submitButton.performClick()
        waitFor { screen.binding.balanceText.text.toString() == "40.00" }
        // After this exchange, the points go from 60.00 to 40.00, and the test expects a balance
        // of 50.00 and 10 MMTC on the server.
        assertEquals("50.00", m.balance)
        assertEquals(10.0, server.wallet.amount(m.member_id, "MMTC"), 0.001)
        screen.binding.etExchangeAmount.setText("41")
        // 41 is one more than the 40 points left. The refusal toast is read without waiting, so it
        // comes from the client's own check.
        screen.binding.submitButton.performClick()
        assertEquals("兑换数量不能大于可用积分", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRechargeStaysUnpaidWhenAlipayAnswersUnpaid() {
        val m = login("13900000304")
        val screen = open(RechargeActivity::class.java)
        screen.binding.amountEdit.setText("30")
        // Only the amount is entered. The unpaid answer from Alipay must end in the failure toast.
        screen.binding.submitButton.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "充值失败" }
        screen.binding.titleBar.findViewById<View>(R.id.tvTitleBarRight).performClick()
        val log = follow<RechargeLogActivity>(screen)
        // The log keeps the 30 order as unpaid, and the balance stays at 0.00.
        waitFor { texts(log.window.decorView).containsAll(listOf("30", "未支付")) }
        assertEquals("0.00", m.balance)
    }

    @Test
    fun theWholeM2rmbIsWithdrawnFromItsAssetAndLogged() {
        val m = login("13900000306")
        server.wallet.setAmount(m.member_id, "M2RMB", 12.0)
        val assets = open(AssetsActivity::class.java)
        // The wait lasts until every token in WalletApi.TOKENS has a row. The M2RMB row is then
        // found by its index in that list, so the rows must follow the TOKENS order.
        waitFor { assets.binding.recyclerView.childCount == WalletApi.TOKENS.size }
        assets.binding.recyclerView.getChildAt(WalletApi.TOKENS.indexOf("M2RMB")).performClick()
        val detail = follow<AssetsDetailActivity>(assets)
        detail.binding.f.findViewById<View>(R.id.tvTitleBarRight).performClick()
        val screen = follow<M2rmbWithdrawActivity>(detail)
        // The whole 12.00 is offered, with three withdrawals left for the day.
        waitFor { screen.binding.g.text.toString() == "12.00" && screen.binding.h.text.toString() == "今日剩余次数：3" }
        // This first tap comes while c and b are still empty and must stop at the name check, so
        // no request is sent.
        screen.binding.a.performClick()
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast())
        screen.binding.c.setText("Ann")
        screen.binding.b.setText("ann@pay")
        screen.binding.a.performClick()
        // All 12.00 is withdrawn, and the toast repeats the amount.
        waitFor { ShadowToast.getTextOfLatestToast() == "提现成功，到账金额 12.00 元" }
        // The new record in d shows 12.00 as in progress, and one of the three daily withdrawals
        // is used, leaving 2.
        waitFor { texts(screen.binding.d).containsAll(listOf("12.00", "处理中")) && screen.binding.h.text.toString() == "今日剩余次数：2" }
        // The asset on the server drops from 12.0 to 0.
        assertEquals(0.0, server.wallet.amount(m.member_id, "M2RMB"), 0.001)
    }

    @Test
    fun theMerchantInfoAndTheReferralTeamByTypeAndKeyword() {
        val m = login("13900000307")
        val bo = server.accounts.addMember("13900000308", "secret", "Bo")
        val cy = server.accounts.addMember("13900000309", "secret", "Cy")
        // Bo is referred as an active member and Cy as a newly registered one, so the team has 2
        // members, of which 1 is lively.
        server.wallet.refer(m, bo, "active_member")
        server.wallet.refer(m, cy, "newly_registered_member")
        m.is_salesman = 0
        // These fields are set before the screen opens, and its status and expiry line must
        // reflect them.
        m.salesman_ent_time = "2099-12-31 23:59:59"
        val pls = open(PlsActivity::class.java)
        waitFor { pls.binding.tvStatus.text.toString() == "有效" }
        assertEquals("有效期截止到: 2099-12-31 23:59:59", pls.binding.tvExpiry.text.toString())
        val team = open(ReferenceDetailActivity::class.java)
        waitFor { team.binding.tvAllMembersCount.text.toString() == "2" && team.binding.recyclerView.childCount == 2 }
        assertEquals("1", team.binding.tvLivelyMembersCount.text.toString())
        // The lively filter leaves only Bo.
        team.binding.llLivelyMembers.performClick()
        waitFor { team.binding.recyclerView.childCount == 1 }
        assertTrue(texts(team.binding.recyclerView).contains("Bo"))
        team.binding.llAllMembers.performClick()
        waitFor { team.binding.recyclerView.childCount == 2 }
        // "0309" matches the end of Cy's number 13900000309 and not Bo's 13900000308, so one row
        // is left.
        team.binding.etSearch.setText("0309")
        team.binding.tvSearch.performClick()
        waitFor { team.binding.recyclerView.childCount == 1 && texts(team.binding.recyclerView).contains("Cy") }
    }

    @Test
    fun theMoreMenuOpensEachScreen() {
        login("13900000305")
        val more = open(MoreActivity::class.java)
        // The menu rows are expected in this order, one row per screen.
        val expected = listOf(PointDetailActivity::class.java, BalanceDetailActivity::class.java, AssetsActivity::class.java,
            ReferenceDetailActivity::class.java, ExchangeActivity::class.java, TransferActivity::class.java,
            WithdrawActivity::class.java, RechargeActivity::class.java, PlsActivity::class.java)
        // Waiting until there are nine rows makes sure every index below exists before it is
        // clicked.
        waitFor { more.binding.a.childCount == expected.size }
        expected.forEachIndexed { i, cls ->
            more.binding.a.getChildAt(i).performClick()
            // Each tap must start the screen at that index. isFinishing being false means that
            // screen did not close itself right after starting.
            val screen = follow<Activity>(more)
            assertEquals(cls, screen.javaClass)
            assertFalse(screen.isFinishing)
        }
    }
}
