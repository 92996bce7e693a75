/*
 * Tests the ad-goods screens against the local server from MallTestSupport. Each test logs in,
 * builds a screen through its full lifecycle, waits for the server's lists and then follows the
 * intents the screen starts. A goods tap must start an intent carrying that goods' short URL.
 * Asynchronously, it must also raise that goods' click count on the server by one.
 */
package com.bralalor.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.inputmethod.EditorInfo
import com.bralalor.databinding.RvItemAdsGoodsBinding
import com.bralalor.databinding.RvItemAdsTopicGoodsBinding
import com.bralalor.mall.MallScreensTest.Companion.rows
import com.bralalor.mall.MallTestSupport
import com.bralalor.mall.MallTestSupport.waitFor
import com.bralalor.ui.fragment.AdsGoodsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The ad-goods mall: topics, the goods home, channel and category tabs, and a goods link that counts its click. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdsGoodsScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * This is read anew on each use, so checks see the server's current goods and clicks.
     */
    private val ads get() = MallTestSupport.server().adsGoods

    /**
     * With the default intent the screen opens as if launched fresh. Passing an intent that a
     * previous screen started opens the next screen with that screen's extras.
     */
    private inline fun <reified A : Activity> start(intent: Intent = Intent(app, A::class.java)): A =
        Robolectric.buildActivity(A::class.java, intent).setup().get()

    @Test
    fun aTopicsGoodsOpenTheirLinkAndTheClickIsCounted() {
        MallTestSupport.login()
        val topics = start<AdsActivity>()
        waitFor { topics.binding.recyclerView.adapter!!.itemCount == 2 }
        rows(topics.binding.recyclerView)[0].performClick()
        val list = start<AdsTopicGoodsListActivity>(shadowOf(topics).nextStartedActivity)
        waitFor { list.binding.recyclerView.adapter!!.itemCount > 0 }
        val row = RvItemAdsTopicGoodsBinding.bind(rows(list.binding.recyclerView)[0])
        row.cardView.performClick()
        // The goods is found by the name its row shows. single also requires that exactly one
        // server goods has that name.
        val first = ads.goods.single { it.goods_name == row.goodsNameText.text.toString() }
        assertEquals(first.goods_short_url, shadowOf(list).nextStartedActivity.dataString)
        // The click is counted by a call that answers later, so the count is awaited. A value of 1
        // means one tap was counted once.
        waitFor { ads.clicks[first.goods_id] == 1 }
    }

    @Test
    fun theGoodsHomeOpensACategorysGoods() {
        MallTestSupport.login()
        val home = start<AdsGoodsIndexActivity>()
        waitFor { home.binding.rvCate.adapter!!.itemCount == 2 && home.binding.rvGoods.adapter!!.itemCount > 0 }
        rows(home.binding.rvCate)[1].performClick()
        val opened = shadowOf(home).nextStartedActivity
        // The second category row carries topic id 2. The default 0 would mean the extra was
        // missing.
        assertEquals(2, opened.getIntExtra("KEY_TOPIC_ID", 0))
        val list = start<AdsTopicGoodsListActivity>(opened)
        waitFor { list.binding.recyclerView.adapter!!.itemCount > 0 }
    }

    @Test
    fun aChannelsGoodsAreFilteredByKeywordAndOpenTheirLink() {
        MallTestSupport.login()
        val screen = start<AdsGoodsActivity>()
        screen.binding.tabChannel.getTabAt(1)!!.select()
        // The fragment is looked up on every call rather than held, so checks read whichever
        // fragment the container holds after the tab change.
        val fragment = { screen.supportFragmentManager.findFragmentById(screen.binding.fragmentContainer.id) as AdsGoodsFragment }
        val names = { rows(fragment().binding.rvGoods).map { RvItemAdsGoodsBinding.bind(it).goodsNameText.text.toString() } }
        // Tab index 1 maps to channel 2. The list must hold every server goods in that channel
        // before the keyword is applied.
        waitFor { fragment().arguments!!.getInt("key_channel") == 2 && fragment().binding.rvGoods.adapter!!.itemCount == ads.goods.count { it.channel == 2 } }
        screen.binding.etKeyword.setText("数码")
        screen.binding.etKeyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val digital = ads.goods.filter { it.channel == 2 && it.goods_name.contains("数码") }
        // The shown names must equal the server's channel-2 goods containing the keyword, in the
        // same order.
        waitFor { names() == digital.map { it.goods_name } }
        RvItemAdsGoodsBinding.bind(rows(fragment().binding.rvGoods)[0]).itemCard.performClick()
        assertEquals(digital[0].goods_short_url, shadowOf(screen).nextStartedActivity.dataString)
        waitFor { ads.clicks[digital[0].goods_id] == 1 }
    }
}
