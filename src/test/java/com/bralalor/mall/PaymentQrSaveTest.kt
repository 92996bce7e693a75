/*
 * Makes an order and opens its detail screen under the app's own application class. It then opens
 * the payment sheet and long-presses the QR image to save it to the gallery. The gallery write
 * lands in a byte stream registered with Robolectric's content resolver, and the test checks that
 * stream afterwards. The permission grant, insert id and output stream are all set up before the
 * long press.
 */
package com.bralalor.mall

import android.Manifest
import android.content.ContentUris
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import android.widget.ImageView
import com.bralalor.R
import com.bralalor.app.MyApplication
import com.bralalor.mall.MallTestSupport.waitFor
import com.bralalor.ui.PersonalOrderDetailActivity
import com.bralalor.ui.widget.PaymentActionSheetDialog
import com.bralalor.viewmodel.MallObligationViewModel
import com.my365.http.bean.Delivery
import com.my365.http.bean.OrderCreateInfo
import com.my365.http.bean.SkuData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream

/** The payment sheet saves its QR code through the screen on top, which the app's activity stack knows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class PaymentQrSaveTest {
    @Test
    fun aLongPressOnTheQrCodeSavesIt() {
        val app = RuntimeEnvironment.getApplication()
        val member = MallTestSupport.login(balance = "100.00")
        val address = MallTestSupport.server().mall.addAddress(member.member_id, "Ann", "13900000000", "北京市朝阳区一号")
        val checkout = MallObligationViewModel(app)
        checkout.createOrder(OrderCreateInfo("", "", Delivery("express", "${address.id}"), listOf(SkuData(1011, 1)), null))
        waitFor { checkout.orderResult.value != null }
        // Granted up front, so saving is not stopped at the permission check.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val gallery = ByteArrayOutputStream()
        // The next MediaStore insert is given id 1, matching the Uri whose output stream is
        // registered just after.
        shadowOf(app.contentResolver).setNextDatabaseIdForInserts(0)
        shadowOf(app.contentResolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), gallery)

        val open = Intent(app, PersonalOrderDetailActivity::class.java).putExtra("EXTRA_ORDER_ID", checkout.orderResult.value!!.order_id)
        val screen = Robolectric.buildActivity(PersonalOrderDetailActivity::class.java, open).setup().get()
        // btnPay is clicked on each pass until the payment sheet is the latest dialog, since the
        // detail loads asynchronously.
        waitFor { screen.binding.btnPay.performClick(); ShadowDialog.getLatestDialog() is PaymentActionSheetDialog }
        val qr = ShadowDialog.getLatestDialog().findViewById<ImageView>(R.id.ivQrCode)
        qr.setImageBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)) // as Glide leaves the loaded code
        qr.performLongClick()
        // The save completes within the long press, so the toast is checked without waiting.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        assertTrue(gallery.size() > 0)
    }
}
