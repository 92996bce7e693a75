/*
 * Checks under Robolectric that a payment started from an order string, with no completed payment,
 * ends in the error callback with the expected cancellation text. It does this by polling until
 * any of the three callbacks records an answer.
 */
package com.bralalor.util

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AlipayUtilsTest {

    @Test
    fun anUnpaidAnswerIsReportedAsCancelledByTheUser() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var answer: String? = null
        AlipayUtils.pay(activity, "out_trade_no=1&total_amount=9.90", object : AlipayUtils.PayCallback {
            override fun onSuccess(message: String, result: String) { answer = "success" }
            override fun onError(error: String) { answer = error }
            override fun onPending(message: String) { answer = "pending" }
        })
        // Polls for up to five seconds, idling the main looper every 10 ms so callbacks posted
        // there can run; if none arrives, answer stays null and the assertion fails.
        val deadline = System.currentTimeMillis() + 5000
        while (answer == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("用户中途取消", answer)
    }
}
