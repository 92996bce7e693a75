/*
 * Tests the watch menus. While the video SDK is not started, the first row of WatchAVActivity
 * retries once and then gives up. Once BCVideoHelper starts the SDK, each of the first five rows
 * opens its own screen in order. WatchADActivity with KEY_ID 1 then opens the drama home from its
 * submit button.
 */
package com.bralalor.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bralalor.R
import com.bralalor.bcvideo.BCVideoHelper
import com.ex.videosdk.VideoSdkTestSupport
import com.ex.videosdk.ui.BCHomeVideoActivity
import com.my365.app.MyApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The watch menus: each row of WatchAVActivity and WatchADActivity's short-drama button open their screens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = VideoSdkTestSupport.App::class)
class WatchMenuTest {
    /**
     * Measures and lays out the list at exactly 1080x4000 so the row at the given position has a
     * view holder. It then returns that row's labelText view, which the taps go to.
     */
    private fun RecyclerView.button(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.labelText)
    }

    @Test
    fun theWatchMenusOpenTheirScreensAndTheDramaHomeOnlyOnceTheVideoSdkIsUp() {
        MyApp.init(RuntimeEnvironment.getApplication())
        val menu = Robolectric.buildActivity(WatchAVActivity::class.java).setup().get()
        val rows = menu.binding.recyclerView

        // the video SDK not started yet: one retry after 500 ms, then a failure toast and no screen
        rows.button(0).performClick()
        // Advancing the looper by 600 ms passes the 500 ms retry, so the failure toast has shown
        // by the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals("短剧加载失败，请稍后再试", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(menu).nextStartedActivity)

        BCVideoHelper.initVideoSdk(RuntimeEnvironment.getApplication())
        // Each click's intent is taken off the queue as it is read, so the list holds one class
        // name per row for positions 0 to 4.
        val opened = (0 until 5).map { rows.button(it).performClick(); shadowOf(menu).nextStartedActivity.component!!.className }
        assertEquals(listOf(BCHomeVideoActivity::class, ShortDramaCsjActivity::class, SmallVideoCsjActivity::class,
            VideoGdtActivity::class, ListenCsjActivity::class).map { it.java.name }, opened)

        val watchAd = Robolectric.buildActivity(WatchADActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), WatchADActivity::class.java).putExtra("KEY_ID", 1)).setup().get()
        watchAd.binding.submitButton.performClick()
        assertEquals(BCHomeVideoActivity::class.java.name, shadowOf(watchAd).nextStartedActivity.component!!.className)
    }
}
