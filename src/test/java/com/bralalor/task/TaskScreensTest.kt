/*
 * Drives the task screens end to end under Robolectric against the shared local server reached
 * through WalletTestSupport. Each test logs in a mobile, opens a screen and acts on its views,
 * then waits for the asynchronous answers. It then checks the views, the latest toast or what the
 * server recorded. Screens that one screen starts are picked up with follow, so a test moves from
 * list to detail to submit as a user would. The fixed 360x800 dp qualifier sets the screen size
 * that the childCount checks count laid-out rows against.
 */
package com.bralalor.task

import android.app.Application
import android.content.Intent
import android.view.View
import com.bralalor.R
import com.bralalor.databinding.RvItemTaskBinding
import com.bralalor.ui.AppDownloadActivity
import com.bralalor.ui.QuestionnaireActivity
import com.bralalor.ui.TaskDetailActivity
import com.bralalor.ui.TaskSubmitActivity
import com.bralalor.ui.TaskSubmitRecordActivity
import com.bralalor.ui.ZhiZhiBookActivity
import com.bralalor.ui.ZhiZhiSubmitActivity
import com.bralalor.ui.ZhiZhiSubmitRecordActivity
import com.bralalor.viewmodel.WalletTestSupport.clickText
import com.bralalor.viewmodel.WalletTestSupport.follow
import com.bralalor.viewmodel.WalletTestSupport.login
import com.bralalor.viewmodel.WalletTestSupport.open
import com.bralalor.viewmodel.WalletTestSupport.pickImage
import com.bralalor.viewmodel.WalletTestSupport.server
import com.bralalor.viewmodel.WalletTestSupport.texts
import com.bralalor.viewmodel.WalletTestSupport.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h800dp")
class TaskScreensTest {

    @Test
    fun theTaskListFiltersByCategoryAndOpensATaskWithItsSteps() {
        // Each test in this class logs in a mobile that no other test here uses.
        login("13800000011")
        val list = open(AppDownloadActivity::class.java)
        // Waiting for the full server task count makes sure the unfiltered list has loaded before
        // the category filter is applied. The later single-row check then reflects the filter and
        // not a partial load.
        waitFor { list.binding.recyclerView.adapter!!.itemCount == server.tasks.tasks.size }
        clickText(list.binding.llCategoryContainer, "银行类")
        // Once the bank category is picked, exactly one row stays laid out. Its timeView text must
        // equal the task name that the detail screen then shows as its title.
        waitFor { list.binding.recyclerView.childCount == 1 }
        assertEquals("开通银行电子账户", RvItemTaskBinding.bind(list.binding.recyclerView.getChildAt(0)).timeView.text.toString())
        RvItemTaskBinding.bind(list.binding.recyclerView.getChildAt(0)).titleView.performClick()
        val detail = follow<TaskDetailActivity>(list)
        // The steps are added after the detail answer arrives, so the title and step checks wait
        // until at least one step view exists.
        waitFor { detail.binding.stepsContainer.childCount > 0 }
        assertEquals("开通银行电子账户", detail.binding.tvTaskTitle.text.toString())
        assertTrue(texts(detail.binding.stepsContainer).any { it.contains("截图开户成功页面") })
    }

    @Test
    fun aSubmissionWithTwoScreenshotsShowsPendingAndABadMobileIsRefused() {
        login("13800000012")
        val list = open(AppDownloadActivity::class.java)
        waitFor { list.binding.recyclerView.childCount > 0 }
        RvItemTaskBinding.bind(list.binding.recyclerView.getChildAt(0)).titleView.performClick()
        val detail = follow<TaskDetailActivity>(list)
        // A non-empty title shows the detail has loaded before Submit is pressed.
        waitFor { detail.binding.tvTaskTitle.text.isNotEmpty() }
        detail.binding.btnSubmit.performClick()
        val submit = follow<TaskSubmitActivity>(detail)
        // Each screenshot takes a "+" tap, a picked image and a wait until the picker's count
        // rises by one, here reaching two.
        clickText(submit.binding.imagePicker, "+")
        pickImage(submit, "1")
        waitFor { submit.binding.imagePicker.getImageCount() == 1 }
        clickText(submit.binding.imagePicker, "+")
        pickImage(submit, "2")
        waitFor { submit.binding.imagePicker.getImageCount() == 2 }
        submit.binding.etRealName.setText("Ann")
        submit.binding.etMobile.setText("2380000000")
        submit.binding.btnSubmit.performClick()
        // This is checked right after the click with no wait. The ten-digit mobile starting with 2
        // is refused on the screen itself with this toast.
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast())
        submit.binding.etMobile.setText("13800000012")
        submit.binding.btnSubmit.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "提交成功" }
        // The server keeps the submission's images as one comma-joined string, so two screenshots
        // split into two parts.
        assertEquals(2, server.tasks.submissions.last().images.split(",").size)

        // The list's title-bar right button opens the submission records, where the new submission
        // must appear as pending review.
        list.binding.titleBar.findViewById<View>(R.id.tvTitleBarRight).performClick()
        val records = follow<TaskSubmitRecordActivity>(list)
        waitFor { texts(records.binding.recyclerView).contains("待审核") }
    }

    @Test
    fun aZhiZhiSubmissionShowsInItsRecordsAndAnOrderCountsOnce() {
        login("13800000013")
        val book = open(ZhiZhiBookActivity::class.java)
        book.binding.btnSubmit.performClick()
        val submit = follow<ZhiZhiSubmitActivity>(book)
        submit.binding.etUserId.setText("1234567890")
        submit.binding.etOrderId.setText("987")
        submit.binding.btnSubmit.performClick()
        // The three-digit order id breaks the 10-11 digit rule and is refused on the screen, with
        // no wait needed for the toast.
        assertEquals("知至订单编号格式不正确，应为10-11位数字", ShadowToast.getTextOfLatestToast())
        submit.binding.etOrderId.setText("98765432101")
        submit.binding.btnSubmit.performClick()
        // The eleven-digit id passes, and a successful submission closes the screen.
        waitFor { submit.isFinishing }
        // A fresh submit screen sends the same user and order again. The answer must be the
        // already-submitted toast, so one order is accepted only once.
        val again = open(ZhiZhiSubmitActivity::class.java)
        again.binding.etUserId.setText("1234567890")
        again.binding.etOrderId.setText("98765432101")
        again.binding.btnSubmit.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "该订单已提交" }

        book.binding.titleBar.findViewById<View>(R.id.tvTitleBarRight).performClick()
        val records = follow<ZhiZhiSubmitRecordActivity>(book)
        waitFor { texts(records.binding.recyclerView).contains("订单编号：98765432101") }
        // Exactly one record row shows that the refused repeat left no second record.
        assertEquals(1, records.binding.recyclerView.childCount)
    }

    @Test
    fun theQuestionnaireOpensTheSurveyForTheLoggedInMobile() {
        login("13800000014")
        val screen = open(QuestionnaireActivity::class.java)
        screen.binding.questionText.performClick()
        val page = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        // The survey link opened with ACTION_VIEW must end with memberid set to the logged-in
        // mobile.
        assertTrue(page.dataString!!.endsWith("memberid=13800000014"))
    }
}
