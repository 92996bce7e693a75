/*
 * Binds one return/refund order row in a RecyclerView. setData casts the generic item to
 * OrderReturnDTO. It then fills in the refund type, refund number, goods thumbnail, name, SKU,
 * amounts and status from the DTO's data, and wires up the clicks. Tapping the number or the copy
 * button puts the number text on the clipboard and shows a toast. Tapping the whole row hands the
 * record to the DTO's callback. Every text and listener is set again on each bind, so a recycled
 * view carries nothing over from its previous item.
 */
package com.bralalor.ui.adapter

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bralalor.databinding.ItemOrderBinding
import com.bralalor.util.CommonUtils
import com.my365.R
import com.my365.base.rv.BaseDto
import com.my365.base.rv.BaseHolder
import com.my365.util.ToastUtil

class OrderReturnHolder(itemView: View, adapter: RecyclerView.Adapter<*>) :
    BaseHolder<OrderReturnDTO>(itemView, adapter) {
    val binding = ItemOrderBinding.bind(itemView)

    // Walks the ContextWrapper chain to find the hosting Activity
    private fun getActivityFromContext(context: Context): Activity? {
        var current = context
        // Returns the first Activity in the chain. If the chain reaches a context that is not a
        // ContextWrapper, the loop ends and null is returned.
        while (current is ContextWrapper) {
            if (current is Activity) {
                return current
            }
            current = current.baseContext
        }
        return null
    }

    override fun setData(data: BaseDto<*>) {
        // Shadows the parameter with the narrowed type. A BaseDto of any other subtype makes this
        // cast throw ClassCastException.
        val data = data as OrderReturnDTO
        binding.llOperate.visibility = View.GONE
        // Values 1 and 2 each pick a fixed label. Any other refund_type sets the text to empty, so
        // no label is left over from a previous row.
        when (data.data.refund_type) {
            1 -> binding.tvRefundType.text = "仅退款"
            2 -> binding.tvRefundType.text = "退货退款"
            else -> binding.tvRefundType.text = ""
        }
        binding.tvRefundType.setTextColor(ContextCompat.getColor(holderView.context, R.color.refund_type_text))
        binding.tvOrderNo.text = "订单号：${data.data.order_refund_no}"
        binding.btnCopy.setOnClickListener {
            // Copies the whole displayed text, label prefix included, not only the raw
            // order_refund_no.
            val text = binding.tvOrderNo.text.toString()
            val cmb: ClipboardManager =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    holderView.context.getSystemService(ClipboardManager::class.java)
                else holderView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("订单号", text)
            cmb.setPrimaryClip(clip)
            ToastUtil.toast("复制成功")
        }
        binding.tvOrderNo.setOnClickListener {
            val text = binding.tvOrderNo.text.toString()
            val cmb: ClipboardManager =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    holderView.context.getSystemService(ClipboardManager::class.java)
                else holderView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("订单号", text)
            cmb.setPrimaryClip(clip)
            ToastUtil.toast("复制成功")
        }
        val orderGoods = data.data.order_goods
        // takeIf turns an empty path into null, so an empty image path is handled like a missing
        // one and never reaches toAbsoluteUrl.
        val urlOldThumb = orderGoods?.goods_image_thumb_small?.takeIf { it.isNotEmpty() }
        val urlThumb = urlOldThumb?.let { CommonUtils.toAbsoluteUrl(it) }
        val name = orderGoods?.goods_name?.takeIf { it.isNotEmpty() }
        val specName = orderGoods?.sku_name?.takeIf { it.isNotEmpty() }
        val price = orderGoods?.goods_money?.takeIf { it.isNotEmpty() }
        val count = orderGoods?.num
        val actualPay = orderGoods?.price?.takeIf { it.isNotEmpty() }
        if (urlThumb != null) {
            Glide.with(holderView.context)
                .load(urlThumb)
                .circleCrop()
                .placeholder(com.bralalor.R.mipmap.goods_placeholder)
                .error(com.bralalor.R.mipmap.goods_placeholder).into(binding.ivGoods)
        } else {
            // Setting the placeholder directly also replaces any image the recycled view still
            // shows from an earlier item.
            binding.ivGoods.setImageResource(com.bralalor.R.mipmap.goods_placeholder)
        }
        binding.tvGoodsName.text = name
        binding.tvSkuName.text = specName
        binding.tvStatus.text = "退货状态：${data.data.status_name}"
        binding.tvGoodsMoney.text = "￥$price"
        binding.tvNum.text = "x$count"
        binding.tvActualPay.text = "￥$actualPay"
        binding.btnOperate.setOnClickListener {

        }
        binding.tvPayLabel.text = "退款金额："
        binding.llOperate.visibility = View.GONE
        // The row click passes the raw refund record, not the DTO, to the callback supplied with
        // the item.
        binding.root.setOnClickListener {
            data.callback.onReturnItemClick(data.data)
        }
    }


}
