/*
 * Checks that the home view model pages its topic goods and stops at the last page. With ten goods
 * added to the shared local server, the page numbers the observer records go 1 then 2, and a
 * further loadMore adds none.
 */
package com.bralalor.viewmodel

import android.app.Application
import android.os.Looper
import com.my365.app.MyApp
import com.my365.app.UserData
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.bralalor.ui.LoginMainTestSupport.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdsGoodsIndexViewModelTest {

    @Test
    fun theHomePagesTheTopicGoodsOnlyToTheLastPage() {
        val server = LocalServer.startShared()
        MyApp.init(RuntimeEnvironment.getApplication())
        MyApp.updateCallback { UserData.clear() }
        repeat(10) { server.adsGoods.addGoods("首页$it", 3, 2, 1) }
        val viewModel = AdsGoodsIndexViewModel(RuntimeEnvironment.getApplication())
        val pages = mutableListOf<Int>()
        // observeForever records every posted page number, so a repeated or extra page would show
        // up in the list.
        viewModel.topicGoods.observeForever { pages.add(it.current_page) }

        viewModel.loadAdsGoodsIndex()
        viewModel.loadTopicGoods(1)
        waitFor { viewModel.adsGoodsIndex.value != null && pages == listOf(1) }
        viewModel.loadMore()
        waitFor { pages == listOf(1, 2) }
        assertEquals(2, viewModel.topicGoods.value!!.last_page)
        viewModel.loadMore()
        // Waits and drains the main looper so that any request started by the extra loadMore would
        // have posted before the list is checked.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1, 2), pages)
    }
}
