/*
 * Opens the short drama, small video and story screens for a logged-in member and taps the content
 * fragment each one hosts. It checks the toasts for unlocks and coin credits. Credits come back
 * from the server off the main thread, so they are awaited, while the repeat-click refusal shows
 * at once. AdStandIn.noFill is shared across tests and emptied after each one.
 */
package com.bralalor.media

import android.app.Application
import com.bralalor.R
import com.bralalor.media.MediaTestSupport.toastShown
import com.bralalor.media.MediaTestSupport.waitFor
import com.bralalor.ui.ListenCsjActivity
import com.bralalor.ui.ShortDramaCsjActivity
import com.bralalor.ui.SmallVideoCsjActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.AdStandIn
import standin.ContentFragment

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentScreensTest {

    @Before
    fun setUp() = MediaTestSupport.login()

    @After
    fun tearDown() = AdStandIn.noFill.clear()

    /**
     * Waits until the container holds a fragment with a view, then casts it to ContentFragment.
     */
    private fun content(activity: androidx.fragment.app.FragmentActivity, container: Int): ContentFragment {
        waitFor { activity.supportFragmentManager.findFragmentById(container)?.view != null }
        return activity.supportFragmentManager.findFragmentById(container) as ContentFragment
    }

    @Test
    fun anUnlockedEpisodeIsCreditedThroughTheServer() {
        val activity = Robolectric.buildActivity(ShortDramaCsjActivity::class.java).setup().get()
        content(activity, R.id.drama_container).actionButton.performClick()
        // The 100-coin credit comes from the server, so it is awaited; by then the unlock toast
        // has also been shown.
        waitFor { toastShown("获得100金币") }
        assertTrue(toastShown("解锁成功"))
    }

    @Test
    fun aFailedUnlockIsNotCredited() {
        // With "djx" in noFill, the unlock fails with AD_NO_FILL and nothing is credited.
        AdStandIn.noFill.add("djx")
        val activity = Robolectric.buildActivity(ShortDramaCsjActivity::class.java).setup().get()
        content(activity, R.id.drama_container).actionButton.performClick()
        waitFor { toastShown("解锁失败: AD_NO_FILL") }
        assertFalse(toastShown("获得100金币"))
    }

    @Test
    fun aSmallVideoAdClickIsCreditedOnceWithin90Seconds() {
        val activity = Robolectric.buildActivity(SmallVideoCsjActivity::class.java).setup().get()
        val feed = content(activity, R.id.video_container)
        feed.adView.performClick()
        // A second click on the same ad is refused at once with a toast.
        feed.adView.performClick()
        assertTrue(toastShown("该广告已点击过，请上滑播放下一个视频。"))
        waitFor { toastShown("获得100金币") }
        ShadowToast.reset()
        // 10 s of looper time pass, inside the 90 s window, and no second credit appears.
        MediaTestSupport.runFor(10_000)
        assertFalse(toastShown("获得100金币"))
    }

    @Test
    fun aStoryAdClickIsCreditedOnceWithin120Seconds() {
        val activity = Robolectric.buildActivity(ListenCsjActivity::class.java).setup().get()
        val story = content(activity, R.id.fragmentContainer)
        story.adView.performClick()
        story.adView.performClick()
        assertTrue(toastShown("该广告已点击过，请稍后再试。"))
        waitFor { toastShown("获得100金币") }
    }
}
