package com.bralalor.viewmodel

import android.app.Application
import com.bralalor.viewmodel.WalletTestSupport.login
import com.bralalor.viewmodel.WalletTestSupport.server
import com.bralalor.viewmodel.WalletTestSupport.settle
import com.bralalor.viewmodel.WalletTestSupport.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WalletViewModelsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun assetsAndTheirLogsComeFromTheServer() {
        val m = login("13900000201")
        server.wallet.setAmount(m.member_id, "MMTC", 30.0)
        val assets = AssetsViewModel(app)
        assets.loadAssets()
        waitFor { assets.assetsList.value != null }
        assertEquals("30.00", assets.assetsList.value!!.first { it.token_name == "MMTC" }.amount)
        val detail = AssetsDetailViewModel(app)
        detail.submitExchange(com.my365.http.bean.ExchangeBody("MMTC", 20.0, "MMPT", 2.0))
        waitFor { detail.exchangeResult.value != null }
        detail.loadTokenInfo("MMTC")
        waitFor { detail.assetsData.value != null && detail.pageData.value != null }
        assertEquals("10.00", detail.assetsData.value!!.amount)
        assertEquals("20.00", detail.pageData.value!!.data!![0].number)
    }

    @Test
    fun exchangesOneTokenForAnotherAndRefusesMoreThanTheBalance() {
        val m = login("13900000202")
        server.wallet.setAmount(m.member_id, "KISHU", 100.0)
        val vm = ExchangeViewModel(app)
        vm.loadAssets(true)
        waitFor { vm.assetListLiveData.value != null }
        vm.selectAsset(vm.assetListLiveData.value!!.indexOfFirst { it.tokenName == "KISHU" })
        vm.startExchange("150")
        assertEquals("超过最大可兑换数量", ShadowToast.getTextOfLatestToast())
        vm.startExchange("50")
        waitFor { vm.submitting.value == true }
        assertEquals(50.0, server.wallet.amount(m.member_id, "KISHU"), 0.001)
        assertEquals(5.0, server.wallet.amount(m.member_id, "SHIB"), 0.001)
    }

    @Test
    fun transfersAnAmountToASecondAccount() {
        val from = login("13900000203")
        val to = server.accounts.addMember("13900000204", "secret", "Dan")
        server.wallet.setAmount(from.member_id, "MMT", 8.0)
        val vm = TransferViewModel(app)
        vm.loadCurrentUser()
        vm.loadAssets()
        waitFor { vm.assetItemsLiveData.value != null && vm.selectedAsset.value != null }
        vm.selectAsset(vm.assetItemsLiveData.value!!.indexOfFirst { it.tokenName == "MMT" })
        vm.queryRecipientByMobile("13900000204")
        waitFor { vm.recipientUser.value != null }
        vm.submitTransfer("3")
        waitFor { vm.transferSuccess.value == true }
        assertEquals(5.0, server.wallet.amount(from.member_id, "MMT"), 0.001)
        assertEquals(3.0, server.wallet.amount(to.member_id, "MMT"), 0.001)
        vm.loadTransferLogs()
        waitFor { vm.transferLogs.value != null }
        assertEquals("13900000204", vm.transferLogs.value!![0].to_mobile)
    }

    @Test
    fun aTransferOverTheBalanceIsRefused() {
        val from = login("13900000205")
        server.accounts.addMember("13900000206", "secret", "Eve")
        from.balance = "2.00"
        val vm = TransferViewModel(app)
        vm.loadCurrentUser()
        waitFor { vm.selectedAsset.value != null }
        vm.queryRecipientByMobile("13900000206")
        waitFor { vm.recipientUser.value != null }
        vm.submitTransfer("5")
        settle()
        assertNull(vm.transferSuccess.value)
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast())
        assertEquals("2.00", from.balance)
    }
}
