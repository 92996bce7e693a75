package com.bralalor.mall

import android.app.Application
import com.bralalor.mall.MallTestSupport.waitFor
import com.bralalor.viewmodel.MallCartViewModel
import com.bralalor.viewmodel.MallObligationViewModel
import com.bralalor.viewmodel.MallProductDetailViewModel
import com.bralalor.viewmodel.MallProductListViewModel
import com.bralalor.viewmodel.MallSearchViewModel
import com.bralalor.viewmodel.MallViewModel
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
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theMallTabLoadsBannersAndGoods() {
        MallTestSupport.login()
        val vm = MallViewModel(app)
        vm.loadHome()
        waitFor { vm.goods.value != null && vm.banners.value != null }
        assertEquals("红富士苹果", vm.goods.value!![0].goodsName)
        assertEquals("101", vm.banners.value!![0].actionTargetId)
    }

    @Test
    fun categoriesAndTheirGoodsArePaged() {
        MallTestSupport.login()
        val vm = MallProductListViewModel(app)
        vm.loadCategoryTree()
        waitFor { vm.categories.value != null }
        assertEquals(listOf("苹果", "柑橘"), vm.categories.value!![0].childList!!.map { it.categoryName })
        vm.keyword.value = "1"
        vm.refresh()
        waitFor { vm.productPage.value != null }
        assertEquals(listOf("红富士苹果", "赣南脐橙"), vm.productPage.value!!.data!!.map { it.goodsName })
        assertEquals(1, vm.productPage.value!!.last_page)
    }

    @Test
    fun aKeywordSearchFindsOnlyItsGoods() {
        MallTestSupport.login()
        val vm = MallSearchViewModel(app)
        vm.keyword2.value = "龙井"
        vm.refresh()
        waitFor { vm.pages.value != null }
        assertEquals(listOf("西湖龙井"), vm.pages.value!!.data!!.map { it.goodsName })
    }

    @Test
    fun theDetailLoadsAndAddToCartFillsTheCart() {
        MallTestSupport.login()
        val detail = MallProductDetailViewModel(app)
        detail.loadProductDetail("101", "1012")
        waitFor { detail.productDetail.value != null }
        assertEquals("69.90", detail.productDetail.value!!.salePrice)
        assertEquals(2, detail.productDetail.value!!.skuList.size)

        detail.addToCart(AddSkuItem(goodsId = 101, skuId = 1012, num = 2))
        waitFor { detail.addCartResult.value != null }
        val cart = MallCartViewModel(app)
        cart.loadCartList()
        waitFor { cart.cartList.value != null }
        assertEquals(listOf(1012 to 2), cart.cartList.value!!.map { it.sku_id to it.num })
    }

    @Test
    fun theCartChangesAQuantityRefusesMoreThanTheStockAndDeletes() {
        MallTestSupport.login()
        val detail = MallProductDetailViewModel(app)
        detail.addToCart(AddSkuItem(goodsId = 101, skuId = 1011, num = 1))
        waitFor { detail.addCartResult.value != null }
        val cart = MallCartViewModel(app)
        cart.loadCartList()
        waitFor { cart.cartList.value != null }
        val item = cart.cartList.value!![0]

        cart.updateCartNum(CartNumUpData(item.id, item.goods_id, item.sku_id, 3))
        waitFor { cart.numUpResult.value == "success" }
        cart.updateCartNum(CartNumUpData(item.id, item.goods_id, item.sku_id, 100000))
        waitFor { ShadowToast.getTextOfLatestToast() == "库存不足" }

        cart.deleteAllCartItems(CartDeleteData(listOf(item.id)))
        waitFor { cart.deleteAllResult.value == "success" }
        cart.cartList.value = null
        cart.loadCartList()
        waitFor { cart.cartList.value != null }
        assertEquals(emptyList<Any>(), cart.cartList.value)
    }

    @Test
    fun checkoutCalculatesCreatesAndPaysByBalance() {
        val member = MallTestSupport.login(balance = "200.00")
        val address = MallTestSupport.server().mall.addAddress(member.member_id, "Ann", "13900000000", "北京市朝阳区一号")
        val vm = MallObligationViewModel(app)
        vm.loadAddress()
        waitFor { vm.address.value != null }
        assertEquals(address.id.toInt(), vm.address.value!!.id)

        // 2 x 39.90 is under 99: delivery costs 10.00.
        vm.loadCalculate(mapOf("sku_data[0][sku_id]" to "1011", "sku_data[0][num]" to "2",
            "delivery[delivery_type]" to "express", "delivery[take_address_id]" to "${address.id}"))
        waitFor { vm.calculateResult.value != null }
        assertEquals("79.80", vm.calculateResult.value!!.basic.goodsMoney)
        assertEquals("89.80", vm.calculateResult.value!!.basic.orderMoney)

        vm.createOrder(OrderCreateInfo("", "", Delivery("express", "${address.id}"), listOf(SkuData(1011, 2)), null))
        waitFor { vm.orderResult.value != null }
        val orderId = vm.orderResult.value!!.order_id
        vm.pay(PaymentTradeInfo("shop", orderId, "balancepay", ""))
        waitFor { vm.balancePayResult.value != null }
        assertEquals("110.20", member.balance)
        assertEquals(MallApi.PAID, MallTestSupport.server().mall.order(orderId.toLong())!!.status)
    }

    @Test
    fun checkoutRefusesAMissingAddressAndAShortBalance() {
        MallTestSupport.login(balance = "10.00")
        val vm = MallObligationViewModel(app)
        vm.createOrder(OrderCreateInfo("", "", Delivery("express", ""), listOf(SkuData(1031, 1)), null))
        waitFor { ShadowToast.getTextOfLatestToast() == "请选择收货地址" }
        assertNull(vm.orderResult.value)

        // A virtual card needs no address, but 19.90 is more than the balance.
        vm.createOrder(OrderCreateInfo("", "", Delivery("", ""), listOf(SkuData(1041, 1)), null))
        waitFor { vm.orderResult.value != null }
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
        assertEquals(true, vm.alipayResult.value!!.contains("total_amount=19.90"))
        assertEquals(MallApi.UNPAID, MallTestSupport.server().mall.order(orderId.toLong())!!.status)
    }
}
