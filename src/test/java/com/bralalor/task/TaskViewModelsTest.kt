package com.bralalor.task

import android.app.Application
import com.bralalor.task.TaskTestSupport.waitFor
import com.bralalor.viewmodel.AppDownloadViewModel
import com.bralalor.viewmodel.TaskDetailViewModel
import com.bralalor.viewmodel.TaskSubmitRecordViewModel
import com.bralalor.viewmodel.TaskSubmitViewModel
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TaskViewModelsTest {
    private lateinit var server: LocalServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = TaskTestSupport.startAndLogIn()
    }

    @Test
    fun theTaskListLoadsWithTheCoinRateAndFiltersByCategory() {
        val vm = AppDownloadViewModel(app)
        vm.loadTaskList(isRefresh = true)
        waitFor { vm.taskPageLiveData.value != null && vm.coinLiveData.value != null }
        assertEquals(server.tasks.tasks.size, vm.taskPageLiveData.value!!.data!!.size)
        assertEquals(100, vm.coinLiveData.value)

        vm.selectCategory(3) // 银行类
        waitFor { vm.taskPageLiveData.value!!.data!!.size == 1 }
        assertEquals("开通银行电子账户", vm.taskPageLiveData.value!!.data!![0].task_title)
    }

    @Test
    fun aTaskDetailCarriesItsStepsAndAnUnknownTaskIsAnError() {
        val vm = TaskDetailViewModel(app)
        vm.loadTaskDetail(server.tasks.tasks[0].id)
        waitFor { vm.taskDetail.value != null }
        assertEquals(2, vm.taskDetail.value!!.task_content!!.content!!.size)

        vm.loadTaskDetail(999)
        waitFor { !vm.errorMessage.value.isNullOrEmpty() }
        assertEquals("任务不存在", vm.errorMessage.value)
    }

    @Test
    fun aSubmissionShowsPendingInTheRecordsAndABadMobileIsRefused() {
        val task = server.tasks.tasks[0]
        val submit = TaskSubmitViewModel(app)
        submit.submitTask(task.id, "upload/a.jpg,upload/b.jpg", "2380000000", "Ann", "", "")
        waitFor { !submit.message.value.isNullOrEmpty() }
        assertEquals("手机号码格式不正确", submit.message.value)

        submit.submitTask(task.id, "upload/a.jpg,upload/b.jpg", "13800000009", "Ann", "", "")
        waitFor { submit.result.value != null }
        assertEquals(1, submit.result.value!!.code)

        val records = TaskSubmitRecordViewModel(app)
        records.loadRecords(true)
        waitFor { records.page.value != null }
        val record = records.page.value!!.data!!.single()
        assertEquals("待审核", record.getStatusText())
        assertEquals(task.task_title, record.task!!.task_title)
        assertTrue(server.tasks.submissions.single().images.split(",").size == 2)
    }
}
