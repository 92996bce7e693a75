/*
 * Tests the ads goods view model against the shared local server. Topics load, a topic's goods
 * page forward until the last page, and a click on an unknown goods id gets a toast with no click
 * recorded. setUp builds a fresh view model for each test after the server and the app are
 * initialised.
 */
package com.bralalor.viewmodel

import android.app.Application
import android.os.Looper
import com.my365.app.MyApp
import com.my365.app.UserData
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
import org.robolectric.shadows.ShadowToast
import com.bralalor.ui.LoginMainTestSupport.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdsGoodsViewModelTest {
    private lateinit var server: LocalServer
    private lateinit var viewModel: AdsGoodsViewModel

    @Before
    fun setUp() {
        server = LocalServer.startShared()
        MyApp.init(RuntimeEnvironment.getApplication())
        MyApp.updateCallback { UserData.clear() }
        viewModel = AdsGoodsViewModel(RuntimeEnvironment.getApplication())
    }

    @Test
    fun aTopicsGoodsArePagedAndLoadMoreStopsAtTheLastPage() {
        viewModel.loadAdsTopics()
        waitFor { viewModel.topicList.value != null }
        assertEquals(listOf("好物精选", "居家百货"), viewModel.topicList.value!!.map { it.title })

        // Ten goods are added for topic 2 on top of what the server already holds; the test
        // expects 25 in total and a last page of 2.
        repeat(10) { server.adsGoods.addGoods("加购$it", 1, 1, 2) }
        val pages = mutableListOf<Int>()
        viewModel.topicGoodsPage.observeForever { pages.add(it.current_page) }
        viewModel.loadAdsTopicGoods(2, 1)
        waitFor { pages == listOf(1) }
        // Two loadMore calls before the first answer must add page 2 only once, which the recorded
        // page list checks.
        viewModel.loadMoreAdsTopicGoods(2)
        viewModel.loadMoreAdsTopicGoods(2)
        waitFor { pages == listOf(1, 2) }
        viewModel.loadMoreAdsTopicGoods(2)
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1, 2), pages)
        assertEquals(25, viewModel.topicGoodsPage.value!!.total)
    }

    @Test
    fun aClickOnAnUnknownGoodsIsRefused() {
        viewModel.adsGoodsClick(9999)
        waitFor { ShadowToast.getTextOfLatestToast() == "商品不存在" }
        // The server's click log stays empty for the unknown id.
        assertTrue(server.adsGoods.clicks.isEmpty())
    }
}
