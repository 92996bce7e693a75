package com.bralalor.mall

import android.app.Application
import com.bralalor.mall.MallTestSupport.waitFor
import com.bralalor.viewmodel.MallObligationViewModel
import com.bralalor.viewmodel.OrderListViewModel
import com.bralalor.viewmodel.PersonalOrderReturnListViewModel
import com.bralalor.viewmodel.PersonalOrderReturnNegotiateListViewModel
import com.bralalor.viewmodel.PersonalOrderSqtkReasonViewModel
import com.bralalor.viewmodel.PersonalOrderViewDetailModel
import com.bralalor.viewmodel.PersonalOrderViewModel
import com.my365.http.bean.Delivery
import com.my365.http.bean.OrderCreateInfo
import com.my365.http.bean.PaymentTradeInfo
import com.my365.http.bean.RefundInfo
import com.my365.http.bean.SkuData
import com.my365.http.bean.VoucherData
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
        checkout.createOrder(OrderCreateInfo("", "", Delivery("express", "${address.id}"), listOf(SkuData(1011, 1)), null))
        waitFor { checkout.orderResult.value != null }
        return checkout.orderResult.value!!.order_id.toLong()
    }

    @Test
    fun ordersAreListedByStatus() {
        val member = MallTestSupport.login(balance = "100.00")
        val id = order(member)
        val vm = OrderListViewModel(app)
        vm.loadOrders(1, 1)
        waitFor { vm.getPageData().value != null }
        assertEquals(listOf(id), vm.getPageData().value!!.data!!.map { it.orderId.toLong() })
        vm.loadOrders(1, 2)
        waitFor { vm.getPageData().value!!.data!!.isEmpty() }
    }

    @Test
    fun anOrderIsPaidShippedAndReceived() {
        val member = MallTestSupport.login(balance = "100.00")
        val id = order(member)
        val vm = PersonalOrderViewDetailModel(app)
        vm.confirmReceipt("$id")
        waitFor { ShadowToast.getTextOfLatestToast() == "订单未发货，不能确认收货" }

        vm.pay(PaymentTradeInfo("shop", "$id", "balancepay", ""))
        waitFor { vm.balancePayData.value != null }
        assertEquals("50.10", member.balance)
        mall.ship(id)
        vm.getOrderInfo("$id")
        waitFor { vm.order.value?.status == MallApi.SHIPPED }
        assertEquals("顺丰速运", vm.order.value!!.orderDelivery!![0].expressCompanyName)

        vm.confirmReceipt("$id")
        waitFor { vm.message.value != null }
        assertEquals("确认收货成功", vm.message.value)
        assertEquals(MallApi.DONE, mall.order(id)!!.status)
    }

    @Test
    fun anOfflineOrderKeepsItsVoucher() {
        val member = MallTestSupport.login()
        val id = order(member)
        val vm = PersonalOrderViewModel(app)
        vm.updateVoucher(VoucherData("$id", "upload/image/1.jpg"))
        waitFor { vm.voucherUpdate.value != null }
        assertEquals("upload/image/1.jpg", mall.order(id)!!.voucher!!["voucher"])
    }

    @Test
    fun aRefundNeedsAReasonAndIsListedWithItsLog() {
        val member = MallTestSupport.login(balance = "100.00")
        val id = order(member)
        val pay = PersonalOrderViewModel(app)
        pay.pay(PaymentTradeInfo("shop", "$id", "balancepay", ""))
        waitFor { pay.balancePayData.value != null }

        val apply = PersonalOrderSqtkReasonViewModel(app)
        apply.loadReturnReasons()
        waitFor { apply.reasonData.value != null }
        apply.updateReturnReason(RefundInfo("$id", "$id", 1, "49.90", "", "坏了"))
        waitFor { ShadowToast.getTextOfLatestToast() == "请选择退款原因" }
        assertNull(apply.messageData.value)
        apply.updateReturnReason(RefundInfo("$id", "$id", 2, "49.90", apply.reasonData.value!![2], "坏了"))
        waitFor { ShadowToast.getTextOfLatestToast() == "订单未发货，只能申请仅退款" }
        apply.updateReturnReason(RefundInfo("$id", "$id", 1, "49.90", apply.reasonData.value!![2], "坏了"))
        waitFor { apply.messageData.value != null }
        assertEquals(MallApi.REFUNDING, mall.order(id)!!.status)

        val list = PersonalOrderReturnListViewModel(app)
        list.refresh()
        waitFor { list.returnListData.value != null }
        val refund = list.returnListData.value!!.data!!.single()
        assertEquals("仅退款", refund.refund_type_name)
        val log = PersonalOrderReturnNegotiateListViewModel(app)
        log.loadRefundDetail(refund.order_refund_no!!)
        waitFor { log.refundDetailData.value != null }
        assertEquals("质量问题：坏了", log.refundDetailData.value!!.refund_log.single().content)
    }
}
