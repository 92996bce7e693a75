/*
 * Tests the copper tab of MainActivity and the eat-and-sleep screen against the shared local
 * server. Each test starts with a freshly logged-in member and an initialised ad manager. Screens
 * are built through Robolectric controllers kept in opened, so that tearDown can pause, stop and
 * destroy them after every test. tearDown also resets the static auth codes that the Douyin and
 * Kuaishou tests set. Results are checked on the views, on toasts and on the coins and bindings
 * the server stored for the member.
 */
package com.bralalor.ui

import android.content.Intent
import android.widget.TextView
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import com.bralalor.ad.MyADManager
import com.bralalor.R
import com.bralalor.app.MyApplication
import com.bralalor.conts.MyConst
import com.bralalor.databinding.RvItemSignInBinding
import com.bralalor.mall.MallScreensTest.Companion.rows
import com.bralalor.ui.LoginMainTestSupport.logIn
import com.bralalor.ui.LoginMainTestSupport.server
import com.bralalor.ui.LoginMainTestSupport.waitFor
import com.bralalor.ui.fragment.CopperFragment
import com.bralalor.util.CommonUtils
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi
import com.kwai.auth.KwaiAuthAPI
import localserver.AccountApi
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.AdStandIn

/** The copper tab inside MainActivity, and the eat-and-sleep screen its reminder opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class CopperTabTest {
    private lateinit var server: LocalServer
    private lateinit var member: AccountApi.Member
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = server()
        member = logIn(server)
        // AdStandIn.noFill is emptied before the ad manager is set up, so no entry left by an
        // earlier test carries over.
        AdStandIn.noFill.clear()
        MyADManager.initAll(app)
    }

    /**
     * Every controller a test builds goes here, so tearDown can end each screen's lifecycle.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    /** The screens of one test leave EventBus when it ends, as they would on leaving. */
    @After
    fun tearDown() {
        // The auth codes are static, so they are cleared to keep one test's code out of the next.
        DouYinOpenApi.authCode = null
        KwaiAuthAPI.authCode = null
        opened.forEach { it.pause().stop().destroy() }
    }

    private fun copperTab(): Pair<MainActivity, CopperFragment> {
        // KEY_INDEX 2 opens main on the copper tab. Its fragment is then found by the tag equal to
        // its class simple name.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("KEY_INDEX", 2)).also { opened += it }.setup().get()
        return main to main.supportFragmentManager.findFragmentByTag(CopperFragment::class.java.simpleName) as CopperFragment
    }

    @Test
    fun theTabShowsTheWeekAssetsAndMemberAndItsEntriesOpenTheAdGoods() {
        val (main, tab) = copperTab()
        // Seven check-in rows stand for the week, and the assets list must also have loaded.
        waitFor { tab.binding.checkin.recyclerView.adapter!!.itemCount == 7 && tab.binding.assets.rvAssets.adapter!!.itemCount > 0 }
        assertEquals(CommonUtils.maskPhoneNumber(member.mobile), tab.binding.textView135.text.toString())
        tab.binding.textView1.performClick()
        // nextStartedActivity takes the intent off the queue, so each assertion sees only the
        // intent that its own click started.
        assertEquals(AdsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        tab.binding.textView6.performClick()
        assertEquals(AdsGoodsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        mapOf(tab.binding.textView12 to WatchADActivity::class, tab.binding.textView11 to WatchAVActivity::class,
            tab.binding.textView9 to AppDownloadActivity::class, tab.binding.appCompatTextView1 to ZhiZhiBookActivity::class,
            tab.binding.appCompatTextView2 to QuestionnaireActivity::class).forEach { (entry, screen) ->
            entry.performClick()
            assertEquals(screen.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun watchingACheckInAdToItsRewardCreditsTheCoins() {
        val (_, tab) = copperTab()
        waitFor { tab.binding.recyclerView2.adapter!!.itemCount == 7 && tab.mViewModel.oneAdCoin.value != null }
        val row = RvItemSignInBinding.bind(rows(tab.binding.recyclerView2)[0])
        // The row's coin text is parsed as an Int, so non-numeric text fails the test here.
        val coin = row.tvCoin.text.toString().toInt()
        row.itemLayout.performClick()
        // The member was just created, so its server balance must equal this one row's coins once
        // the ad reward is credited. The tab then shows the same number; for example, 30 coins
        // gives "恭喜您获得30金币".
        waitFor { server.copper.coins(member.member_id) == coin }
        waitFor { tab.binding.textView2.text.toString() == "恭喜您获得${coin}金币" }
    }

    @Test
    fun bindingDouyinHandsTheAuthorisationCodeToTheServer() {
        DouYinOpenApi.authCode = "dy-code"
        val (main, tab) = copperTab()
        tab.binding.textView10.performClick()
        // The intent the tab started is built into DouyinEntryActivity, which passes the preset
        // code on to the server. The binding is stored as douyin_ followed by the code.
        Robolectric.buildActivity(DouyinEntryActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        waitFor { ShadowToast.getTextOfLatestToast() == "抖音绑定成功" }
        assertEquals("douyin_dy-code", server.copper.bindings[member.member_id]!!["douyin"])
    }

    @Test
    fun bindingKuaishouNeedsItsAppAndThenHandsTheCodeToTheServer() {
        KwaiAuthAPI.authCode = "ks-code"
        val (_, tab) = copperTab()
        tab.binding.textView5.performClick()
        // Without the Kuaishou package installed, the first tap only shows this toast. Installing
        // com.smile.gifmaker in the shadow package manager lets the second tap bind, stored as
        // kuaishou_ followed by the code.
        assertEquals("请先安装快手App", ShadowToast.getTextOfLatestToast())
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.smile.gifmaker"
            applicationInfo = ApplicationInfo().apply { packageName = "com.smile.gifmaker" }
        })
        tab.binding.textView5.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "快手绑定成功" }
        assertEquals("kuaishou_ks-code", server.copper.bindings[member.member_id]!!["kuaishou"])
    }

    @Test
    fun theEatAndSleepScreenListsTheDaySlotsAndClaimsOneByAd() {
        MyConst.clearCoinCache() // opened first, as from its reminder
        // The screen is added to opened so that tearDown ends its lifecycle.
        val screen = Robolectric.buildActivity(EatAndSleepActivity::class.java, Intent(app, EatAndSleepActivity::class.java)).also { opened += it }.setup().get()
        waitFor { rows(screen.binding.recyclerView).size > 5 }
        assertEquals("+100", rows(screen.binding.recyclerView)[0].findViewById<TextView>(R.id.tv_coin_amount).text.toString())
        screen.onReceiveCoin("fan", MyConst.getCoinCount(), 2) // as its row's button does
        // The first slot's 100 coins must reach the member on the server, and the toast then names
        // the same amount.
        waitFor { server.copper.coins(member.member_id) == 100 }
        waitFor { ShadowToast.getTextOfLatestToast() == "恭喜您获得100金币" }
    }
}
