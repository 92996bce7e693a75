/*
 * Binds payment goods into cards showing a price, describe text, title and an optional special
 * label. The background and the selected mark come from the disabled and default flags. The
 * Listener with its three payment callbacks is set through setListener and only stored in this
 * class.
 */
package com.ex.videosdk.ui.adapter.dialog

import android.text.TextUtils
import com.ex.videosdk.R
import com.ex.videosdk.base.adapter.BaseBindingAdapter
import com.ex.videosdk.base.adapter.VBViewHolder
import com.ex.videosdk.bean.order.GoodsListBean
import com.ex.videosdk.databinding.EvsItemDialogSelectPaymentGoodsBinding
import com.ex.videosdk.ext.util.getResourcesDra
import com.ex.videosdk.ext.view.invisible
import com.ex.videosdk.ext.view.visible

class AdapterPayGoods(
    val data: List<GoodsListBean> = mutableListOf()
) : BaseBindingAdapter<EvsItemDialogSelectPaymentGoodsBinding, GoodsListBean>(data) {
    /** What the goods sheet does with a goods item; the mask fragment sets it. */
    interface Listener {
        fun onHavePayment()
        fun onAgreePayment(data: GoodsListBean)
        fun onSmallProgramPayment(url: String?)
    }

    /**
     * Null until setListener is called.
     */
    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onBindViewHolder(
        holder: VBViewHolder<EvsItemDialogSelectPaymentGoodsBinding>,
        position: Int,
        item: GoodsListBean?
    ) {
        holder.binding.run {
            item?.let {
                // goods_price is divided by 100 as a float; for example 1990 shows as "19.9" and
                // 2000 shows as "20.0".
                tvPrice.text = String.format("%s", it.goods_price.toFloat() / 100)
                tvPreDescribe.text = it.describe_text
                tvDescribe.text = it.goods_title
                // A null or empty special_text hides the label; otherwise only the label's text is
                // set.
                if (TextUtils.isEmpty(it.special_text)) btnLabel.invisible() else btnLabel.text =
                    it.special_text
                // disabled is checked before default, so an item with both flags equal to 1 gets
                // the disabled background and no selected mark.
                if (it.disabled == 1) {
                    tvPaymentGoodsSelected.invisible()
                    root.background =
                        getResourcesDra(context, R.drawable.bg_payment_goods_disable_color)
                } else if (it.default == 1) {
                    tvPaymentGoodsSelected.visible()
                    root.background =
                        getResourcesDra(context, R.drawable.bg_payment_goods_selected_color)
                } else {
                    tvPaymentGoodsSelected.invisible()
                    root.background =
                        getResourcesDra(context, R.drawable.bg_payment_goods_color)
                }
            }
        }
    }
}
