/*
 * Starts the developer tools screen and presses its ad buttons. The test is itself an EventBus
 * subscriber and collects each AdRewardEvent it receives. setUp logs in, initialises the ad
 * manager and registers the test; tearDown unregisters it and empties AdStandIn.noFill so neither
 * leaks into later tests. Rewards are compared as pairs of adpid and coin.
 */
package com.bralalor.media

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.bralalor.ad.MyADManager
import com.bralalor.event.AdRewardEvent
import com.bralalor.media.MediaTestSupport.toastShown
import com.bralalor.media.MediaTestSupport.waitFor
import com.bralalor.ui.DeveloperToolsActivity
import com.qq.e.ads.nativ.NativeExpressADView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.AdStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeveloperToolsActivityTest {
    /**
     * Filled by onReward with each AdRewardEvent posted while this test is registered.
     */
    private val rewards = mutableListOf<AdRewardEvent>()

    @Subscribe
    fun onReward(event: AdRewardEvent) { rewards += event }

    @Before
    fun setUp() {
        MediaTestSupport.login()
        MyADManager.initAll(RuntimeEnvironment.getApplication())
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        AdStandIn.noFill.clear()
    }

    @Test
    fun eachRewardButtonRunsItsNetworksAdToTheReward() {
        val b = Robolectric.buildActivity(DeveloperToolsActivity::class.java).setup().get().binding
        // Presses all six reward buttons at once. One second of looper time then lets the loads,
        // shows and rewards run.
        for (button in listOf(b.btnTt, b.btnKs, b.btnGdt, b.btnXiaomi, b.btnBaidu, b.btnToBid)) button.performClick()
        MediaTestSupport.runFor(1_000)
        // Xiaomi's helper rewards through its callback only; the other five post the reward.
        assertEquals(List(5) { "checkday" to 0 }, rewards.map { it.adpid to it.coin })
        // No toast means no network reported a failed load.
        assertNull(ShadowToast.getLatestToast())
    }

    @Test
    fun aNetworkWithNoAdSaysSo() {
        // Only "ks" is made to fail, so the screen shows its failure toast and no reward is
        // posted.
        AdStandIn.noFill += "ks"
        val b = Robolectric.buildActivity(DeveloperToolsActivity::class.java).setup().get().binding
        b.btnKs.performClick()
        waitFor { toastShown("快手广告加载失败: adpid=checkday") }
        assertEquals(0, rewards.size)
    }

    @Test
    fun aKuaishouAdShownAsTheScreenClosesStillPaysItsRequest() {
        // The controller is kept so the screen can be destroyed partway through the ad's flow.
        val screen = Robolectric.buildActivity(DeveloperToolsActivity::class.java).setup()
        screen.get().binding.btnKs.performClick()
        Handler(Looper.getMainLooper()).post { screen.destroy() } // after the ad loads and shows, before its reward
        MediaTestSupport.runFor(1_000)
        // The single reward still arrives after the screen is destroyed.
        assertEquals(listOf("checkday" to 0), rewards.map { it.adpid to it.coin })
    }

    @Test
    fun theGdtVideoStreamFillsTheAdContainer() {
        val b = Robolectric.buildActivity(DeveloperToolsActivity::class.java).setup().get().binding
        b.btnGdtVideo.performClick()
        // The GDT stream places a NativeExpressADView as the container's first child.
        waitFor { b.adContainer.getChildAt(0) is NativeExpressADView }
    }
}
