package com.bralalor.task

import android.app.Application
import com.bralalor.task.TaskTestSupport.waitFor
import com.bralalor.viewmodel.ZhiZhiSubmitRecordViewModel
import com.bralalor.viewmodel.ZhiZhiSubmitViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ZhiZhiViewModelsTest {

    @Test
    fun aZhiZhiSubmissionShowsInItsRecordsAndAnOrderCountsOnce() {
        TaskTestSupport.startAndLogIn("13800000002")
        val app: Application = RuntimeEnvironment.getApplication()
        val submit = ZhiZhiSubmitViewModel(app)
        submit.submit("1234567890", "98765432101", "")
        waitFor { submit.responseData.value != null }
        assertEquals(1, submit.responseData.value!!.code)

        submit.submit("1234567890", "98765432101", "")
        waitFor { !submit.messageData.value.isNullOrEmpty() }
        assertEquals("该订单已提交", submit.messageData.value)

        val records = ZhiZhiSubmitRecordViewModel(app)
        records.refresh()
        waitFor { records.getRefreshing().value == false }
        val record = records.getRecords().value!!.single()
        assertEquals("98765432101", record.zhizhi_order_id)
        assertEquals("已提交", record.displayStatusText)
        assertFalse(records.getShowEmpty().value!!)
        assertEquals(true, records.getNoMoreData().value)
    }
}
