/*
 * Walks the mall screens under Robolectric against the mall data kept by MallTestSupport's server.
 * Each test logs a member in, seeds the data (addresses, cart rows, stock), starts an activity and
 * clicks through its views. It then asserts the next Intent started, the text on screen, or the
 * changed server state. Asynchronous loads are awaited with waitFor. List rows are made to exist
 * by rows, which measures and lays out a RecyclerView at 1080 by 1920. Tests run with a plain
 * Application unless one sets MyApplication.
 */
package com.bralalor.mall

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.GridLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bralalor.R
import com.bralalor.app.MyApplication
import com.bralalor.databinding.ItemHomeGoodsBinding
import com.bralalor.databinding.ItemMallCartGoodsBinding
import com.bralalor.databinding.ItemProductSubCateBinding
import com.bralalor.databinding.ItemProductSubListBinding
import com.bralalor.databinding.ItemSearchGoodsBinding
import com.bralalor.mall.MallTestSupport.waitFor
import com.bralalor.ui.AdsGoodsIndexActivity
import com.bralalor.ui.MainActivity
import com.bralalor.ui.MallCartActivity
import com.bralalor.ui.MallObligationActivity
import com.bralalor.ui.MallProductDetailActivity
import com.bralalor.ui.ShowBigImageActivity
import com.bralalor.ui.MallProductListActivity
import com.bralalor.ui.MallSearchActivity
import com.bralalor.ui.PersonalOrderActivity
import com.bralalor.ui.PersonalOrderDetailActivity
import com.bralalor.ui.fragment.MallFragment
import com.bralalor.ui.widget.PaymentActionSheetDialog
import com.bralalor.util.CommonUtils
import com.my365.http.bean.AddSkuItem
import localserver.MallApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The mall's jobs as the user meets them: the mall tab, categories, search, detail, cart and checkout. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MallScreensTest {
    /**
     * Read again on each access, so every test gets the application that Robolectric made for it.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The mall data behind the shared server. Tests seed it before a screen opens and read it back
     * to see what the screen sent.
     */
    private val mall get() = MallTestSupport.server().mall

    /**
     * setup takes the activity through create, start, resume and visible. Without an Intent
     * argument, a plain Intent for A is used.
     */
    private inline fun <reified A : Activity> start(intent: Intent = Intent(app, A::class.java)): A =
        Robolectric.buildActivity(A::class.java, intent).setup().get()

    /**
     * Consumes the next started Intent, so a second call returns the start after it.
     */
    private fun Activity.next(): Intent = shadowOf(this).nextStartedActivity

    /**
     * This test alone runs under MyApplication, set by the Config annotation below.
     */
    @Test
    @Config(application = MyApplication::class)
    fun theMallTabShowsTheHomeGoodsAndItsEntriesOpenTheirScreens() {
        val member = MallTestSupport.login()
        // KEY_INDEX 1 opens the main screen with MallFragment showing, and the fragment is found
        // through its class's simple name used as a tag.
        val main = start<MainActivity>(Intent(app, MainActivity::class.java).putExtra("KEY_INDEX", 1))
        val fragment = main.supportFragmentManager.findFragmentByTag(MallFragment::class.java.simpleName) as MallFragment
        val goods = fragment.binding.recyclerContainer
        // The goods list is complete once its item count equals the number of goods the server
        // holds.
        waitFor { goods.adapter!!.itemCount == mall.goods.size }
        // The header shows the member's mobile as masked by CommonUtils.maskPhoneNumber.
        assertEquals(CommonUtils.maskPhoneNumber(member.mobile), fragment.binding.textView135.text.toString())
        // The first row starts a screen with EXTRA_GOODS_ID set to the string 101.
        ItemHomeGoodsBinding.bind(rows(goods)[0]).itemLayout.performClick()
        assertEquals("101", main.next().getStringExtra("EXTRA_GOODS_ID"))
        // The three function items open the product list, the cart and the orders in that order,
        // and textView134 opens AdsGoodsIndexActivity.
        fragment.binding.functionItemOne.root.performClick()
        assertEquals(MallProductListActivity::class.java.name, main.next().component!!.className)
        fragment.binding.functionItemTwo.root.performClick()
        assertEquals(MallCartActivity::class.java.name, main.next().component!!.className)
        fragment.binding.functionItemThree.root.performClick()
        assertEquals(PersonalOrderActivity::class.java.name, main.next().component!!.className)
        fragment.binding.textView134.performClick()
        assertEquals(AdsGoodsIndexActivity::class.java.name, main.next().component!!.className)
    }

    @Test
    fun aProductIsFoundByCategoryAndBySearch() {
        // The product list first shows one product, the Red Fuji apple. Tapping the second
        // sub-category swaps the list to the navel orange.
        MallTestSupport.login()
        val list = start<MallProductListActivity>()
        val names = { rows(list.binding.productList).map { ItemProductSubListBinding.bind(it).tvName.text.toString() } }
        waitFor { names() == listOf("红富士苹果") }
        ItemProductSubCateBinding.bind(rows(list.binding.subCategoryList)[1]).tvCategory.performClick()
        waitFor { names() == listOf("赣南脐橙") }

        // An IME search action on the search field starts the search screen with the query 龙井, and
        // its single hit is 西湖龙井.
        list.binding.searchEdit.setText("龙井")
        list.binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The search screen is built from the Intent that the list screen fired.
        val search = start<MallSearchActivity>(list.next())
        waitFor { search.binding.rvGoods.adapter!!.itemCount == 1 }
        assertEquals("西湖龙井", ItemSearchGoodsBinding.bind(rows(search.binding.rvGoods)[0]).text1.text.toString())
    }

    @Test
    fun theDetailAddsTheChosenSpecToTheCartAndBuysNow() {
        val member = MallTestSupport.login()
        // Seeds one address for the member before the detail page opens.
        mall.addAddress(member.member_id, "Ann", "13900000000", "北京市朝阳区一号")
        // The 10-jin sku, by the comment on the spec clicks below, starts out of stock and gets 50
        // back only after the page has loaded with it at zero.
        val tenJin = mall.goods[0].skus[1].apply { stock = 0 }
        // The detail opens on goods 101 with SKU 1012, and the price ￥69.90 showing marks it as
        // loaded.
        val detail = start<MallProductDetailActivity>(Intent(app, MallProductDetailActivity::class.java)
            .putExtra("EXTRA_GOODS_ID", "101").putExtra("EXTRA_SKU_ID", "1012"))
        waitFor { detail.binding.tvSalePrice.text.toString() == "￥69.90" }
        tenJin.stock = 50
        // The ViewPager's first child is the RecyclerView that holds its image pages.
        val images = detail.binding.viewPager.getChildAt(0) as RecyclerView
        waitFor { rows(images).isNotEmpty() }
        rows(images)[0].findViewById<View>(R.id.iv).performClick() // the big image shows the product's images
        val big = Robolectric.buildActivity(ShowBigImageActivity::class.java, detail.next()).setup().get()
        // The big-image screen stays open and receives a list with exactly one image.
        assertFalse(big.isFinishing)
        assertEquals(1, big.intent.getStringArrayListExtra("EXTRA_IMAGE_LIST")!!.size)
        // Add to cart opens a popup. After the two clicks on its views, the server cart holds sku
        // 1011 with num 2.
        detail.binding.btnAddCart.performClick()
        val popup = ShadowDialog.getLatestDialog()
        popup.findViewById<View>(R.id.P6).performClick()
        popup.findViewById<View>(R.id.j).performClick()
        // The cart is written asynchronously, so the test waits until this member has any row in
        // it.
        waitFor { mall.cart.any { it.member_id == member.member_id } }
        // Comparing the whole pair list also rules out any extra rows for this member.
        assertEquals(listOf(1011L to 2), mall.cart.filter { it.member_id == member.member_id }.map { it.sku_id to it.num })

        detail.binding.btnBuyNow.performClick()
        // Buy now opens a dialog whose GridLayout children are clicked by position.
        val specs = ShadowDialog.getLatestDialog().findViewById<GridLayout>(R.id.f1)
        specs.getChildAt(1).performClick() // the 10-jin box, out of stock, then back to the 5-jin one
        specs.getChildAt(0).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.j).performClick()
        // peek reads the Intent without consuming it, so next() on the following line still sees
        // the same start.
        val buy = shadowOf(detail).peekNextStartedActivity()
        assertEquals(MallObligationActivity::class.java.name, detail.next().component!!.className)
        // Buy now passes an AddSkuItem with num 1 to the checkout screen.
        assertEquals(1, (buy.getSerializableExtra("EXTRA_SKU_ITEM") as AddSkuItem).num)
        val checkout = start<MallObligationActivity>(buy)
        waitFor { checkout.binding.orderMoneyText.text.toString() == "￥49.90" } // under ¥99 delivery costs 10.00
        // Submitting opens the payment sheet, which shows the same ￥49.90 as the order money.
        checkout.binding.submitButton.performClick()
        waitFor { ShadowDialog.getLatestDialog() is PaymentActionSheetDialog }
        assertEquals("￥49.90", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvAmount).text.toString())
    }

    @Test
    fun findingHerbsCountsTheDayAndStopsAtTen() {
        MallTestSupport.login()
        val intent = Intent(app, MallProductDetailActivity::class.java).putExtra("EXTRA_GOODS_ID", "101").putExtra("EXTRA_SKU_ID", "1011")
        val detail = start<MallProductDetailActivity>(intent)
        // The first find counts one herb and reports that nine are left for today.
        detail.binding.btnFindHerb.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "恭喜您，找到1棵仙草。今天您一共还可以找 9 棵仙草，快去其它地方找找？" }
        // Sets the day's count to 10 straight in the zhongcao_prefs store under count_today.
        // commit writes it synchronously, before the next click.
        app.getSharedPreferences("zhongcao_prefs", 0).edit().putInt("count_today", 10).commit()
        detail.binding.btnFindHerb.performClick()
        // At 10 the refusal toast appears at once, with no wait, and the find-herb layout is
        // hidden.
        assertEquals("今天已经找到10棵仙草了，明天再来吧", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, detail.binding.layoutFindHerb.visibility)
    }

    @Test
    fun theCartChangesAQuantityAndChecksOutPaidByBalance() {
        // A balance of 200.00 covers the order, and paying 109.70 leaves 90.30.
        val member = MallTestSupport.login(balance = "200.00")
        mall.addAddress(member.member_id, "Ann", "13900000000", "北京市朝阳区一号")
        // Bob is added last, and checkout preselects Bob; the address picker then switches to Ann.
        mall.addAddress(member.member_id, "Bob", "13900000001", "北京市朝阳区二号")
        // Adds two cart rows for this member, ids 9000 and 9001, for sku 1011 of goods 101 and sku
        // 1021 of goods 102, each with num 1.
        listOf(1011L to 101L, 1021L to 102L).forEachIndexed { i, (sku, goods) ->
            mall.cart.add(MallApi.CartItem().apply { id = 9000L + i; member_id = member.member_id; goods_id = goods; sku_id = sku; num = 1 })
        }
        val cart = start<MallCartActivity>()
        waitFor { cart.binding.rvCart.adapter!!.itemCount == 2 }
        // Increase on the first row raises item 9000 to num 2 on the server, and the total then
        // becomes 109.7.
        ItemMallCartGoodsBinding.bind(rows(cart.binding.rvCart)[0]).countView.findViewById<View>(R.id.tvCounterIncrease).performClick()
        waitFor { mall.cart.first { it.id == 9000L }.num == 2 }
        waitFor { cart.binding.tvTotal.text.toString() == "合计：￥109.7" }
        cart.binding.cbSelectAll.performClick() // none selected, then all again
        // Turning select-all off sets the total to 0.0 synchronously, and turning it on again
        // restores 109.7.
        assertEquals("合计：￥0.0", cart.binding.tvTotal.text.toString())
        cart.binding.cbSelectAll.performClick()
        assertEquals("合计：￥109.7", cart.binding.tvTotal.text.toString())
        cart.binding.btnSettle.performClick()

        // Settle starts checkout, whose order money 109.70 equals the cart total, since 109.70 is
        // not under ¥99.
        val checkout = start<MallObligationActivity>(cart.next())
        waitFor { checkout.binding.orderMoneyText.text.toString() == "￥109.70" }
        // The preselected contact is Bob, the address added last.
        assertEquals("Bob 13900000001", checkout.binding.contactText.text.toString())
        checkout.binding.addressLayout.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.k4) != null }
        // Row 1 of that list picks Ann, and the contact line changes to match.
        rows(ShadowDialog.getLatestDialog().findViewById(R.id.k4))[1].performClick()
        assertEquals("Ann 13900000000", checkout.binding.contactText.text.toString())
        checkout.binding.submitButton.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog()
        // Paying by balance finishes checkout, takes 109.70 off 200.00 and opens the order detail
        // of an order now marked PAID.
        sheet.findViewById<View>(R.id.llBalance).performClick()
        sheet.findViewById<View>(R.id.btnPay).performClick()
        waitFor { checkout.isFinishing }
        assertEquals("90.30", member.balance)
        val opened = checkout.next()
        assertEquals(PersonalOrderDetailActivity::class.java.name, opened.component!!.className)
        // The order id travels as a string extra and is parsed back to a Long to look up the
        // order.
        assertEquals(MallApi.PAID, mall.order(opened.getStringExtra("EXTRA_ORDER_ID")!!.toLong())!!.status)
    }

    @Test
    fun anEmptyCartCannotCheckOut() {
        MallTestSupport.login()
        val cart = start<MallCartActivity>()
        // A non-null cartList marks the cart load as done, even when the cart is empty.
        waitFor { cart.mViewModel.cartList.value != null }
        cart.binding.btnSettle.performClick()
        // Settle on an empty cart starts no screen.
        assertNull(shadowOf(cart).nextStartedActivity)
    }

    companion object {
        /** Lays a list out as on screen and returns its row views. */
        fun rows(list: RecyclerView): List<View> {
            // Exact 1080 by 1920 specs make the RecyclerView bind only the rows that fit, so rows
            // past that height are not returned.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            // After layout, childCount counts only the attached rows, in screen order.
            return (0 until list.childCount).map { list.getChildAt(it) }
        }
    }
}
