/*
 * Checks that the helper's start answers exactly once. Before init it answers false with the
 * not-initialized message; after init, once the main looper has been idled, it answers true with a
 * null message.
 */
package com.bralalor.ad

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PangleGrowthHelperTest {

    @Test
    fun startAnswersOnceAfterAllThreeContentSdksStarted() {
        val answers = mutableListOf<Pair<Boolean, String?>>()
        PangleGrowthHelper.start { ok, msg -> answers += ok to msg }
        // Before init, the answer is already there when start returns, without any idling of the
        // looper.
        assertEquals(listOf(false to "SDK未初始化"), answers)

        answers.clear()
        PangleGrowthHelper.init(RuntimeEnvironment.getApplication())
        PangleGrowthHelper.start { ok, msg -> answers += ok to msg }
        // Idling the main looper lets any work that init or start posted finish before the answers
        // are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true to null), answers)
        assertTrue(PangleGrowthHelper.isStarted)
    }
}
