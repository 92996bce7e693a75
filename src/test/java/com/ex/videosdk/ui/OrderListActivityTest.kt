/*
 * Opens the order list with a plain BCApplication that sets up no local server, and expects its
 * recycler adapter to hold two rows.
 */
package com.ex.videosdk.ui

import android.os.Looper
import com.ex.videosdk.base.BCApplication
import com.ex.videosdk.ui.activity.OrderListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = OrderListActivityTest.App::class)
class OrderListActivityTest {
    class App : BCApplication()

    @Test
    fun theOrderListShowsItsRows() {
        val activity = Robolectric.buildActivity(OrderListActivity::class.java).setup().get()
        /**
         * idle runs the work the activity posted during setup before the rows are counted.
         */
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, activity.viewBinding.baseRecOrderList.recBase.adapter!!.itemCount)
    }
}
