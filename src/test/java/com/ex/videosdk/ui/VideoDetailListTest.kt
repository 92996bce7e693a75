/*
 * Runs the episode player of a host user against the shared local server. It covers playback
 * speed, moving on at an episode's end and resuming later, unlocking by reward ad with coins
 * credited by the host, and a payment cancelled after the list closed. It also covers the unlock
 * offer for a drama with neither payment nor ad unlock, the banner, and the refused licence
 * without a config. signIn adds a member, saves its login in UserData and starts the SDK through
 * the host helper. open loads the config only when the app view model has none, then starts the
 * list with VideoDetailParams as JSON.
 */
package com.ex.videosdk.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.login.SdkLoginHelper
import com.bralalor.bcvideo.BCVideoHelper
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.R
import com.ex.videosdk.VideoSdkTestSupport
import com.ex.videosdk.base.BCApplication
import com.ex.videosdk.base.ViewModelAccessor
import com.ex.videosdk.bean.SDKConfig
import com.ex.videosdk.domain.qce.open.VideoDetailParams
import com.ex.videosdk.service.listener.OnApiCallbackListener
import com.ex.videosdk.ui.activity.VideoDetailListNewActivity
import com.ex.videosdk.ui.adapter.VideoDetailPagerAdapter
import com.ex.videosdk.ui.fragment.VideoAdvMaskFragment
import com.my365.app.MyApp
import com.my365.app.UserData
import com.my365.http.bean.LoginResponse
import com.my365.http.bean.User
import com.tencent.rtmp.TXVodPlayer
import com.zjch.common.network.base.AppException
import com.zjch.common.util.toJson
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The episode player (VideoDetailListNewActivity) of a host user, behind the player's licence check:
 * the SDK config is loaded as the host's SDK start loads it and the list is opened directly, as the
 * home would open it once the licence had loaded.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = VideoSdkTestSupport.App::class)
class VideoDetailListTest {
    private val server: LocalServer get() = LocalServer.startShared()
    /**
     * Set in signIn, so the coin check reads this test's member.
     */
    private var memberId = 0L

    private fun waitFor(done: () -> Boolean) {
        // Allows 20 s, moving the clock 100 ms per turn so playback, the trial and ads can
        // progress.
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
    }

    @Before
    fun signIn() {
        MyApp.init(RuntimeEnvironment.getApplication())
        // The duration is reset before each test, since the first test lowers it.
        TXVodPlayer.DURATION_MS = 60_000
        // The suffix from nanoTime modulo 10000 varies the phone number from test to test.
        val member = server.accounts.addMember("1380000${System.nanoTime() % 10000}", "secret1", "Ann")
        memberId = member.member_id
        // The token and the member are saved in UserData before the SDK is started through
        // BCVideoHelper.
        UserData.saveLoginResponse(LoginResponse(server.accounts.issueToken(member)))
        UserData.saveUser(User(member_id = member.member_id))
        BCVideoHelper.initVideoSdk(RuntimeEnvironment.getApplication())
    }

    /** The SDK config, as the host API loads it (the home loads it the same way before its licence check). */
    private fun loadConfig() {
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

    private fun open(videoId: Int, episode: Int = 0): ActivityController<VideoDetailListNewActivity> {
        // The config is loaded only while the app view model holds none.
        if (ViewModelAccessor.getAppViewModel().config.value == null) loadConfig()
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoDetailListNewActivity::class.java)
            .putExtra("VideoId", VideoDetailParams(videoId, episode).toJson())
        return Robolectric.buildActivity(VideoDetailListNewActivity::class.java, intent).setup()
    }

    /**
     * Any exception from getCurrentVideoDetailFragment, as well as a null result, becomes null, so
     * waitFor can keep polling until the page exists.
     */
    private fun VideoDetailListNewActivity.player(page: Int) = runCatching { getCurrentVideoDetailFragment(page) }.getOrNull()?.viewBinding?.playerDetail

    @Test
    fun anEpisodePlaysAtTheChosenSpeedMovesOnAtItsEndAndResumesWhereItStopped() {
        // A 6 s duration lets the episode end during the test so that the next one plays.
        TXVodPlayer.DURATION_MS = 6_000
        val first = open(2)
        val list = first.get()
        waitFor { list.player(0)?.isPlaying() == true }
        // Video 2 has 40 episodes in the pager.
        assertEquals(40, list.viewBinding.vpVideoDetail.adapter!!.itemCount)

        // the speed sheet: 1.5x
        list.player(0)!!.vbTop.tvFastGo.performClick()
        val speeds = list.window.decorView.findViewById<RecyclerView>(R.id.recDialogFastGo)
        waitFor { speeds.findViewHolderForAdapterPosition(3) != null }
        // Row 3 of the speed list sets the rate to 1.5.
        speeds.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        waitFor { list.player(0)!!.txVodPlayer.rate == 1.5f }

        // at its end the next episode plays
        waitFor { list.viewBinding.vpVideoDetail.currentItem == 1 && list.player(1)?.isPlaying() == true }
        // Playback runs at least 2 s into episode 2 before the screen closes.
        waitFor { list.player(1)!!.currentTime >= 2f }
        // The first screen goes through pause, stop and destroy before the list is opened again.
        first.pause().stop().destroy()

        // opened again, the list is at episode 2, from the saved position
        val again = open(2).get()
        waitFor { again.viewBinding.vpVideoDetail.currentItem == 1 && again.player(1)?.isPlaying() == true }
        // The reopened player is at least 2 s in, not at the start.
        assertTrue(again.player(1)!!.currentTime >= 2f)
    }

    @Test
    fun aLockedEpisodeUnlocksAfterItsRewardAdAndTheHostCreditsCoins() {
        val list = open(3, 4).get()
        waitFor { list.viewBinding.vpVideoDetail.currentItem == 3 }
        val page = list.getCurrentVideoDetailFragment(3)!!
        // the trial ends after 5 s and the unlock mask comes up
        waitFor { page.childFragmentManager.fragments.any { it is VideoAdvMaskFragment && it.isVisible } }
        val mask = page.childFragmentManager.fragments.first { it is VideoAdvMaskFragment } as VideoAdvMaskFragment
        // btnAuto takes the ad path, and the test then waits on the server's coin count.
        mask.viewBinding.btnAuto.performClick()

        waitFor { server.copper.coins(memberId) > 0 }
        // 100 coins are credited, episode 4 of video 3 is marked unlocked, and the pager row at
        // index 3 shows is_lock 0.
        assertEquals(100, server.copper.coins(memberId))
        assertEquals(1, ViewModelAccessor.getAppViewModel().unlockedVideoMap[3]!!["4"])
        assertEquals(0, (list.viewBinding.vpVideoDetail.adapter as VideoDetailPagerAdapter).getDataList()[3].is_lock)
    }

    @Test
    fun aPaymentCancelledAfterTheListClosedWithItsPaymentSheetOpenIsIgnored() {
        val opened = open(4, 4)
        val list = opened.get()
        waitFor { list.viewBinding.vpVideoDetail.currentItem == 3 }
        val page = list.getCurrentVideoDetailFragment(3)!!
        waitFor { page.childFragmentManager.fragments.any { it is VideoAdvMaskFragment && it.isVisible } }
        val mask = page.childFragmentManager.fragments.first { it is VideoAdvMaskFragment } as VideoAdvMaskFragment
        mask.viewBinding.btnToPayment.performClick()
        // The ?. keeps waiting while the sheet view does not exist yet, instead of throwing.
        waitFor { list.window.decorView.findViewById<View>(R.id.rv_pay_goods_list)?.isShown == true }
        assertTrue(list.window.decorView.findViewById<View>(R.id.rv_pay_goods_list).isShown)

        // the list closes with the sheet open; the host's later cancel reaches no closed screen
        opened.pause().stop().destroy()
        // The test passes as long as this call after destroy does not throw.
        BCVideoSDK.getInstance().paymentCancel()
    }

    @Test
    fun aLockedEpisodeOfADramaWithNeitherPaymentNorAdUnlockOffersTheAdUnlock() {
        val drama = server.videos.videos.first { it["video_id"].asInt == 5 }
        // The server's drama 5 is edited in place, and finally puts both flags back to 1 for later
        // tests on the same server.
        drama.addProperty("is_iap", 0)
        drama.addProperty("is_iaa", 0)
        try {
            val list = open(5, 4).get()
            // Page 3 is episode 4; the wait lasts until its button row is visible.
            waitFor { list.player(3)?.vbContent?.llButtons?.visibility == View.VISIBLE }
            val player = list.player(3)!!
            assertEquals(View.VISIBLE, player.vbContent.btnAuto.visibility)
            assertTrue(player.vbContent.btnAuto.text.isNotEmpty())
        } finally {
            drama.addProperty("is_iap", 1)
            drama.addProperty("is_iaa", 1)
        }
    }

    @Test
    fun theBannerShowsUnderTheList() {
        val list = open(1).get()
        waitFor { list.viewBinding.layoutVideoDetailAdv.childCount > 0 }
        assertEquals(View.VISIBLE, list.viewBinding.layoutVideoDetailAdv.visibility)
        // The banner area holds exactly one child once filled.
        assertEquals(1, list.viewBinding.layoutVideoDetailAdv.childCount)
    }

    @Test
    fun withoutAConfigTheRefusedLicenceShowsItsMessageAndNoList() {
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoDetailListNewActivity::class.java)
            .putExtra("VideoId", VideoDetailParams(1, 0).toJson())
        // Built without open, so loadConfig is never called here.
        val list = Robolectric.buildActivity(VideoDetailListNewActivity::class.java, intent).setup().get()
        waitFor { ShadowToast.getTextOfLatestToast()?.contains("-1") == true }
        // The toast must contain -1 and start with the player_initialization_failed text.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(list.getString(R.string.player_initialization_failed)))
        // the list is never built
        assertNull(list.viewBinding.vpVideoDetail.adapter)
    }
}
