/*
 * Binds one order to an item_order row, showing the order's first goods line and the paid amount.
 * For an order whose status is 1, it exposes an operate button that opens a payment sheet. The
 * sheet's choices become OrderEvents on EventBus carrying the row position, so payment itself is
 * left to whichever screen subscribes. A tap elsewhere on the row goes to the DTO's callback.
 */
package com.bralalor.ui.adapter

import android.app.Activity
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bralalor.databinding.ItemOrderBinding
import com.bralalor.event.OrderEvent
import com.bralalor.ui.widget.PaymentActionSheetDialog
import com.bralalor.util.CommonUtils
import com.my365.base.rv.BaseDto
import com.my365.base.rv.BaseHolder
import org.greenrobot.eventbus.EventBus

/**
 * One order of the order list: number, status, first goods, amount. An unpaid order shows a pay
 * button whose sheet posts an [OrderEvent] for the order screen to pay or take a voucher.
 */
class OrderHolder(itemView: View, adapter: RecyclerView.Adapter<*>) :
    BaseHolder<OrderDTO>(itemView, adapter) {
    val binding = ItemOrderBinding.bind(itemView)

    override fun setData(data: BaseDto<*>) {
        data as OrderDTO
        val order = data.data
        // Only the first goods line is shown; an order with no goods leaves name and SKU empty,
        // and shows price and count as a bare ￥ and x.
        val goods = order.orderGoods?.firstOrNull()
        binding.tvOrderNo.text = "订单号：${order.orderNo}"
        binding.btnCopy.visibility = View.GONE
        binding.tvStatus.text = statusName(order.status)
        binding.tvRefundType.text = ""
        Glide.with(holderView.context)
            .load(goods?.goodsImageThumbSmall?.takeIf { it.isNotEmpty() }?.let { CommonUtils.toAbsoluteUrl(it) })
            .into(binding.ivGoods)
        binding.tvGoodsName.text = goods?.goodsName
        binding.tvSkuName.text = goods?.skuName
        binding.tvGoodsMoney.text = "￥${goods?.price ?: ""}"
        binding.tvNum.text = "x${goods?.num ?: ""}"
        binding.tvPayLabel.text = "实付款："
        binding.tvActualPay.text = "￥${order.orderMoney}"
        // Rows are recycled, so visibility is set both ways on every bind rather than only shown
        // for status 1.
        binding.llOperate.visibility = if (order.status == 1) View.VISIBLE else View.GONE
        binding.btnOperate.setOnClickListener {
            val orderId = "${order.orderId}"
            // Read when the button is pressed, not at bind time, so the posted position reflects
            // any moves since binding.
            val pos = bindingAdapterPosition
            PaymentActionSheetDialog(holderView.context as Activity, order.orderMoney ?: "", orderId, order.balance,
                { EventBus.getDefault().post(OrderEvent(it, pos, "offline")) },
                { id, type -> EventBus.getDefault().post(OrderEvent(id, pos, type)) },
                {}).show()
        }
        binding.root.setOnClickListener { data.callback.onOrderClick(order) }
    }

    /**
     * Maps the server status codes to labels; null or unknown codes give an empty label.
     */
    private fun statusName(status: Int?) = when (status) {
        -1 -> "已关闭"
        1 -> "待支付"
        2 -> "待发货"
        3 -> "待收货"
        4 -> "售后退款"
        5 -> "已完成"
        else -> ""
    }
}
