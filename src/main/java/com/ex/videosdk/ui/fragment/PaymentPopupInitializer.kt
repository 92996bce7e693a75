/*
 * Sets up the bottom payment popup's content view: a close button, two clickable agreement links
 * inside one tip text, and a two-column goods grid. Links open the fragment's agreement popups.
 * Tapping a goods item runs guard checks, marks a payment as in progress through bit 16 of the
 * fragment's mOperationState, and makes that item the only default. It then asks the view model to
 * create an order; success hands the order to the SDK's payment listener, and failure clears the
 * in-progress bit again.
 */
package com.ex.videosdk.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.R
import com.ex.videosdk.bean.order.CreateBean
import com.ex.videosdk.bean.order.GoodsListBean
import com.ex.videosdk.bean.order.PaymentGoodsBean
import com.ex.videosdk.ext.ClickSpanUtil
import com.ex.videosdk.ext.util.getResourcesColor
import com.ex.videosdk.ext.view.clickNoRepeat
import com.ex.videosdk.ext.view.getDp2px
import com.ex.videosdk.ext.view.init
import com.ex.videosdk.ui.adapter.GridSpacingItemDecoration
import com.ex.videosdk.util.ToastUtil
import com.ex.videosdk.veiw.xpop.BottomPopupViewEx
import app.common.Logger

class PaymentPopupInitializer(val fragment: VideoAdvMaskFragment) :
    BottomPopupViewEx.ContentListener {

    override fun onContentView(contentView: View) {
        contentView.findViewById<View>(R.id.tvPaymentIvClose).clickNoRepeat {
            fragment.hidePayment()
            // Only the low two bits are compared, e.g. state 5 (binary 101) gives 1 and restarts
            // the timer, while 3 gives 3 and does not.
            if ((fragment.mActivityState and 3) == 1) {
                fragment.autoJumpTimerAdd()
            }
        }

        val content = fragment.resources.getString(R.string.dialog_payment_agreement_tip)
        val tvPaymentRechargeAgreement = contentView.findViewById<TextView>(R.id.tvPaymentAgreementTip)
        // Fixed span positions are used when the title brackets are missing from the text
        val startT = content.indexOf("《")
            .let { if (it == -1) 6 else it }
        // Adding 1 puts the span end just past the closing bracket, so the bracket is highlighted
        // too.
        val endT = content.indexOf("》")
            .let { if (it == -1) 14 else it + 1 }
        ClickSpanUtil.setClickSpan(
            textView = tvPaymentRechargeAgreement,
            color = fragment.context!!.getResourcesColor(R.color.color_FF5731),
            startIndex = startT,
            endIndex = endT
        ) {
            // Shows the popup only while it is dismissed, so repeated taps don't show it again
            // while it is open.
            if (fragment.dialogRechargePaymentAgreement.isDismiss) fragment.dialogRechargePaymentAgreement.show()
        }
        // Searching from endT finds the second bracket pair, e.g. for "Agree 《A》 and 《B》" endT is
        // 9, startM 14 and endM 17, the text length.
        val startM = content.indexOf("《", startIndex = endT)
            .let { if (it == -1) 15 else it }
        val endM = content.indexOf("》", startIndex = endT)
            .let { if (it == -1) content.length else it + 1 }
        ClickSpanUtil.setClickSpan(
            textView = tvPaymentRechargeAgreement,
            color = fragment.context!!.getResourcesColor(R.color.color_FF5731),
            startIndex = startM,
            endIndex = endM
        ) {
            if (fragment.dialogMemberPaymentAgreement.isDismiss) fragment.dialogMemberPaymentAgreement.show()
        }

        // spanCount must match the 2 columns of the GridLayoutManager below, or the spacing won't
        // line up.
        val itemDecoration = GridSpacingItemDecoration(
            spanCount = 2,
            spacing = getDp2px(15),
            includeEdge = true
        )
        contentView.findViewById<RecyclerView>(R.id.rvPaymentGoods).init(
            GridLayoutManager(fragment.requireContext(), 2),
            fragment.adapterPayGoods,
            false
        )
        contentView.findViewById<RecyclerView>(R.id.rvPaymentGoods)
            .addItemDecoration(itemDecoration)
        // Guards run in this order, and each failing one shows a toast and returns before bit 16
        // is set, so state is unchanged.
        fragment.adapterPayGoods.setOnItemClickListener { adapter, _, position ->
            if (fragment.mViewModel.unLockNum <= 0) {
                ToastUtil.show(fragment.resources.getString(R.string.already_unlocked))
                return@setOnItemClickListener
            }
            if (fragment.mViewModel.userType == 1) {
                ToastUtil.show(fragment.resources.getString(R.string.already_is_member))
                return@setOnItemClickListener
            }
            if ((adapter.items[position] as GoodsListBean).disabled == 1) {
                ToastUtil.show(fragment.resources.getString(R.string.product_not_purchase))
                return@setOnItemClickListener
            }
            if (BCVideoSDK.instance.paymentListener == null) {
                ToastUtil.show(fragment.resources.getString(R.string.payment_api_not_implemented))
                return@setOnItemClickListener
            }
            // Bit 16 marks a payment that is still in progress
            if ((fragment.mOperationState and 16) == 16) {
                ToastUtil.show(fragment.resources.getString(R.string.during_the_payment))
                return@setOnItemClickListener
            }
            // Set before any request, so further taps are refused until the bit is cleared; this
            // listener clears it only on order creation error.
            fragment.mOperationState = fragment.mOperationState or 16
            // Leaves the tapped item as the sole default: tapping index 2 while index 0 is default
            // writes 0 to index 0 and 1 to index 2, and no other items are written back.
            fragment.adapterPayGoods.items.forEachIndexed { index, any ->
                val goodsListBean: GoodsListBean = any as GoodsListBean
                if (index == position) {
                    if (goodsListBean.default == 0) {
                        goodsListBean.default = 1
                        fragment.adapterPayGoods[index] = goodsListBean
                    }
                } else {
                    if (goodsListBean.default == 1) {
                        goodsListBean.default = 0
                        fragment.adapterPayGoods[index] = goodsListBean
                    }
                }
            }
            // Returns early without creating an order when no video detail is loaded, after the
            // default item has already been switched.
            val videoId: Int = fragment.mVideoDetail?.video_id ?: return@setOnItemClickListener
            val episodeNo: String = fragment.mVideoDetail?.episode_no ?: return@setOnItemClickListener
            val goodsListBean: GoodsListBean = adapter.items[position] as GoodsListBean
            // On failure the error callback clears only bit 16, e.g. 0b10011 and 16.inv() gives
            // 0b00011, then logs and dismisses the loading dialog.
            fragment.mViewModel.payOrderCreate(
                video_id = videoId,
                goods_id = goodsListBean.goods_id,
                episode_no = episodeNo,
                pay_strategy_id = goodsListBean.pay_strategy_id,
                success = { createBean: CreateBean ->
                    BCVideoSDK.instance.paymentListener?.doPayment(
                        orderNo = createBean.order_no,
                        goods = (adapter.items[position] as GoodsListBean).run {
                            // Built from adapter.items[position] when the order comes back, so it
                            // reflects the list as it is at that moment.
                            PaymentGoodsBean(
                                goods_id = goods_id,
                                goods_title = goods_title,
                                goods_type = goods_type,
                                goods_price = goods_price,
                                vip_valid_days = vip_valid_days,
                                unlock_episode_num = unlock_episode_num
                            )
                        },
                        activity = fragment.requireActivity()
                    )
                },
                error = {
                    fragment.mOperationState =
                        fragment.mOperationState and 16.inv()
                    Logger.debug(fragment.resources.getString(R.string.order_creation_failure))
                    fragment.loadingDialog.dismiss()
                }
            )
        }
    }
}
