/*
 * Signs the SDK in and loads its config before each test, then shows the recommend feed in a bare
 * AppCompat host. The tests check the server's videos and the ad page slot, a like stored on the
 * server, and a replay after the end. showFeed adds the fragment, and videos reads the list of its
 * pager adapter. restoreDuration resets the player's static duration, which the first test
 * shortens.
 */
package com.ex.videosdk.ui

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.login.SdkLoginHelper
import com.ex.videosdk.VideoSdkTestSupport
import com.ex.videosdk.base.BCApplication
import com.ex.videosdk.bean.SDKConfig
import com.ex.videosdk.service.listener.OnApiCallbackListener
import com.ex.videosdk.ui.adapter.VideoRecommendPagerAdapter
import com.ex.videosdk.ui.fragment.RecommendNewFragment
import com.ex.videosdk.ui.fragment.VideoRecommFragment
import com.ex.videosdk.ui.view.videoplayer.VideoSDKBasePlayer
import com.tencent.rtmp.TXVodPlayer
import com.zjch.common.network.base.AppException
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The recommend feed (RecommendNewFragment) behind the player's licence check: the SDK is signed
 * in and its config loaded as the host's start does, then the feed is shown as the home shows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = VideoSdkTestSupport.App::class)
class RecommendFeedTest {
    /**
     * Every read goes through LocalServer.startShared.
     */
    private val server: LocalServer get() = LocalServer.startShared()

    private fun waitFor(done: () -> Boolean) {
        // Allows 15 s, moving the clock 100 ms per turn so playback can progress.
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
    }

    @Before
    fun signIn() {
        VideoSdkTestSupport.initSdk()
        var config: SDKConfig? = null
        SdkLoginHelper.ensureLogin(object : OnApiCallbackListener<String> {
            override fun onSuccess(data: String) = BCApplication.gApiViewModelInstance.getSDKConfig(object : OnApiCallbackListener<SDKConfig> {
                override fun onSuccess(data: SDKConfig) { config = data }
                override fun onError(exception: AppException) {}
            })
            override fun onError(exception: AppException) {}
        })
        waitFor { config != null }
    }

    @After
    fun restoreDuration() {
        // DURATION_MS is static and outlives the test, so it goes back to 60_000.
        TXVodPlayer.DURATION_MS = 60_000
    }

    private fun showFeed(): RecommendNewFragment {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()
        val feed = RecommendNewFragment.newInstance(0)
        // commitNow attaches the fragment before returning, so its bindings can be used at once.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, feed).commitNow()
        return feed
    }

    private val RecommendNewFragment.videos get() = (viewBinding.vpRecommend.adapter as VideoRecommendPagerAdapter).getVideoDetails()

    @Test
    fun theFeedShowsTheServersVideosALikeIsStoredAndAnEndedVideoPlaysAgainOnATap() {
        // A 5 s duration lets the first video reach its end within the wait.
        TXVodPlayer.DURATION_MS = 5_000
        val feed = showFeed()
        // 7 entries: six dramas and one ad page.
        waitFor { feed.videos.size == 7 }
        assertEquals((1..6).map { "Drama $it" }, feed.videos.filterNot { it.isAdv }.map { it.video_title })

        val first = feed.childFragmentManager.fragments.filterIsInstance<VideoRecommFragment>().first()
        waitFor { first.viewBinding.playerRecommend.isPlaying() }
        first.viewBinding.playerRecommend.vbContent.tvVideoContentLike.performClick()
        // The like is stored under user 7, the user initSdk signs in, for video 1.
        waitFor { server.videos.likes["7"]?.contains(1) == true }
        assertTrue(server.videos.likes["7"]!!.contains(1))

        // played to its end, a tap on the player starts it again
        val player = first.viewBinding.playerRecommend
        // The END state comes on its own from the 5 s duration; the tap on the root view must then
        // start playback again.
        waitFor { player.mCurrentPlayState == VideoSDKBasePlayer.PlayState.END }
        player.vbRoot.root.performClick()
        waitFor { player.isPlaying() }
        assertTrue(player.isPlaying())
    }

    @Test
    fun anAdPageFollowsEveryRecommendAdGapVideos() {
        val feed = showFeed() // the server's config turns flow placement on, an ad page after every 4 videos
        waitFor { feed.videos.size == 7 }
        // The fifth page, index 4, is the ad.
        assertEquals(listOf(false, false, false, false, true, false, false), feed.videos.map { it.isAdv })
    }
}
