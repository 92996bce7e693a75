/*
 * The home is started the way the SDK starts it: a bare FragmentActivity calls
 * jumpHomeVideoActivity, and the intent it records is built into the next activity by hand.
 * Robolectric records started intents but does not launch them. Each click that opens a screen is
 * followed the same way through nextStartedActivity. The tests then wait on the main looper until
 * adapters, LoadSir callbacks or refresh states change. The one test that adds server records
 * removes them and clears the Room search history in a finally block.
 */
package com.ex.videosdk.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.R
import com.ex.videosdk.VideoSdkTestSupport
import com.ex.videosdk.base.BCApplication
import com.ex.videosdk.ui.activity.TvDetailListActivity
import com.ex.videosdk.ui.activity.VideoSearchActivity
import com.ex.videosdk.ui.adapter.dialog.AdapterSearchHistory
import com.ex.videosdk.ui.adapter.dialog.AdapterVideoList
import com.ex.videosdk.ui.fragment.ChasingFragment
import com.ex.videosdk.ui.fragment.TvListFragment
import com.ex.videosdk.util.SearchHistoryRepository
import com.google.gson.JsonObject
import com.scwang.smart.refresh.layout.constant.RefreshState
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import unnamed.ErrorCallback
import java.time.Duration

/**
 * The video home and its drama screens, started as the watch menu starts them, on the local video server.
 * The player's licence always refuses, so tests of the home's tabs begin where a passed licence check leaves
 * the app (AppViewModel.isTxVideoInit set by onLicenceLoaded(0)).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = VideoSdkTestSupport.App::class)
class VideoHomeScreensTest {
    /**
     * Polls for up to ten seconds. Each round moves the main looper's clock 100 ms and sleeps 5 ms
     * of real time, so replies from network threads can post back. The final assertion makes a
     * timeout fail the test rather than let it go on.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.nanoTime() + 10_000_000_000
        while (!done() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
        assertTrue(done())
    }

    @Before
    fun initSdk() {
        // Runs before every test, so each one starts from a freshly initialised SDK.
        VideoSdkTestSupport.initSdk()
    }

    private fun openHome(tab: Int): BCHomeFragment {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        BCVideoSDK.getInstance().jumpHomeVideoActivity(host, tab)
        // Builds the intent the SDK started on the host into a real BCHomeVideoActivity.
        val home = Robolectric.buildActivity(BCHomeVideoActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The fragment in layoutHome needs its view before its binding can be used.
        waitFor { home.supportFragmentManager.findFragmentById(R.id.layoutHome)?.view != null }
        return home.supportFragmentManager.findFragmentById(R.id.layoutHome) as BCHomeFragment
    }

    private fun RecyclerView.row(position: Int): View {
        // Measures and lays out the list at 1080 by 4000 px. Without a layout pass the
        // RecyclerView binds no view holders, and the lookup below would return null.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The screens drop a click within 500 ms of the last one. */
    private fun pause() {
        // Moves both the looper's clock (1 s) and real time (600 ms) past 500 ms, so the next
        // click gets through whichever clock the guard reads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(600)
    }

    @Test
    fun theHomeShowsItsThreeTabsWithTheDramaMenusFromTheServer() {
        BCApplication.appViewModelInstance.isTxVideoInit = true
        val home = openHome(1)
        waitFor { home.viewBinding.tabHome.tabCount == 3 }
        // The first three children of the tab layout are the tab titles, in order.
        val titles = (0 until 3).map { (home.viewBinding.tabHome.getChildAt(it) as TextView).text.toString() }
        assertEquals(listOf(R.string.chasing_list, R.string.drama_list, R.string.recommend_list).map { home.getString(it) }, titles)
        // Tab 1, passed to openHome, is the one selected.
        assertEquals(1, home.viewBinding.tabHome.currentTab)
        val menus = home.childFragmentManager.fragments.filterIsInstance<TvListFragment>().single()
        waitFor { menus.adapterTv.itemCount > 0 }
        assertEquals(listOf("Hot", "New"), menus.adapterTv.items.map { it.menu_name })
    }

    @Test
    fun aFailedLoginOnAPullEndsTheDramaMenusAndTheChasingListOnTheErrorPage() {
        BCApplication.appViewModelInstance.isTxVideoInit = true
        val home = openHome(1)
        waitFor { home.childFragmentManager.fragments.any { it is TvListFragment } }
        val menus = home.childFragmentManager.fragments.filterIsInstance<TvListFragment>().single()
        waitFor { menus.adapterTv.itemCount > 0 }
        // the host signs out and starts the SDK again with a sign the server refuses: the next pull logs in and fails
        BCVideoSDK.getInstance().logout()
        BCVideoSDK.getInstance().initVideoSDK(RuntimeEnvironment.getApplication(), "YOUR_APP_ID", "7", 100, "not the server's sign")
        val refresh = menus.viewBinding.recBaseTvList.refreshBase
        refresh.autoRefresh()
        // Both waits are needed: the error page shows, and the pull's spinner also ends rather
        // than spinning on.
        waitFor { menus.loadsir.currentCallback == ErrorCallback::class.java }
        waitFor { refresh.state == RefreshState.None }

        // Paging to tab 0 resumes the chasing list. Its pull then meets the same refused login.
        home.viewBinding.vpHome.currentItem = 0
        waitFor { home.childFragmentManager.fragments.any { it is ChasingFragment && it.isResumed } }
        val chasing = home.childFragmentManager.fragments.filterIsInstance<ChasingFragment>().single()
        chasing.viewBinding.recBaseChasing.refreshBase.autoRefresh()
        waitFor { chasing.loadsir.currentCallback == ErrorCallback::class.java }
        waitFor { chasing.viewBinding.recBaseChasing.refreshBase.state == RefreshState.None }
    }

    @Test
    fun theRefusedLicenceShowsItsMessageAndNoTabs() {
        val home = openHome(2)
        val failed = RuntimeEnvironment.getApplication().getString(R.string.player_initialization_failed)
        // With isTxVideoInit left unset, the licence check runs and fails. The toast starts with
        // the failure text and carries the code -1.
        waitFor { ShadowToast.getTextOfLatestToast()?.startsWith(failed) == true }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("-1"))
        // The refused licence leaves the home with no tabs at all.
        assertEquals(0, home.viewBinding.tabHome.tabCount)
    }

    @Test
    fun aChasedDramaAppearsUnderChasingAndAConfirmedUnchaseTakesItOff() {
        BCApplication.appViewModelInstance.isTxVideoInit = true
        val drama = openHome(1)
        waitFor { drama.childFragmentManager.fragments.any { it is TvListFragment } }
        val menus = drama.childFragmentManager.fragments.filterIsInstance<TvListFragment>().single()
        waitFor { menus.adapterTv.itemCount > 0 }
        // The more button on the first menu's row opens that menu's drama list.
        menus.viewBinding.recBaseTvList.recBase.row(0).findViewById<View>(R.id.tvItemTvListMore).performClick()
        val menu = Robolectric.buildActivity(TvDetailListActivity::class.java, shadowOf(menus.requireActivity()).nextStartedActivity).setup().get()
        val list = menu.viewBinding.baseRecTvDetail.recBase
        waitFor { menu.adapterTvDetail.itemCount == 3 }
        list.row(1).findViewById<View>(R.id.tvItemTvDetailChasing).performClick()
        // Chasing the drama at row 1 sets its is_favorites to 1.
        waitFor { menu.adapterTvDetail.getItem(1)?.is_favorites == 1 }

        val home = openHome(0)
        waitFor { home.childFragmentManager.fragments.any { it is ChasingFragment && it.isResumed } }
        val chasing = home.childFragmentManager.fragments.filterIsInstance<ChasingFragment>().single()
        waitFor { chasing.adapterChasing.itemCount == 1 }
        // The chased drama at row 1 has video_id 2, and it is the only one on the chasing list.
        assertEquals(2, chasing.adapterChasing.getItem(0)?.video_id)

        // The chase click was made on this same screen earlier, so the wait keeps this click from
        // being dropped.
        pause()
        list.row(1).findViewById<View>(R.id.tvItemTvDetailChasing).performClick()
        // A second click on a chased drama asks for confirmation. Its btnConfirm is looked up in
        // the menu screen's own window.
        val confirm = menu.window.decorView.findViewById<View>(R.id.btnConfirm)
        confirm.performClick()
        waitFor { menu.adapterTvDetail.getItem(1)?.is_favorites == 0 }
        // After the unchase, none of the three dramas is chased.
        assertEquals(listOf(0, 0, 0), menu.adapterTvDetail.items.map { it.is_favorites })
    }

    @Test
    fun aSearchFindsATitleAndKeepsItInHistoryUntilCleared() {
        fun search(activity: VideoSearchActivity, title: String) {
            // Every search follows a click, so each one waits out the click guard first.
            pause()
            activity.viewBinding.etSearchInput.setText(title)
            activity.viewBinding.tvSearchBtn.performClick()
        }
        fun history(activity: VideoSearchActivity) =
            (activity.viewBinding.rvHistoryList.adapter as AdapterSearchHistory).items.map { it.search_name }

        // opened from the home's search icon, once the home has logged in to the video server
        BCApplication.appViewModelInstance.isTxVideoInit = true
        val home = openHome(1)
        // The search needs the login token that the home gets from the video server.
        waitFor { !BCApplication.appViewModelInstance.token.value.isNullOrEmpty() }
        home.viewBinding.ivSearch.performClick()
        val opened = shadowOf(home.requireActivity()).nextStartedActivity
        val first = Robolectric.buildActivity(VideoSearchActivity::class.java, opened).setup().get()
        search(first, "Drama 3")
        val results = first.viewBinding.rvSearchVideoList.adapter as AdapterVideoList
        waitFor { results.itemCount > 0 }
        assertEquals(listOf("Drama 3"), results.items.map { it.video_title })
        search(first, "Drama 1")
        search(first, "Drama 3")
        // Searching Drama 3 again moves it to the front rather than adding it twice: Drama 3,
        // Drama 1, Drama 3 leaves [Drama 3, Drama 1].
        assertEquals(listOf("Drama 3", "Drama 1"), history(first))

        // kept in Room: a new search screen shows the same chips, the newest first
        val second = Robolectric.buildActivity(VideoSearchActivity::class.java).setup().get()
        assertEquals(listOf("Drama 3", "Drama 1"), history(second))
        pause()
        // tvHistoryRecovery clears every chip.
        second.viewBinding.tvHistoryRecovery.performClick()
        assertEquals(emptyList<String>(), history(second))
        search(second, "Drama 2")
        assertEquals(listOf("Drama 2"), history(second))
    }

    @Test
    fun aSearchLoadsItsSecondPageBelowTheFirstAndAFailedRefreshShowsTheErrorPage() {
        val videos = LocalServer.startShared().videos.videos
        // Sixteen copies of the first video, with ids 101 to 116 and titles Saga 1 to Saga 16, are
        // added to the shared server's list.
        val sagas = (1..16).map { n -> videos[0].deepCopy().apply { addProperty("video_id", 100 + n); addProperty("video_title", "Saga $n") } }
        videos.addAll(sagas)
        try {
            BCApplication.appViewModelInstance.isTxVideoInit = true
            val home = openHome(1)
            waitFor { !BCApplication.appViewModelInstance.token.value.isNullOrEmpty() }
            home.viewBinding.ivSearch.performClick()
            val search = Robolectric.buildActivity(VideoSearchActivity::class.java, shadowOf(home.requireActivity()).nextStartedActivity).setup().get()
            pause()
            search.viewBinding.etSearchInput.setText("Saga")
            search.viewBinding.tvSearchBtn.performClick()
            val results = search.viewBinding.rvSearchVideoList.adapter as AdapterVideoList
            // The first page holds 15 results, and loading more brings the 16th.
            waitFor { results.itemCount == 15 }
            search.viewBinding.refreshBase.autoLoadMore()
            waitFor { results.itemCount == 16 }
            assertEquals((1..16).map { "Saga $it" }, results.items.map { it.video_title })

            // a record the server cannot read fails the next search: the spinner stops on the error page
            videos.add(JsonObject())
            // The load-more must settle before the refresh. Otherwise autoRefresh would start
            // while the layout is still busy.
            waitFor { search.viewBinding.refreshBase.state == RefreshState.None }
            search.viewBinding.refreshBase.autoRefresh()
            waitFor { search.loadsir.currentCallback == ErrorCallback::class.java }
            waitFor { search.viewBinding.refreshBase.state == RefreshState.None }
        } finally {
            // Removes the untitled record and the sagas, so later tests see the server's list as
            // it was.
            videos.removeIf { !it.has("video_title") || it in sagas }
            SearchHistoryRepository.deleteAllSearchHistories() // the searches kept in Room
        }
    }

    @Test
    fun theHomeTabMustBeZeroToTwo() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        for (tab in listOf(-1, 3)) {
            val error = runCatching { BCVideoSDK.getInstance().jumpHomeVideoActivity(host, tab) }.exceptionOrNull()
            // -1 and 3 are both refused with this message.
            assertEquals("defaultSelectTab 只允许在0-2之间", error?.message)
        }
        // A refused tab starts nothing.
        assertNull(shadowOf(host).nextStartedActivity)
    }
}
