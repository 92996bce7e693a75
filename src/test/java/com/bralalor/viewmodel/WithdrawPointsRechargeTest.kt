package com.bralalor.viewmodel

import android.app.Activity
import android.app.Application
import com.bralalor.util.AlipayUtils
import com.bralalor.viewmodel.WalletTestSupport.login
import com.bralalor.viewmodel.WalletTestSupport.server
import com.bralalor.viewmodel.WalletTestSupport.settle
import com.bralalor.viewmodel.WalletTestSupport.waitFor
import com.my365.http.bean.RechargeRequestData
import com.my365.http.bean.WithdrawBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WithdrawPointsRechargeTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun aWithdrawWithinTheLimitIsLogged() {
        val m = login("13900000301")
        m.balance = "10.00"
        val vm = WithdrawViewModel(app)
        vm.fetchAdsTokenData()
        vm.fetchBasicInfo()
        waitFor { vm.adsTokenData.value != null && vm.withdrawTip.value != null }
        assertEquals(10.0, vm.adsTokenData.value!!.withdraw!!.can_withdraw, 0.001)
        vm.submitWithdraw(WithdrawBody(channel = 1, money = 2.5, username = "Ann", uaeraccount = "ann@pay"))
        waitFor { vm.submitSuccess.value == true }
        assertEquals("7.50", m.balance)
        vm.reloadFirstPage()
        waitFor { vm.withdrawLogs.value != null }
        assertEquals("2.50", vm.withdrawLogs.value!!.data!![0].money)
    }

    @Test
    fun aWithdrawOverTheLimitOrUnderTheMinimumIsRefused() {
        val m = login("13900000302")
        m.balance = "3.00"
        val vm = WithdrawViewModel(app)
        vm.submitWithdraw(WithdrawBody(channel = 2, money = 5.0))
        settle()
        assertEquals("超过最大可提现金额", ShadowToast.getTextOfLatestToast())
        vm.submitWithdraw(WithdrawBody(channel = 2, money = 0.3))
        settle()
        assertNull(vm.submitSuccess.value)
        assertEquals("3.00", m.balance)
    }

    @Test
    fun pointsAreExchangedForBalanceOrHalfMmtc() {
        val m = login("13900000303")
        server.wallet.setPoints(m.member_id, 100.0)
        val vm = PointDetailViewModel(app)
        vm.pointExchange(40, 1)
        waitFor { vm.exchangeResult.value != null }
        assertEquals("40.00", m.balance)
        vm.exchangeResult.value = null
        vm.pointExchange(20, 2)
        waitFor { vm.exchangeResult.value != null }
        assertEquals("50.00", m.balance)
        assertEquals(10.0, server.wallet.amount(m.member_id, "MMTC"), 0.001)
        vm.loadPoint()
        waitFor { vm.pointLiveData.value != null }
        assertEquals("40.00", vm.pointLiveData.value!!.point)
    }

    @Test
    fun aRechargeStaysUnpaidWhenAlipayAnswersUnpaid() {
        val m = login("13900000304")
        val vm = RechargeViewModel(app)
        vm.recharge(RechargeRequestData(channel = "支付宝", money = "30"))
        waitFor { vm.rechargeResult.value != null }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var answer: String? = null
        AlipayUtils.pay(activity, vm.rechargeResult.value!!.payData, object : AlipayUtils.PayCallback {
            override fun onSuccess(message: String, result: String) { answer = "paid" }
            override fun onError(error: String) { answer = error }
            override fun onPending(message: String) { answer = "pending" }
        })
        waitFor { answer != null }
        assertTrue(answer != "paid")
        vm.refreshRecharge()
        waitFor { vm.rechargeRecords.value != null }
        assertEquals(0, vm.rechargeRecords.value!!.data!![0].status)
        assertEquals("30", vm.rechargeRecords.value!!.data!![0].money)
        assertEquals(m.member_id, server.accounts.members[m.member_id]!!.member_id)
    }
}
