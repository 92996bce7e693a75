/*
 * Opens the order and after-sales screens with Robolectric for a fresh member's order and taps
 * through them as a user would. Each test checks what the screen shows and what the local server
 * then holds. Orders come from the checkout view model, and a test sets an order's status on the
 * server directly (PAID, shipped) to reach a screen state. Screens are opened through start, which
 * records each controller for tearDown. A screen reached by a tap is rebuilt from the Intent the
 * previous screen started, and async answers are awaited with MallTestSupport.waitFor.
 */
package com.bralalor.mall

import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import com.bralalor.R
import com.bralalor.databinding.ItemOrderBinding
import com.bralalor.mall.MallScreensTest.Companion.rows
import com.bralalor.mall.MallTestSupport.waitFor
import com.bralalor.ui.PersonalOrderActivity
import com.bralalor.ui.PersonalOrderDetailActivity
import com.bralalor.ui.PersonalOrderReturnDetailActivity
import com.bralalor.ui.PersonalOrderReturnListActivity
import com.bralalor.ui.PersonalOrderReturnNegotiateListActivity
import com.bralalor.ui.PersonalOrderSqtkActivity
import com.bralalor.ui.PersonalOrderSqtkReasonActivity
import com.bralalor.ui.fragment.OrderListFragment
import com.bralalor.viewmodel.MallObligationViewModel
import com.my365.http.bean.Delivery
import com.my365.http.bean.OrderCreateInfo
import com.my365.http.bean.SkuData
import localserver.AccountApi
import localserver.MallApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream

/** Orders and after-sales as the user meets them: the status tabs, the detail, and a refund with its log. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The server's mall, reached through MallTestSupport.server() at each use.
     */
    private val mall get() = MallTestSupport.server().mall

    /** An order of one 5-jin box of apples (39.90 + 10.00 delivery), made through checkout. */
    private fun order(member: AccountApi.Member): Long {
        // Checkout with express delivery is refused without an address, so one is added on the
        // server and its id is passed in the Delivery.
        val address = mall.addAddress(member.member_id, "Ann", "13900000000", "北京市朝阳区一号")
        val checkout = MallObligationViewModel(app)
        checkout.createOrder(OrderCreateInfo("", "", Delivery("express", "${address.id}"), listOf(SkuData(1011, 1)), null))
        waitFor { checkout.orderResult.value != null }
        // order_id comes back as a string, while the server looks orders up by Long.
        return checkout.orderResult.value!!.order_id.toLong()
    }

    /**
     * Controllers of the screens opened in the running test, in the order they were started;
     * tearDown pauses, stops and destroys each one.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    /** Screens of one test leave EventBus when it ends, as they would on leaving. */
    @After
    fun tearDown() = opened.forEach { it.pause().stop().destroy() }

    /**
     * Reified, so the activity class comes from the type argument. setup() takes the screen
     * through create, start and resume before it is returned, and its controller is kept in
     * opened.
     */
    private inline fun <reified A : Activity> start(intent: Intent): A =
        Robolectric.buildActivity(A::class.java, intent).also { opened += it }.setup().get()

    /**
     * The detail screen reads the order id from EXTRA_ORDER_ID as a string.
     */
    private fun detail(id: Long) = start<PersonalOrderDetailActivity>(
        Intent(app, PersonalOrderDetailActivity::class.java).putExtra("EXTRA_ORDER_ID", "$id"))

    @Test
    fun anUnpaidOrderShowsUnderItsTabAndIsPaidFromItsRow() {
        val member = MallTestSupport.login(balance = "100.00")
        val id = order(member)
        // Status 1 is the unpaid tab ("待支付" rows), and the pager is expected to open on it
        // (currentItem 1).
        val screen = start<PersonalOrderActivity>(Intent(app, PersonalOrderActivity::class.java).putExtra("EXTRA_ORDER_STATUS", 1))
        assertEquals(1, screen.binding.orderPager.currentItem)
        // Looked up on each call, picking the list fragment whose arg_status is 1 among the
        // screen's fragments, so the wait below checks whichever instance is attached at that
        // moment.
        val tab = { screen.supportFragmentManager.fragments.filterIsInstance<OrderListFragment>().single { it.arguments!!.getInt("arg_status") == 1 } }
        waitFor { tab().adapter.itemCount == 1 }
        val row = ItemOrderBinding.bind(rows(tab().binding.recyclerView)[0])
        assertEquals("待支付", row.tvStatus.text.toString())
        // 39.90 for the apples plus 10.00 delivery gives ￥49.90, shown both on the row and on the
        // payment sheet.
        assertEquals("￥49.90", row.tvActualPay.text.toString())
        row.btnOperate.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals("￥49.90", sheet.findViewById<TextView>(R.id.tvAmount).text.toString())
        // Picks balance as the method before paying.
        sheet.findViewById<View>(R.id.llBalance).performClick()
        sheet.findViewById<View>(R.id.btnPay).performClick()
        waitFor { screen.isFinishing }
        assertEquals(MallApi.PAID, mall.order(id)!!.status)
        // 100.00 − 49.90 = 50.10 is left on the member after the balance payment.
        assertEquals("50.10", member.balance)
        // After paying, the screen starts another screen and passes it the order id as a string
        // extra.
        assertEquals("$id", shadowOf(screen).nextStartedActivity.getStringExtra("EXTRA_ORDER_ID"))
    }

    @Test
    fun anOfflineOrderTakesAVoucherPhotoFromItsRow() {
        val member = MallTestSupport.login()
        val id = order(member)
        val screen = start<PersonalOrderActivity>(Intent(app, PersonalOrderActivity::class.java).putExtra("EXTRA_ORDER_STATUS", 1))
        val tab = { screen.supportFragmentManager.fragments.filterIsInstance<OrderListFragment>().single { it.arguments!!.getInt("arg_status") == 1 } }
        waitFor { tab().adapter.itemCount == 1 }
        ItemOrderBinding.bind(rows(tab().binding.recyclerView)[0]).btnOperate.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        // Chooses offline payment, then voucher upload. Item 0 of the chooser leads to a picker
        // that is started for a result.
        sheet.findViewById<View>(R.id.llPayment).performClick()
        sheet.findViewById<View>(R.id.btnUpload).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        val pick = shadowOf(screen).nextStartedActivityForResult
        val photo = Uri.parse("content://test/voucher.png")
        // Registered before the result arrives, so the screen can read three bytes from the picked
        // Uri.
        shadowOf(app.contentResolver).registerInputStream(photo, ByteArrayInputStream(byteArrayOf(1, 2, 3)))
        // Delivers the picked photo to the request the screen started. The upload then reaches the
        // server asynchronously, hence the wait.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))
        waitFor { mall.order(id)!!.voucher != null }
        assertTrue(mall.order(id)!!.voucher!!["voucher"].toString().isNotEmpty())
    }

    @Test
    fun aShippedOrderIsReceivedFromItsDetail() {
        val member = MallTestSupport.login()
        val id = order(member)
        // Status is set on the server directly and then the order is shipped, so the detail opens
        // in the awaiting-receipt state.
        mall.order(id)!!.status = MallApi.PAID
        mall.ship(id)
        val screen = detail(id)
        waitFor { screen.binding.tvStatus.text.toString() == "待收货" }
        // Copy puts the order number on the clipboard, which is compared with the server's
        // order_no.
        screen.binding.tvCopy.performClick()
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals(mall.order(id)!!.order_no, clip.getItemAt(0).text.toString())
        screen.binding.btnConfirmReceipt.performClick()
        waitFor { screen.isFinishing }
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast())
        assertEquals(MallApi.DONE, mall.order(id)!!.status)
    }

    @Test
    fun aRefundNeedsAReasonAndIsListedWithItsLog() {
        val member = MallTestSupport.login()
        val id = order(member)
        // Paid but not shipped, so the detail shows awaiting shipment and offers a refund.
        mall.order(id)!!.status = MallApi.PAID
        val screen = detail(id)
        waitFor { screen.binding.tvStatus.text.toString() == "待发货" }
        screen.binding.btnRefund.performClick()
        val choice = start<PersonalOrderSqtkActivity>(shadowOf(screen).nextStartedActivity)
        // For this unshipped order only the left choice is shown, which matches the server's
        // refusal in OrderViewModelsTest.
        assertEquals(View.GONE, choice.binding.rightPanel.visibility)
        choice.binding.leftPanel.performClick()

        val apply = start<PersonalOrderSqtkReasonActivity>(shadowOf(choice).nextStartedActivity)
        apply.binding.btnSubmit.performClick()
        // Submitting without a reason is refused with a toast and no request is made.
        waitFor { ShadowToast.getTextOfLatestToast() == "请选择退款原因" }
        apply.binding.layoutReason.performClick()
        // Waits until the latest dialog holds the U3 group. Child 2 is then chosen and C7 confirms
        // it.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<RadioGroup>(R.id.U3) != null }
        val reasons = ShadowDialog.getLatestDialog()
        reasons.findViewById<RadioGroup>(R.id.U3).getChildAt(2).performClick()
        reasons.findViewById<View>(R.id.C7).performClick()
        apply.binding.etDescription.setText("坏了")
        apply.binding.btnSubmit.performClick()
        waitFor { apply.isFinishing }
        // The submitted application moves the server's order to REFUNDING.
        assertEquals(MallApi.REFUNDING, mall.order(id)!!.status)

        val list = start<PersonalOrderReturnListActivity>(Intent(app, PersonalOrderReturnListActivity::class.java))
        waitFor { list.binding.recyclerView.adapter!!.itemCount == 1 }
        rows(list.binding.recyclerView)[0].performClick()
        val refund = start<PersonalOrderReturnDetailActivity>(shadowOf(list).nextStartedActivity)
        // The reason picked as child 2 reads "质量问题".
        assertEquals("质量问题", refund.binding.tvReason.text.toString())
        refund.binding.btnNegotiateList.performClick()
        val log = start<PersonalOrderReturnNegotiateListActivity>(shadowOf(refund).nextStartedActivity)
        waitFor { log.binding.recyclerView.adapter!!.itemCount == 1 }
        // The log's single entry joins the reason and the description with "：", giving "质量问题：坏了".
        assertTrue(mall.refunds.single().refund_log.single()["content"] == "质量问题：坏了")
    }
}
