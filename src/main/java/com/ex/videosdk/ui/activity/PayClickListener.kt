/*
 * Click handler for a pay button in a bottom popup. It reads the order number and payment method
 * from the owning activity, then either creates the order through the view model or opens a weixin
 * deep link.
 */
package com.ex.videosdk.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.ex.videosdk.R
import com.ex.videosdk.ext.util.loadingDelay
import com.ex.videosdk.util.ToastUtil
import com.ex.videosdk.veiw.xpop.BottomPopupViewEx
import kotlinx.coroutines.launch

class PayClickListener (
    private val owner: VideoDetailListNewActivity,
    private val activity:Activity,
    private val dialog: BottomPopupViewEx) : (View) -> Unit {
    override fun invoke(v: View) {
        val orderNo=owner.mPaymentOrderNo
        // 支付方式为 65 时通过接口下单，否则跳转微信小程序支付
        if(owner.mPaymentMethod== 65){
            // The order number is asserted non-null, so the owner must hold one before the click;
            // the trailing lambda is the failure path.
            owner.mViewModel.payOrderCreateByOrderNo(
                orderNo!!,owner.mPaymentMethod,PayOrderCallback(owner,dialog, activity = activity)){
                owner.lifecycleScope.launch{
                    // Waits until the owner is resumed before it shows the toast and dismisses the
                    // popup.
                    owner.withResumed{
                        ToastUtil.show(activity.getString(R.string.order_payment_data_exception) + "2")
                        loadingDelay { dialog.dismiss() }
                    }
                }
            }
        }else{
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW,Uri.parse("weixin://dl/business/?appid=YOUR_WECHAT_APP_ID&path=pages/pay/index&query=order_no%3D${owner.mPaymentOrderNo}")))
                // The flag is set only after startActivity returns; if the link cannot be opened,
                // the catch shows the install tip without setting it.
                owner.mFlags = owner.mFlags or owner.FLAGS_WAIT_SHOW_PAYMENT_CONFIRM
                loadingDelay(1000L) {
                    owner.doWechatPayInstallTip(activity)
                }
            }catch (e:Exception){
                owner.doWechatPayInstallTip(activity)
            }
        }
    }
}
