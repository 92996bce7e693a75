/*
 * Drives the cart and checkout view models against the local server after a fresh member logs in.
 * Outcomes are read from their LiveData values, the latest toast and the server's own order
 * records. Each step calls a view model method, then MallTestSupport.waitFor runs the main looper
 * until the awaited value or toast appears, so every assertion follows a wait.
 */
package com.bralalor.mall

import android.app.Application
import com.bralalor.mall.MallTestSupport.waitFor
import com.bralalor.viewmodel.MallCartViewModel
import com.bralalor.viewmodel.MallObligationViewModel
import com.bralalor.viewmodel.MallProductDetailViewModel
import com.my365.http.bean.AddSkuItem
import com.my365.http.bean.CartDeleteData
import com.my365.http.bean.CartNumUpData
import com.my365.http.bean.Delivery
import com.my365.http.bean.OrderCreateInfo
import com.my365.http.bean.PaymentTradeInfo
import com.my365.http.bean.SkuData
import localserver.MallApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The mall's jobs through their view models, the repository and the local server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MallViewModelsTest {
    /**
     * A getter, so each use reads the application Robolectric has set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theCartChangesAQuantityRefusesMoreThanTheStockAndDeletes() {
        MallTestSupport.login()
        val detail = MallProductDetailViewModel(app)
        // A new member's cart starts empty, so one unit of sku 1011 is added first and the cart
        // list then holds that single row.
        detail.addToCart(AddSkuItem(goodsId = 101, skuId = 1011, num = 1))
        waitFor { detail.addCartResult.value != null }
        val cart = MallCartViewModel(app)
        cart.loadCartList()
        waitFor { cart.cartList.value != null }
        val item = cart.cartList.value!![0]

        cart.updateCartNum(CartNumUpData(item.id, item.goods_id, item.sku_id, 3))
        waitFor { cart.numUpResult.value == "success" }
        // Asks for far more than the stock. numUpResult still holds "success" from the step
        // before, so the refusal is awaited as the "库存不足" toast instead.
        cart.updateCartNum(CartNumUpData(item.id, item.goods_id, item.sku_id, 100000))
        waitFor { ShadowToast.getTextOfLatestToast() == "库存不足" }

        cart.deleteAllCartItems(CartDeleteData(listOf(item.id)))
        waitFor { cart.deleteAllResult.value == "success" }
        // Cleared so the wait below sees the list loaded after the delete; the old non-null list
        // would end the wait at once.
        cart.cartList.value = null
        cart.loadCartList()
        waitFor { cart.cartList.value != null }
        assertEquals(emptyList<Any>(), cart.cartList.value)
    }

    @Test
    fun checkoutRefusesAMissingAddressAndAShortBalance() {
        // A balance of 10.00, below the 19.90 of the card ordered further down.
        MallTestSupport.login(balance = "10.00")
        val vm = MallObligationViewModel(app)
        // Express delivery with an empty address id is refused with a toast and no order is made,
        // so orderResult stays null.
        vm.createOrder(OrderCreateInfo("", "", Delivery("express", ""), listOf(SkuData(1031, 1)), null))
        waitFor { ShadowToast.getTextOfLatestToast() == "请选择收货地址" }
        assertNull(vm.orderResult.value)

        // A virtual card needs no address, but 19.90 is more than the balance.
        vm.createOrder(OrderCreateInfo("", "", Delivery("", ""), listOf(SkuData(1041, 1)), null))
        waitFor { vm.orderResult.value != null }
        // order_id is the string of the order just made. The balance payment is refused with a
        // toast, leaving balancePayResult null.
        vm.pay(PaymentTradeInfo("shop", vm.orderResult.value!!.order_id, "balancepay", ""))
        waitFor { ShadowToast.getTextOfLatestToast() == "余额不足" }
        assertNull(vm.balancePayResult.value)
    }

    @Test
    fun alipayAnswersAnOrderStringAndLeavesTheOrderUnpaid() {
        MallTestSupport.login()
        val vm = MallObligationViewModel(app)
        vm.createOrder(OrderCreateInfo("", "", Delivery("", ""), listOf(SkuData(1041, 1)), null))
        waitFor { vm.orderResult.value != null }
        val orderId = vm.orderResult.value!!.order_id
        vm.pay(PaymentTradeInfo("shop", orderId, "alipay", ""))
        waitFor { vm.alipayResult.value != null }
        // Sku 1041 costs 19.90 and no delivery is charged, so the order string carries
        // total_amount=19.90.
        assertEquals(true, vm.alipayResult.value!!.contains("total_amount=19.90"))
        // Answering an order string does not pay, so the server's own record stays UNPAID.
        assertEquals(MallApi.UNPAID, MallTestSupport.server().mall.order(orderId.toLong())!!.status)
    }
}
