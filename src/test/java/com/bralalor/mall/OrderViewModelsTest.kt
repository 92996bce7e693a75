/*
 * Checks two refusals the server makes on an order that has not shipped, going through the detail
 * and refund view models. Each refusal arrives as a toast, and the order or the answer stays as it
 * was. Orders are made through the checkout view model with an address added on the server.
 */
package com.bralalor.mall

import android.app.Application
import com.bralalor.mall.MallTestSupport.waitFor
import com.bralalor.viewmodel.MallObligationViewModel
import com.bralalor.viewmodel.PersonalOrderSqtkReasonViewModel
import com.bralalor.viewmodel.PersonalOrderViewDetailModel
import com.my365.http.bean.Delivery
import com.my365.http.bean.OrderCreateInfo
import com.my365.http.bean.RefundInfo
import com.my365.http.bean.SkuData
import localserver.AccountApi
import localserver.MallApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Orders and after-sales through their view models, the repository and the local server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderViewModelsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val mall get() = MallTestSupport.server().mall

    /** An order of one 5-jin box of apples (39.90 + 10.00 delivery), made through checkout. */
    private fun order(member: AccountApi.Member): Long {
        val address = mall.addAddress(member.member_id, "Ann", "13900000000", "北京市朝阳区一号")
        val checkout = MallObligationViewModel(app)
        // Express delivery with that address and one unit of sku 1011 gives a 49.90 order, which
        // starts UNPAID.
        checkout.createOrder(OrderCreateInfo("", "", Delivery("express", "${address.id}"), listOf(SkuData(1011, 1)), null))
        waitFor { checkout.orderResult.value != null }
        return checkout.orderResult.value!!.order_id.toLong()
    }

    @Test
    fun anUnshippedOrderCannotBeReceived() {
        val member = MallTestSupport.login()
        val id = order(member)
        val vm = PersonalOrderViewDetailModel(app)
        // A fresh order is UNPAID and never shipped, so confirming receipt is refused with a
        // toast.
        vm.confirmReceipt("$id")
        waitFor { ShadowToast.getTextOfLatestToast() == "订单未发货，不能确认收货" }
        assertEquals(MallApi.UNPAID, mall.order(id)!!.status)
    }

    @Test
    fun anUnshippedOrderMayOnlyBeRefunded() {
        val member = MallTestSupport.login()
        val id = order(member)
        // Moved to PAID on the server, but not shipped.
        mall.order(id)!!.status = MallApi.PAID
        val apply = PersonalOrderSqtkReasonViewModel(app)
        // Type 2 with the full 49.90 is refused for an unshipped order with a toast saying only
        // refund-only is allowed, so messageData stays null.
        apply.updateReturnReason(RefundInfo("$id", "$id", 2, "49.90", "质量问题", "坏了"))
        waitFor { ShadowToast.getTextOfLatestToast() == "订单未发货，只能申请仅退款" }
        assertNull(apply.messageData.value)
    }
}
