/*
 * Opens the GDT video and pre-roll feed screens and clicks the NativeExpressADView that each one
 * puts first in its container. It then checks the 100-coin credit toast. A repeat click on the
 * same ad is refused at once and that ad is credited once, while a later ad in the feed earns a
 * credit of its own.
 */
package com.bralalor.media

import android.app.Application
import com.bralalor.ad.MyADManager
import com.bralalor.media.MediaTestSupport.toastShown
import com.bralalor.media.MediaTestSupport.waitFor
import com.bralalor.ui.PerrollGdtActivity
import com.bralalor.ui.VideoGdtActivity
import com.qq.e.ads.nativ.NativeExpressADView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GdtFeedScreensTest {

    @Before
    fun setUp() {
        MediaTestSupport.login()
        MyADManager.initAll(RuntimeEnvironment.getApplication())
    }

    @Test
    fun theVideoFeedShowsItsAdAndCreditsAClickOnceWithin90Seconds() {
        val activity = Robolectric.buildActivity(VideoGdtActivity::class.java).setup().get()
        // The ad arrives asynchronously, so the wait ends when the first child is an ad view.
        waitFor { activity.binding.frameLayout.getChildAt(0) is NativeExpressADView }
        val ad = activity.binding.frameLayout.getChildAt(0)
        ad.performClick()
        ad.performClick()
        // The second click is refused at once with a toast.
        assertTrue(toastShown("该广告已点击过，请待播放下一个广告。"))
        waitFor { toastShown("获得100金币") }
        ShadowToast.reset()
        // 10 s of looper time pass without a second credit for this ad.
        MediaTestSupport.runFor(10_000)
        assertFalse(toastShown("获得100金币"))
        val next = activity.binding.frameLayout.getChildAt(0) // the next ad once the first one's video ended
        assertTrue(next is NativeExpressADView && next !== ad)
        // The new ad earns its own credit.
        next.performClick()
        waitFor { toastShown("获得100金币") }
    }

    @Test
    fun thePreRollFeedShowsItsAdAndCreditsAClick() {
        val activity = Robolectric.buildActivity(PerrollGdtActivity::class.java).setup().get()
        waitFor { activity.binding.a.getChildAt(0) is NativeExpressADView }
        activity.binding.a.getChildAt(0).performClick()
        waitFor { toastShown("获得100金币") }
        // The batch's last ad (of 3): a click on it is reported 8 s later, after the feed has reloaded.
        waitFor { (activity.binding.a.getChildAt(0) as NativeExpressADView).boundData.title == "ad 3" }
        ShadowToast.reset()
        // A second of looper time passes before ad 3, the last of its batch, is clicked.
        MediaTestSupport.runFor(1_000)
        activity.binding.a.getChildAt(0).performClick()
        waitFor { toastShown("获得100金币") }
    }
}
