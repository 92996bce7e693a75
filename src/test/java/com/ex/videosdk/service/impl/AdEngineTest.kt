/*
 * Exercises the video SDK's ad layer against a local video server. It covers a reward ad that
 * unlocks an episode, a run in which no network fills, bidding that includes the host's own ad
 * source, the loop chooser, and banner and feed ads. setUp signs the SDK in and hands the token to
 * every app view model before each test. config() then fetches the SDK config through the same
 * login, and tests narrow its motivation_ad_type to the networks they want. winnerOf turns a
 * callback load into the loaded ad or null, and told records what listeners heard, in order.
 */
package com.ex.videosdk.service.impl

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ads.api.AdLoader
import app.login.SdkLoginHelper
import app.ads.api.AdvException
import app.ads.api.NativeExpressAdLoader
import app.ads.api.RewardVideoAdvService as RewardLoader
import app.ads.listener.BannerAdvListener
import app.ads.listener.NativeExpressAdListener
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.VideoSdkTestSupport
import com.ex.videosdk.base.BCApplication
import com.ex.videosdk.base.ViewModelAccessor
import com.ex.videosdk.base.getAppViewModel
import com.ex.videosdk.bean.SDKConfig
import com.ex.videosdk.bean.SDKConfigMedium
import com.ex.videosdk.domain.dto.BannerAdvInitConfig
import com.ex.videosdk.domain.dto.NativeExpressAdvInitConfig
import com.ex.videosdk.domain.dto.RewardVideoAdvInitConfig
import com.ex.videosdk.service.Error
import com.ex.videosdk.service.listener.OnApiCallbackListener
import com.ex.videosdk.service.listener.OnCallbackListener
import com.ex.videosdk.service.listener.open.OnCustomAdvInitListener
import com.ex.videosdk.service.listener.open.OnCustomAdvListener
import com.ex.videosdk.service.listener.open.OnCustomBannerAdvListener
import com.ex.videosdk.service.listener.open.OnCustomNativeExpressAdvListener
import com.ex.videosdk.service.listener.open.OnCustomRewardVideoAdvListener
import com.ex.videosdk.service.listener.open.OnRewardVideoAdvListener
import com.sun.net.httpserver.HttpServer
import com.zjch.common.network.base.AppException
import localserver.VideoApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.AdStandIn
import java.net.InetSocketAddress
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = AdEngineTest.App::class)
class AdEngineTest {
    /** The host's Application: the local video server and the SDK flags are set before the SDK starts. */
    class App : BCApplication() {
        override fun onCreate() {
            // Robolectric builds a new application for each test, so each test gets a server of
            // its own on a fresh port.
            val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
            server.createContext("/bcsdk/", VideoApi())
            server.start()
            System.setProperty("video.api.url", "http://localhost:${server.address.port}/")
            BCVideoSDK.getInstance().setFlags(1)
            super.onCreate()
        }
    }

    private lateinit var activity: Activity

    /** What the host's reward listener was told, in order. */
    private val told = mutableListOf<String>()
    /**
     * Each callback appends a word, and onError also prints the code and message. onExposure
     * records nothing, so told holds only show, reward, close, unlock and error entries.
     */
    private val hostListener = object : OnRewardVideoAdvListener {
        override fun onShow() { told += "show" }
        override fun onExposure(ecpm: Int) {}
        override fun onReward(data: MutableMap<Any?, Any?>?, ecpm: Int) { told += "reward" }
        override fun onClose(ecpm: Int) { told += "close" }
        override fun onUnlock(episodes: MutableList<String>?) { told += "unlock $episodes" }
        override fun onError(error: Error) { told += "error ${error.errorCode}"; println("ad error ${error.errorCode} ${error.errorMsg}") }
    }

    /** The host's own ad source (platform 6), bidding the price a test sets. */
    private class HostAds(val price: Int) : OnCustomAdvListener {
        /**
         * The listener of the latest reward load. showRewardVideoAd uses it with !!, so a load
         * must come first.
         */
        var reward: OnCustomRewardVideoAdvListener? = null
        /**
         * Counts the shows, checked by the bidding test.
         */
        var shown = 0
        /**
         * Initialisation succeeds at once, while banner and feed loads never answer, so this
         * source only takes part in reward bidding.
         */
        override fun initAdv(activity: Activity, mediumId: String, listener: OnCustomAdvInitListener) = listener.onSuccess()
        override fun loadBannerAdv(activity: Activity, placementId: String, listener: OnCustomBannerAdvListener) {}
        override fun loadNativeExpressAdv(activity: Activity, placementId: String, container: ViewGroup, width: Int, height: Int, listener: OnCustomNativeExpressAdvListener) {}
        override fun loadRewardVideoAdv(activity: Activity, placementId: String, userId: String, extra: String, listener: OnCustomRewardVideoAdvListener) {
            reward = listener
            // Reports loaded at the test's price through AdStandIn.post instead of inside the load
            // call.
            AdStandIn.post { listener.onLoaded(price) }
        }
        override fun showRewardVideoAd() {
            // One call plays a whole view: show, reward and close, one after another.
            shown++
            reward!!.onShow()
            reward!!.onReward(mapOf<String, Any>())
            reward!!.onClose()
        }
    }

    @Before
    fun setUp() {
        // noFill outlives a test, so it is emptied before each one.
        AdStandIn.noFill.clear()
        VideoSdkTestSupport.initSdk()
        // The SDK's accessors keep the first view models of the run: drop the token and config an
        // earlier test's server gave, log in to this test's server and give every copy the token.
        val models = listOf(ViewModelAccessor.getAppViewModel(), getAppViewModel(), BCApplication.appViewModelInstance)
        models.forEach { it.token.value = ""; it.config.value = null }
        var token: String? = null
        SdkLoginHelper.ensureLogin(object : OnApiCallbackListener<String> {
            override fun onSuccess(data: String) { token = data }
            override fun onError(exception: AppException) {}
        })
        waitFor { token != null }
        models.forEach { it.token.value = token }
        // A plain Activity is enough as the host for ad loads.
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // idleFor moves the looper clock 50 ms per turn, so delayed posts such as ad timers
            // come due. Plain idle would only run what is already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    private fun config(): SDKConfig {
        var config: SDKConfig? = null
        var failed: String? = null
        val answer = object : OnApiCallbackListener<SDKConfig> {
            override fun onSuccess(data: SDKConfig) { config = data }
            override fun onError(exception: AppException) { failed = "${exception.errCode} ${exception.errorMsg}" }
        }
        SdkLoginHelper.ensureLogin(object : OnApiCallbackListener<String> {
            override fun onSuccess(data: String) = BCApplication.gApiViewModelInstance.getSDKConfig(answer)
            override fun onError(exception: AppException) = answer.onError(exception)
        })
        waitFor { config != null || failed != null }
        // A failure carries the errCode and message into the assertion, and a timeout shows as
        // "config: null".
        return config ?: throw AssertionError("config: $failed")
    }

    /**
     * Returns the winner on success, and null on an error or after the 10 s wait. Callers that use
     * !! therefore fail when nothing fills.
     */
    private fun <T> winnerOf(load: (OnCallbackListener<T>) -> Unit): T? {
        var winner: T? = null
        var done = false
        load(object : OnCallbackListener<T> {
            override fun onSuccess(o: T) { winner = o; done = true }
            override fun onError(e: AdvException) { done = true }
        })
        waitFor { done }
        return winner
    }

    @Test
    fun anEpisodeUnlocksAfterItsRewardAd() {
        // A load for video 1 runs load, show and unlock, all reported to hostListener.
        RewardVideoAdvService().apply { setListener(hostListener) }.loadAd(activity, 1, "extra")
        waitFor { told.any { it.startsWith("unlock") } }
        assertEquals(listOf("show", "reward", "close", "unlock [4]"), told) // the first locked episode (1-3 are free)
        assertEquals(1, ViewModelAccessor.getAppViewModel().unlockedVideoMap[1]!!["4"])
    }

    @Test
    fun whenNoNetworkFillsTheRunEndsWithAnErrorAndAnotherCanStart() {
        // With these three networks set to no fill, the run has nothing to show.
        AdStandIn.noFill += listOf("gdt", "csj", "ks")
        val service = RewardVideoAdvService().apply { setListener(hostListener) }
        service.loadAd(activity, 2, "")
        waitFor { told.isNotEmpty() }
        // A second load on the same service, after the first run ended, must run again and end
        // with its own error, giving two "error 2" entries.
        service.loadAd(activity, 2, "")
        waitFor { told.size > 1 }
        assertEquals(listOf("error 2", "error 2"), told)
        // No unlock is recorded for video 2.
        assertEquals(null, ViewModelAccessor.getAppViewModel().unlockedVideoMap[2])
    }

    @Test
    fun theHighestBidWinsAndANetworkWithNoFillDropsOut() {
        AdStandIn.noFill += "csj"
        // A bid of Int.MAX_VALUE cannot be beaten by any network price, so platform 6 must win.
        val host = HostAds(Int.MAX_VALUE)
        BCVideoSDK.getInstance().setCustomAdvListener(host)
        // Types 1, 3 and 6 take part, and csj drops out for lack of fill.
        val bidding = RewardVideoBidding().apply { init(RewardVideoAdvInitConfig(config().copy(motivation_ad_type = listOf(1, 3, 6)), activity, "")) }
        val winner = winnerOf<RewardLoader> { bidding.loadVideo("7", "task", it) }!!
        assertEquals(6, winner.priority)
        winner.setListener(object : app.ads.listener.AdvListener {
            override fun onError(error: Error) { told += "error ${error.errorCode}" }
            override fun onADShow() {}
            // The countdown is recorded as "close".
            override fun onCountdown(time: Int) { told += "close" }
            override fun onReward(rewardPlan: MutableMap<Any?, Any?>?, i: Int) { told += "reward" }
            override fun onRewardTick(i: Int) {}
        })
        assertTrue(winner.isReady)
        // By the time isReady has been checked, the host's ad has shown once, and the listener
        // heard reward then countdown, with no error.
        assertEquals(1, host.shown)
        assertEquals(listOf("reward", "close"), told)
    }

    @Test
    fun theLoopChooserTakesTheNetworksInTurn() {
        val service = RewardAdvAdapterService().apply {
            setStrategy(LoopAdvChooserC())
            init(RewardVideoAdvInitConfig(config().copy(motivation_ad_type = listOf(5, 1)), activity, ""))
        }
        val turns = List(3) { winnerOf<RewardLoader> { l -> service.load("7", "task", l) }!!.priority }
        // Three loads over [5, 1] give 5, then 1, then 5 again.
        assertEquals(listOf(5, 1, 5), turns)
    }

    @Test
    fun aBannerShowsUnderTheDetailList() {
        val container = FrameLayout(activity)
        val service = BannerAdvAdapterService().apply {
            setStrategy(InterstitialBidding())
            init(BannerAdvInitConfig(config(), activity))
        }
        val banner = winnerOf<AdLoader> { service.load(it) }!!
        banner.setListener(object : BannerAdvListener {
            override fun onError(error: Error) {}
            override fun onAdLoaded(index: Int, medium: SDKConfigMedium?) {}
            // The shown banner view is added here; exactly one child is expected.
            override fun onAdShow(view: View) { container.addView(view) }
            override fun onAdClose() {}
        })
        assertTrue(banner.isReady)
        // The show can come after isReady, so the test waits for the view.
        waitFor { container.childCount > 0 }
        assertEquals(1, container.childCount)
    }

    @Test
    fun aFeedAdFillsItsPage() {
        val page = FrameLayout(activity)
        val service = NativeExpressAdvAdapterService().apply {
            setStrategy(SplashBidding())
            // page goes into the init config and also receives the view on show.
            init(NativeExpressAdvInitConfig(config(), activity, page, true))
        }
        val ad = winnerOf<NativeExpressAdLoader> { service.load(it) }!!
        ad.setListener(object : NativeExpressAdListener {
            override fun onError(error: Error) {}
            override fun onAdLoaded(index: Int, medium: SDKConfigMedium?) {}
            override fun onAdShow(view: View) { page.addView(view) }
            override fun onAdClick(view: View) {}
        })
        assertTrue(ad.isReady)
        waitFor { page.childCount > 0 }
        assertEquals(1, page.childCount)
    }
}
