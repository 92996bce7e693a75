/*
 * Drives the wallet screens end to end under Robolectric against the test server in
 * WalletTestSupport. Each test logs a member in with its own phone number, seeds amounts on
 * server.wallet, opens a screen and clicks through its views. It then waits until the shown text
 * or the server's amounts change. Screens opened by a click are taken up with follow, called with
 * the activity that made the click, right after that click. Amounts are checked on the server's
 * wallet as well as on screen, so a test catches a screen that shows a change the server never
 * made.
 */
package com.bralalor.viewmodel

import android.app.Application
import android.content.Intent
import android.view.View
import com.bralalor.R
import com.bralalor.ui.AssetsActivity
import com.bralalor.ui.AssetsDetailActivity
import com.bralalor.ui.MoreActivity
import com.bralalor.ui.PersonalActivity
import com.bralalor.ui.PersonalDetailSettingActivity
import com.bralalor.ui.PointDetailActivity
import com.bralalor.ui.ReferenceDetailActivity
import com.bralalor.ui.WithdrawActivity
import com.bralalor.ui.BalanceDetailActivity
import com.bralalor.ui.BalanceExchangeMMTActivity
import com.bralalor.ui.ExchangeActivity
import com.bralalor.ui.MainActivity
import com.bralalor.ui.TokenExchangeActivity
import com.bralalor.ui.TransferActivity
import com.bralalor.ui.TransferLogActivity
import com.bralalor.ui.fragment.WalletFragment
import com.bralalor.ui.widget.ValuePickerDialog
import com.bralalor.viewmodel.WalletTestSupport.follow
import com.bralalor.viewmodel.WalletTestSupport.login
import com.bralalor.viewmodel.WalletTestSupport.open
import com.bralalor.viewmodel.WalletTestSupport.pick
import com.bralalor.viewmodel.WalletTestSupport.server
import com.bralalor.viewmodel.WalletTestSupport.settle
import com.bralalor.viewmodel.WalletTestSupport.startedName
import com.bralalor.viewmodel.WalletTestSupport.texts
import com.bralalor.viewmodel.WalletTestSupport.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The plain Application and the fixed 360dp by 800dp screen give every run the same layout for the
 * rows the tests click.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h800dp")
class WalletScreensTest {

    @Test
    fun theWalletTabShowsTheAssetsAndAnAssetItsExchangeAndLogs() {
        val m = login("13900000211")
        server.wallet.setAmount(m.member_id, "MMTC", 30.0)
        // KEY_INDEX 3 opens the main screen on its wallet tab. The wallet fragment is then found
        // by its class's simple name, which serves as its tag.
        val main = open<MainActivity>(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("KEY_INDEX", 3))
        val wallet = main.supportFragmentManager.findFragmentByTag(WalletFragment::class.simpleName) as WalletFragment
        val rows = wallet.binding.assets.rvAssets
        // Two asset rows and the mobile number in its masked form together show that the wallet
        // data has loaded. Until then, the row clicks below would hit the wrong rows.
        waitFor { rows.childCount == 2 && "139****0211" == wallet.binding.tvMobile.text.toString() }
        rows.getChildAt(1).performClick() // show all assets
        waitFor { texts(rows).contains("30.00") }
        rows.getChildAt(1).performClick() // MMTC
        // Takes up the asset detail screen started by the click on the MMTC row.
        val detail = follow<AssetsDetailActivity>(main)
        waitFor { detail.binding.d.text.toString() == "30.00" }
        detail.binding.f.findViewById<View>(R.id.tvTitleBarRight).performClick()
        val exchange = follow<TokenExchangeActivity>(detail)
        // The exchange screen shows the balance as "30", while the detail screen shows "30.00".
        waitFor { exchange.binding.tvBalance.text.toString() == "30" }
        exchange.binding.etExchangeAmount.setText("2")
        exchange.binding.btnConfirm.performClick()
        // Exchanging 2 leaves 10 of the 30 MMTC, so each unit costs 10 MMTC here: 30 - 2 × 10 =
        // 10.
        waitFor { server.wallet.amount(m.member_id, "MMTC") == 10.0 }
        detail.binding.h.c.performClick() // this month's logs again
        // The exchange is logged as the 20 MMTC taken, shown as -20.00 among the current month's
        // logs.
        waitFor { texts(detail.binding.a).contains("-20.00") }
        detail.binding.h.g.text = "2020" // a past month lists none of them
        // Applies the filter with the year set to 2020.
        detail.binding.h.b.performClick()
        waitFor { !texts(detail.binding.a).contains("-20.00") }
        // Every entry on the wallet tab must start its screen. Some screens have more than one
        // entry: PersonalDetailSettingActivity has two and AssetsActivity has three.
        val b = wallet.binding
        mapOf(b.tvMobile to PersonalDetailSettingActivity::class.java, b.btnPersonal to PersonalActivity::class.java,
            b.btnPersonalSetting to PersonalDetailSettingActivity::class.java, b.assetsEntry to AssetsActivity::class.java,
            b.balanceEntry to BalanceDetailActivity::class.java, b.pointEntry to PointDetailActivity::class.java,
            b.referenceEntry to ReferenceDetailActivity::class.java, b.withdrawEntry to WithdrawActivity::class.java,
            b.exchangeEntry to ExchangeActivity::class.java, b.transferEntry to TransferActivity::class.java,
            b.moreEntry to MoreActivity::class.java, b.assetsHeader to AssetsActivity::class.java,
            b.assets.btnAllAssets to AssetsActivity::class.java).forEach { (entry, screen) ->
            entry.performClick()
            // Checked right after each click, so a failure names the screen that the clicked entry
            // should have started.
            assertEquals(screen.name, startedName(main))
        }
    }

    @Test
    fun theBalanceIsConvertedToMmtFromItsMenuAndLogged() {
        val m = login("13900000212")
        // The balance is a string on the member record, set before the screen opens so that its
        // first load shows 10.00.
        m.balance = "10.00"
        val detail = open(BalanceDetailActivity::class.java)
        waitFor { detail.binding.tvBalance.text.toString() == "10.00" }
        detail.binding.titleBar.findViewById<View>(R.id.tvTitleBarRight).performClick()
        // The title bar's right button opens a popup menu, and its Z4 item starts the conversion
        // screen.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.Z4).performClick()
        val convert = follow<BalanceExchangeMMTActivity>(detail)
        // Submitted with no amount typed. The whole 10.00 balance becomes 10 MMT, as the assertion
        // below shows.
        convert.binding.btnSubmit.performClick()
        // The conversion screen finishes itself once the server accepts the conversion.
        waitFor { convert.isFinishing }
        assertEquals(10.0, server.wallet.amount(m.member_id, "MMT"), 0.001)
        // Reset drops any date filter, so the conversion shows in the log as -10.00.
        detail.binding.dateFilter.btnReset.performClick()
        waitFor { texts(detail.binding.recyclerView).contains("-10.00") }
        detail.binding.dateFilter.tvYear.setText("2020")
        detail.binding.dateFilter.btnFilter.performClick()
        waitFor { !texts(detail.binding.recyclerView).contains("-10.00") }
    }

    @Test
    fun exchangesOneTokenForAnotherAndRefusesMoreThanTheBalance() {
        val m = login("13900000202")
        server.wallet.setAmount(m.member_id, "KISHU", 100.0)
        val screen = open(ExchangeActivity::class.java)
        screen.binding.tokenView.performClick()
        waitFor { screen.mViewModel.assetListLiveData.value != null }
        // pick chooses the KISHU row by its index in the loaded asset list, in the picker tagged
        // with ExchangeActivity's simple name.
        pick(screen, ExchangeActivity::class.simpleName, screen.mViewModel.assetListLiveData.value!!.indexOfFirst { it.tokenName == "KISHU" })
        assertEquals("KISHU", screen.binding.tokenView.text.toString())
        screen.binding.etInput.setText("150")
        screen.binding.exchangeButton.performClick()
        // 150 is over the 100 KISHU held, so the screen refuses with a toast and the amounts stay
        // as they are.
        assertEquals("超过最大可兑换数量", ShadowToast.getTextOfLatestToast())
        screen.binding.etInput.setText("50")
        // Typing 50 shows 5.0 as the output, a rate of 10 KISHU per SHIB: 50 / 10 = 5.
        assertEquals("5.0", screen.binding.outputText.text.toString())
        screen.binding.exchangeButton.performClick()
        waitFor { server.wallet.amount(m.member_id, "SHIB") == 5.0 }
        // The 50 KISHU spent leave 50 of the 100.
        assertEquals(50.0, server.wallet.amount(m.member_id, "KISHU"), 0.001)
    }

    @Test
    fun aPickerOpenAsTheScreenTurnsOpensAgainOnTheTurnedScreen() {
        val m = login("13900000207")
        server.wallet.setAmount(m.member_id, "KISHU", 100.0)
        val controller = Robolectric.buildActivity(ExchangeActivity::class.java).setup()
        controller.get().binding.tokenView.performClick()
        // The turn must come only after the picker is attached under its tag. Otherwise there
        // would be no open picker to carry over.
        waitFor { controller.get().supportFragmentManager.findFragmentByTag(ExchangeActivity::class.simpleName) != null }
        controller.recreate()
        val screen = controller.get()
        // After recreate the picker must be back exactly once, neither lost nor doubled. Picking
        // on it must then still reach the new activity's view.
        waitFor { screen.supportFragmentManager.fragments.filterIsInstance<ValuePickerDialog>().size == 1 }
        pick(screen, ExchangeActivity::class.simpleName, screen.mViewModel.assetListLiveData.value!!.indexOfFirst { it.tokenName == "KISHU" })
        assertEquals("KISHU", screen.binding.tokenView.text.toString())
    }

    @Test
    fun transfersAnAmountToASecondAccountAndShowsItInTheLog() {
        val from = login("13900000203")
        val to = server.accounts.addMember("13900000204", "secret", "Dan")
        server.wallet.setAmount(from.member_id, "MMT", 8.0)
        val screen = open(TransferActivity::class.java)
        screen.binding.secondButton.performClick()
        waitFor { screen.mViewModel.assetItemsLiveData.value != null }
        // The transfer screen's asset picker uses the same tag as ExchangeActivity's.
        pick(screen, ExchangeActivity::class.simpleName, screen.mViewModel.assetItemsLiveData.value!!.indexOfFirst { it.tokenName == "MMT" })
        screen.binding.firstEditText.setText("3")
        screen.binding.etReceiver.setText("13900000204")
        // The receiver panel appears once the typed number is found on the server, and it shows
        // that member's name.
        waitFor { screen.binding.contentLayout.visibility == View.VISIBLE }
        assertTrue(screen.binding.thirdTextView.text.contains("Dan"))
        screen.binding.firstButton.performClick()
        // A transfer without the confirming tick is refused with this toast, and nothing is sent.
        assertEquals("请确认以下接收账户信息是否正确，并打勾", ShadowToast.getTextOfLatestToast())
        screen.binding.checkBox.isChecked = true
        screen.binding.firstButton.performClick()
        waitFor { texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("转账成功!") }
        assertEquals(5.0, server.wallet.amount(from.member_id, "MMT"), 0.001)
        // 3 of the 8 MMT move: 5 remain with the sender and 3 arrive with the receiver.
        assertEquals(3.0, server.wallet.amount(to.member_id, "MMT"), 0.001)
        screen.binding.titleBar.findViewById<View>(R.id.tvTitleBarRight).performClick()
        // The title bar's right button opens the transfer log, which lists the receiver's number.
        val log = follow<TransferLogActivity>(screen)
        waitFor { texts(log.binding.recyclerView).contains("13900000204") }
    }

    @Test
    fun aTransferOverTheBalanceIsRefused() {
        val from = login("13900000205")
        server.accounts.addMember("13900000206", "secret", "Eve")
        from.balance = "2.00"
        val screen = open(TransferActivity::class.java)
        // No asset is picked in this test. The wait only lets the screen's own default asset load
        // before the amount is typed.
        waitFor { screen.mViewModel.selectedAsset.value != null }
        screen.binding.firstEditText.setText("5")
        screen.binding.etReceiver.setText("13900000206")
        waitFor { screen.binding.contentLayout.visibility == View.VISIBLE }
        screen.binding.checkBox.isChecked = true
        screen.binding.firstButton.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "余额不足" }
        // The refused transfer of 5 against 2.00 leaves the member's balance string unchanged.
        assertEquals("2.00", from.balance)
    }
}
